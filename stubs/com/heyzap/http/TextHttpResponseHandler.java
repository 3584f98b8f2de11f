/*
 * Replacement for the Heyzap SDK's copy of android-async-http's TextHttpResponseHandler (not
 * served anywhere): handed on to android-async-http 1.4.8's own.
 */
package com.heyzap.http;

public abstract class TextHttpResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {

    public TextHttpResponseHandler(String encoding) {
        super(encoding);
    }
}
