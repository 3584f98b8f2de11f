/*
 * Drives ExchangeEventReporter against a local HTTP server and checks the POST requests the server
 * records. The ad helper builds an ExchangeAd under id ad7 that points at the server, and the
 * reporter helper uses a direct executor so reports go out on the test thread before the
 * assertions run. One test feeds the fetch-failure and expiry listeners; the other binds display
 * reporting and sends display, click and incentive events.
 */
package com.heyzap.exchange;

import com.google.common.util.concurrent.MoreExecutors;
import com.heyzap.common.concurrency.SettableFuture;
import com.heyzap.common.lifecycle.DisplayResult;
import com.heyzap.common.lifecycle.FetchResult;
import com.heyzap.internal.ContextReference;
import com.obtevex.player.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExchangeEventReporterTest {

    private static ExchangeAd ad(LocalServer server) {
        Map<String, String> request = new HashMap<>();
        request.put("placement", "home");
        // The base URL points at the local server; the tests expect 300 back as expiry_seconds and
        // placement=home in the failure report.
        return new ExchangeAd(server.url("/exchange"), "ad7", request, "auction", 300, "<html/>");
    }

    private static ExchangeEventReporter reporter() {
        // A direct executor service runs each report task on the calling thread.
        return new ExchangeEventReporter(new ContextReference(RuntimeEnvironment.getApplication()),
                MoreExecutors.newDirectExecutorService());
    }

    @Test
    public void reportsAFailedFetchAndAnExpiry() throws Exception {
        try (LocalServer server = new LocalServer(200, "{}")) {
            ExchangeAd ad = ad(server);
            SettableFuture<ExchangeAd> fetched = SettableFuture.create();
            reporter().bindFetch(ad, fetched);

            ad.fetchListener.set(new FetchResult("no fill"));
            ad.expiryListener.set(true);

            assertTrue(fetched.isDone());
            // One request per signal: the failure first, then the expiry.
            assertEquals(2, server.requests.size());
            String failed = server.requests.get(0);
            assertTrue(failed, failed.startsWith("POST /exchange/ad7/failed "));
            // Form encoding turns the space in "no fill" into +, and the request's placement
            // parameter is carried along.
            assertTrue(failed, failed.contains("fail_reason=no+fill") && failed.contains("placement=home"));
            assertTrue(server.requests.get(1).startsWith("POST /exchange/ad7/expired "));
            assertTrue(server.requests.get(1).contains("expiry_seconds=300"));
        }
    }

    @Test
    public void reportsTheFirstDisplayClickAndCompletionOnceBound() throws Exception {
        try (LocalServer server = new LocalServer(200, "{}")) {
            ExchangeAd ad = ad(server);
            ExchangeEventReporter reporter = reporter();
            reporter.bindDisplay(ad, Collections.singletonMap("tag", "level1"));
            // A second binding with another tag must neither add requests nor change the tag.
            reporter.bindDisplay(ad, Collections.singletonMap("tag", "again"));

            ad.displayEventStream.sendEvent(new DisplayResult(true));
            // A repeated display must not produce a second impression.
            ad.displayEventStream.sendEvent(new DisplayResult(true));
            ad.clickEventStream.sendEvent(true);
            ad.incentiveListener.set(true);

            // Three requests in all: one impression, then the click, then the completion from the
            // incentive.
            assertEquals(3, server.requests.size());
            assertTrue(server.requests.get(0).startsWith("POST /exchange/ad7/impression "));
            // The impression carries the first binding's tag and a markup field.
            assertTrue(server.requests.get(0).contains("tag=level1") && server.requests.get(0).contains("markup="));
            assertTrue(server.requests.get(1).startsWith("POST /exchange/ad7/click "));
            assertTrue(server.requests.get(2).startsWith("POST /exchange/ad7/complete "));
        }
    }
}
