/*
 * Replacement for the Heyzap SDK's ExchangeRequestParams (not served anywhere): the POST params
 * of an exchange report, on android-async-http's RequestParams.
 */
package com.heyzap.exchange;

import com.loopj.android.http.RequestParams;

import java.util.Map;

public class ExchangeRequestParams extends RequestParams {

    private ExchangeRequestParams(Map<String, String> source) {
        super(source);
    }

    public static ExchangeRequestParams from(Map<String, String> requestParams) {
        return new ExchangeRequestParams(requestParams);
    }

    public void merge(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }
}
