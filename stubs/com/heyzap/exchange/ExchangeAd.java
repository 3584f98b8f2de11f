/*
 * Replacement for the Heyzap SDK's ExchangeAd (not served anywhere): an ad won on the exchange,
 * with the futures and event streams of its lifecycle and the values its reports send.
 */
package com.heyzap.exchange;

import com.heyzap.common.concurrency.SettableFuture;
import com.heyzap.common.lifecycle.DisplayResult;
import com.heyzap.common.lifecycle.EventStream;
import com.heyzap.common.lifecycle.FetchResult;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExchangeAd {
    public final SettableFuture<FetchResult> fetchListener = SettableFuture.create();
    public final SettableFuture<Boolean> expiryListener = SettableFuture.create();
    public final SettableFuture<Boolean> incentiveListener = SettableFuture.create();
    public final EventStream<DisplayResult> displayEventStream = EventStream.create();
    public final EventStream<Boolean> clickEventStream = EventStream.create();

    private final AtomicBoolean displayReportBound = new AtomicBoolean(false);
    private final String url;
    private final String adId;
    private final Map<String, String> requestParams;
    private final String auctionData;
    private final int expiry;
    private final String markup;

    public ExchangeAd(String url, String adId, Map<String, String> requestParams, String auctionData, int expiry, String markup) {
        this.url = url;
        this.adId = adId;
        this.requestParams = requestParams;
        this.auctionData = auctionData;
        this.expiry = expiry;
        this.markup = markup;
    }

    /** True only for the first caller, so the display reports are bound once. */
    public boolean setDisplayReportBound() {
        return displayReportBound.compareAndSet(false, true);
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public String getAuctionData() {
        return auctionData;
    }

    public int getExpiry() {
        return expiry;
    }

    public String getUrl() {
        return url;
    }

    public String getAdId() {
        return adId;
    }

    public String getMarkup() {
        return markup;
    }
}
