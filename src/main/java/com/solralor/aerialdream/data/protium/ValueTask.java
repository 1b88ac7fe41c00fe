/*
 * Splits a Task's call into onExecute, then onComplete or onError.
 */
package com.solralor.aerialdream.data.protium;

public abstract class ValueTask<T> extends Task<T> {

    public ValueTask() {

    }

    public abstract T onExecute() throws Exception;

    public void onComplete(T result) {

    }

    @Override
    public final T call() {
        try {
            T result = onExecute();
            // An interrupt during onExecute skips onComplete and returns null; a thrown exception
            // also ends in null after onError.
            if (!Thread.currentThread().isInterrupted()) {
                onComplete(result);
                return result;
            }
        } catch (Exception error) {
            onError(error);
        }
        return null;
    }

}
