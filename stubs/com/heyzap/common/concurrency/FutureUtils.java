/*
 * Replacement for the Heyzap SDK's FutureUtils (not served anywhere): only FutureRunnable, the
 * listener that reads a completed future and passes on its value or its failure.
 */
package com.heyzap.common.concurrency;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {

    private FutureUtils() {
    }

    public abstract static class FutureRunnable<T> implements Runnable {
        private final Future<T> future;

        public FutureRunnable(Future<T> future) {
            this.future = future;
        }

        /** Called with the future's value and null, or with null and the future's failure. */
        public abstract void run(T value, Exception e);

        @Override
        public void run() {
            T value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                run(null, cause instanceof Exception ? (Exception) cause : e);
                return;
            } catch (Exception e) {
                run(null, e);
                return;
            }
            run(value, null);
        }
    }
}
