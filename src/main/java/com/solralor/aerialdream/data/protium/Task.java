/*
 * Callable base for Interactor work; its default onError prints the failure's stack trace.
 */
package com.solralor.aerialdream.data.protium;

import java.util.concurrent.Callable;

public abstract class Task<T> implements Callable<T> {

    public Task() {

    }

    public void onError(Exception error) {
        error.printStackTrace();
    }

}
