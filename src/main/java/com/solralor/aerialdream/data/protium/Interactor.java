/*
 * Lets subclasses run Task objects on the executor given at construction; execute submits each one
 * and returns its Future.
 */
package com.solralor.aerialdream.data.protium;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public abstract class Interactor {

    private ExecutorService mService;

    public Interactor(ExecutorService service) {
        mService = service;
    }

    protected final <T> Future<T> execute(Task<T> task) {
        return mService.submit(task);
    }

}
