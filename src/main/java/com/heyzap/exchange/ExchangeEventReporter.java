/*
 * Turns the lifecycle of an ExchangeAd into reports to a server by attaching listeners to the ad's
 * futures and event streams. bindFetch passes the fetch outcome into a caller-supplied future and
 * reports failures and expiry. bindDisplay reports the first successful display, the first click
 * and incentive completion, adding the caller's parameters to each. Every callback runs on the
 * executor given to the constructor. Each report is sent with APIClient.simplePost, using the app
 * from the shared ContextReference.
 */
package com.heyzap.exchange;

import com.heyzap.common.concurrency.FutureUtils;
import com.heyzap.common.concurrency.SettableFuture;
import com.heyzap.common.lifecycle.DisplayResult;
import com.heyzap.common.lifecycle.FetchResult;
import com.heyzap.common.net.APIClient;
import com.heyzap.http.SyncJsonHttpResponseHandler;
import com.heyzap.internal.ContextReference;
import com.heyzap.internal.Logger;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class ExchangeEventReporter {
	private final ExecutorService executorService;
	private final ContextReference contextRef;
	public ExchangeEventReporter(ContextReference contextRef, ExecutorService executorService){
		this.executorService = executorService;
		this.contextRef = contextRef;
	}

	/**
	 * Completes fetchFuture with the ad itself on success and with an exception otherwise. A null
	 * result that arrives without an exception becomes an "Unknown Error" throwable.
	 */
	public void bindFetch(final ExchangeAd ad, final SettableFuture<ExchangeAd> fetchFuture){
		ad.fetchListener.addListener(new FutureUtils.FutureRunnable<FetchResult>(ad.fetchListener){
			@Override
			public void run(FetchResult fetchResult, Exception e) {
				if(e != null){
					Logger.debug("ExchangeEventReporter - bindFetch - got exception: " + e);
					fetchFuture.setException(e);
				}else if(fetchResult != null){
					if(fetchResult.success){
						Logger.debug("ExchangeEventReporter - bindFetch - success");
						fetchFuture.set(ad);
					}else{
						Logger.debug("ExchangeEventReporter - bindFetch - failure: " + fetchResult.getFetchFailure().getMessage());
						// A failed fetch is both given to the caller and reported to the server;
						// the future is set before the failure report is posted.
						fetchFuture.setException(new Throwable(fetchResult.getFetchFailure().getMessage()));
						onAdFailure(ad, fetchResult.getFetchFailure().getMessage());
					}
				}else{
					Logger.debug("ExchangeEventReporter - bindFetch - unknown error");
					fetchFuture.setException(new Throwable("Unknown Error"));
				}
			}
		}, this.executorService);

		// Calls onAdExpired whatever Boolean value or exception the expiry future delivers.
		ad.expiryListener.addListener(new FutureUtils.FutureRunnable<Boolean>(ad.expiryListener){
			@Override
			public void run(Boolean expired, Exception e) {
				Logger.debug("ExchangeEventReporter - bindFetch - ad expired");
				onAdExpired(ad);
			}
		}, this.executorService);
	}

	public void bindDisplay(final ExchangeAd ad, final Map<String, String> params){
		// Binding goes ahead only for a non-null ad whose setDisplayReportBound call returns true.
		// A null ad also takes the else branch and is logged as "already bound".
		if(ad != null && ad.setDisplayReportBound()){
			Logger.debug("ExchangeEventReporter - bindDisplay: " + ad);
			ad.displayEventStream.getFirstEventFuture().addListener(new FutureUtils.FutureRunnable<DisplayResult>(ad.displayEventStream.getFirstEventFuture()){
				@Override
				public void run(DisplayResult displayResult, Exception e) {
					Logger.debug("ExchangeEventReporter - displayEventStream first event, reporting impression");
					// Only a non-null, successful first display result is reported as an
					// impression. A failed result or an exception is logged and then dropped.
					if(displayResult != null && displayResult.success){
						onImpression(ad, params);
					}
				}
			}, this.executorService);
			ad.clickEventStream.getFirstEventFuture().addListener(new FutureUtils.FutureRunnable<Boolean>(ad.clickEventStream.getFirstEventFuture()){
				@Override
				public void run(Boolean clicked, Exception e) {
					// Only the first click event is observed, so at most one click report is sent
					// per binding.
					if(clicked){
						onClick(ad, params);
					}
				}
			}, this.executorService);
			ad.incentiveListener.addListener(new FutureUtils.FutureRunnable<Boolean>(ad.incentiveListener) {
				@Override
				public void run(Boolean completed, Exception e) {
					if(completed){
						onComplete(ad, params);
					}
				}
			}, this.executorService);
		}else{
			Logger.debug("ExchangeEventReporter - bindDisplay - already bound: " + ad);
		}
	}

	private void onAdExpired(ExchangeAd ad){
		// The expiry report carries the auction data and the expiry as a decimal string, but no
		// markup and no caller parameters.
		ExchangeRequestParams params = ExchangeRequestParams.from(ad.getRequestParams());
		params.put("auction_extras", ad.getAuctionData());
		params.put("expiry_seconds", String.valueOf(ad.getExpiry()));

		// The path is the ad URL, then the ad id, then the event name; a URL "base" and id "42"
		// give "base/42/expired".
		String url = String.format("%s/%s/expired", ad.getUrl(), ad.getAdId());
		APIClient.simplePost(contextRef.getApp(), url, params, new SyncJsonHttpResponseHandler());
	}

	private void onAdFailure(ExchangeAd ad, String errorMessage){
		// Unlike the display-time reports, the failure report includes the markup and the failure
		// message as fail_reason.
		ExchangeRequestParams params = ExchangeRequestParams.from(ad.getRequestParams());
		params.put("auction_extras", ad.getAuctionData());
		params.put("markup", ad.getMarkup());
		params.put("fail_reason", errorMessage);

		String url = String.format("%s/%s/failed", ad.getUrl(), ad.getAdId());
		APIClient.simplePost(contextRef.getApp(), url, params, new SyncJsonHttpResponseHandler());
	}

	private void onImpression(ExchangeAd ad, Map<String, String> sdkEventParams){
		ExchangeRequestParams params = ExchangeRequestParams.from(ad.getRequestParams());
		// The caller's display parameters are merged in before the ad-specific keys are added.
		params.merge(sdkEventParams);

		params.put("auction_extras", ad.getAuctionData());
		// Impression is the only display-time report that also sends the markup.
		params.put("markup", ad.getMarkup());

		String url = String.format("%s/%s/impression", ad.getUrl(), ad.getAdId());
		APIClient.simplePost(contextRef.getApp(), url, params, new SyncJsonHttpResponseHandler());
	}

	private void onClick(ExchangeAd ad, Map<String, String> sdkEventParams){
		ExchangeRequestParams params = ExchangeRequestParams.from(ad.getRequestParams());
		// Click and complete are built the same way: request params, then the caller's params,
		// then auction_extras.
		params.merge(sdkEventParams);
		params.put("auction_extras", ad.getAuctionData());

		String url = String.format("%s/%s/click", ad.getUrl(), ad.getAdId());
		APIClient.simplePost(contextRef.getApp(), url, params, new SyncJsonHttpResponseHandler());
	}

	private void onComplete(ExchangeAd ad, Map<String, String> sdkEventParams){
		ExchangeRequestParams params = ExchangeRequestParams.from(ad.getRequestParams());
		params.merge(sdkEventParams);
		params.put("auction_extras", ad.getAuctionData());

		String url = String.format("%s/%s/complete", ad.getUrl(), ad.getAdId());
		APIClient.simplePost(contextRef.getApp(), url, params, new SyncJsonHttpResponseHandler());
	}
}
