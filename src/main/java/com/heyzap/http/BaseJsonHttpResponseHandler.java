/*
 * Adapts a text HTTP response callback into one that also delivers a parsed JSON value of a type
 * that subclasses choose. The final text-level onSuccess and onFailure each start a new thread
 * that calls parseResponse. They then pass the typed callback to postRunnable, along with the raw
 * string and either the parsed value or null. A 204 status, or a failure with no body, skips
 * parsing and calls the typed callback directly on the current thread. Subclasses supply
 * parseResponse and the two five-argument callbacks, and must not override the three-argument text
 * callbacks.
 */
package com.heyzap.http;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public abstract class BaseJsonHttpResponseHandler<JSON_TYPE> extends TextHttpResponseHandler {
    private static final String LOG_TAG = "BaseJsonHttpResponseHandler";

    /**
     * This is also called for a 204 status, with rawJsonResponse and response both null.
     */
    public abstract void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSON_TYPE response);
    /**
     * response is null when the body was null or parsing threw. The throwable comes either from
     * the request or from a failed parse of a success body.
     */
    public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSON_TYPE response);

    /**
     * With no argument, the encoding defaults to UTF-8, which TextHttpResponseHandler then uses.
     */
    public BaseJsonHttpResponseHandler() {
        this("UTF-8");
    }

    public BaseJsonHttpResponseHandler(String encoding) {
        super(encoding);
    }

    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
        // A 204 status has no body to parse, so the typed success callback runs at once on the
        // calling thread.
        if(statusCode != HttpStatus.SC_NO_CONTENT) {
            Runnable parser = new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSON_TYPE jsonResponse = parseResponse(responseString, false);
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onSuccess(statusCode, headers, responseString, jsonResponse);
                            }
                        });
                    } catch(final Throwable t) {
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onFailure(statusCode, headers, t, responseString, null);
                            }
                        });
                    }
                }
            };
            // Each response gets its own unpooled thread, so parsing never blocks the thread that
            // delivered the response.
            new Thread(parser).start();
        } else {
            onSuccess(statusCode, headers, null, null);
        }
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
        if(responseString != null) {
            Runnable parser = new Runnable() {
                @Override
                public void run() {
                    try {
                        final JSON_TYPE jsonResponse = parseResponse(responseString, true);
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onFailure(statusCode, headers, throwable, responseString, jsonResponse);
                            }
                        });
                    } catch(final Throwable t) {
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                onFailure(statusCode, headers, throwable, responseString, null);

                            }
                        });
                    }
                }
            };
            new Thread(parser).start();
        } else {
            // With no body there is nothing to parse, so the callback runs on the calling thread.
            onFailure(statusCode, headers, throwable, null, null);
        }
    }


    /**
     * isFailure is false for a success body and true for an error body. Anything thrown here is
     * caught by the callers above, and the parsed value is then reported as null.
     */
    protected abstract JSON_TYPE parseResponse(String responseBody, boolean isFailure) throws Throwable;

}
