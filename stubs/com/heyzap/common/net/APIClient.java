/*
 * Replacement for the Heyzap SDK's APIClient (not served anywhere): only simplePost, which POSTs
 * the params to the url with android-async-http's synchronous client.
 */
package com.heyzap.common.net;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

public final class APIClient {

    private APIClient() {
    }

    public static void simplePost(Context context, String url, RequestParams params, ResponseHandlerInterface handler) {
        new SyncHttpClient().post(context, url, params, handler);
    }
}
