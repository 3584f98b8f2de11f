/*
 * Replacement for the Heyzap SDK's FetchResult (not served anywhere): whether an ad was fetched
 * and, if not, why.
 */
package com.heyzap.common.lifecycle;

public class FetchResult {
    public final boolean success;
    private final FetchFailure fetchFailure;

    /** A fetched ad. */
    public FetchResult() {
        this.success = true;
        this.fetchFailure = null;
    }

    /** A failed fetch, with its reason. */
    public FetchResult(String failureMessage) {
        this.success = false;
        this.fetchFailure = new FetchFailure(failureMessage);
    }

    public FetchFailure getFetchFailure() {
        return fetchFailure;
    }

    public static class FetchFailure {
        private final String message;

        FetchFailure(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
