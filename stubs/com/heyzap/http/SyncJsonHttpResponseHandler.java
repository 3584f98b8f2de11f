/*
 * Replacement for the Heyzap SDK's SyncJsonHttpResponseHandler (not served anywhere): a JSON
 * response handler for the synchronous client, on android-async-http 1.4.8.
 */
package com.heyzap.http;

import com.loopj.android.http.JsonHttpResponseHandler;

public class SyncJsonHttpResponseHandler extends JsonHttpResponseHandler {
}
