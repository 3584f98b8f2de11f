/*
 * Checks how BaseJsonHttpResponseHandler sorts responses into success and failure and which thread
 * runs the success callback, using a local server and a synchronous client. The handler writes one
 * line per outcome into a blocking queue, and fetch waits for that line.
 */
package com.heyzap.http;

import com.loopj.android.http.SyncHttpClient;
import com.obtevex.player.LocalServer;

import org.apache.http.Header;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseJsonHttpResponseHandlerTest {
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    private final BaseJsonHttpResponseHandler<JSONObject> handler = new BaseJsonHttpResponseHandler<JSONObject>() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
            // The thread name goes last so the test can split it off at the last space.
            results.add("success " + statusCode + " " + response.optString("state") + " " + Thread.currentThread().getName());
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject response) {
            // A null parsed body is written as "unparsed".
            results.add("failure " + statusCode + " " + (response == null ? "unparsed" : response.optString("state")));
        }

        @Override
        protected JSONObject parseResponse(String responseBody, boolean isFailure) throws Throwable {
            // Throws on text that is not a JSON object, which turns even a 200 response into a
            // failure.
            return new JSONObject(responseBody);
        }
    };

    private String fetch(int status, String body) throws Exception {
        try (LocalServer server = new LocalServer(status, body)) {
            new SyncHttpClient().get(RuntimeEnvironment.getApplication(), server.url("/state"), handler);
            // Waits up to five seconds; a timeout returns null, which fails the calling test.
            return results.poll(5, TimeUnit.SECONDS);
        }
    }

    @Test
    public void parsesASuccessOffTheCallingThread() throws Exception {
        String result = fetch(200, "{\"state\":\"ready\"}");
        assertEquals("success 200 ready", result.substring(0, result.lastIndexOf(' ')));
        // The success callback must not run on the test's own thread.
        assertNotEquals(Thread.currentThread().getName(), result.substring(result.lastIndexOf(' ') + 1));
    }

    @Test
    public void reportsAFailureWithItsParsedBodyOrWithoutOne() throws Exception {
        // A 500 body that parses is still handed to onFailure.
        assertEquals("failure 500 broken", fetch(500, "{\"state\":\"broken\"}"));
        // Both fetches share the queue, and each poll takes the line from its own request.
        assertEquals("failure 200 unparsed", fetch(200, "not json"));
    }
}
