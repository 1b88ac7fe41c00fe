/*
 * Checks, through a single-thread executor, how a value task behaves when run by an interactor.
 * Its result must reach both onComplete and the returned future. A thrown exception must reach
 * onError unchanged while the future yields null. A task cancelled mid-run must call neither
 * callback.
 */
package com.solralor.aerialdream.data.protium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ValueTaskTest {

    /**
     * One thread runs each task to its end, so shutting down and awaiting marks the point after
     * which mHeard is complete.
     */
    private final ExecutorService mService = Executors.newSingleThreadExecutor();

    private final Interactor mInteractor = new Interactor(mService) {
    };

    /** Records what reaches onComplete and onError. */
    private final List<Object> mHeard = new ArrayList<>();

    /**
     * Subclasses supply only onExecute; both callbacks record into mHeard.
     */
    private abstract class RecordingTask extends ValueTask<String> {
        @Override
        public void onComplete(String result) {
            mHeard.add(result);
        }

        @Override
        public void onError(Exception error) {
            mHeard.add(error);
        }
    }

    /** Waits until the task has run to its end, so that what it heard can be read. */
    private void finish() throws Exception {
        // Shutdown lets the submitted task finish; five seconds without termination fails the
        // test.
        mService.shutdown();
        assertTrue(mService.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void resultReachesOnCompleteAndTheFuture() throws Exception {
        Future<String> future = mInteractor.execute(new RecordingTask() {
            @Override
            public String onExecute() {
                return "done";
            }
        });
        assertEquals("done", future.get());
        finish();
        assertEquals(List.of("done"), mHeard);
    }

    @Test
    public void failureReachesOnErrorAndYieldsNull() throws Exception {
        Exception failure = new IllegalStateException("no video");
        Future<String> future = mInteractor.execute(new RecordingTask() {
            @Override
            public String onExecute() throws Exception {
                throw failure;
            }
        });
        assertNull(future.get());
        finish();
        assertEquals(1, mHeard.size());
        assertSame(failure, mHeard.get(0));
    }

    @Test
    public void interruptedTaskSkipsOnComplete() throws Exception {
        // The latch makes sure the task is running before cancel, so cancel interrupts it rather
        // than preventing its start.
        CountDownLatch running = new CountDownLatch(1);
        Future<String> future = mInteractor.execute(new RecordingTask() {
            @Override
            public String onExecute() {
                running.countDown();
                // Busy-waits until the interrupt arrives, then returns a value that must not reach
                // onComplete.
                while (!Thread.currentThread().isInterrupted()) {
                    Thread.onSpinWait();
                }
                return "late";
            }
        });
        running.await();
        // True because the task had not finished.
        assertTrue(future.cancel(true));
        finish();
        assertTrue(mHeard.isEmpty());
    }
}
