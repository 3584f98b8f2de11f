/*
 * Checks three small mediation pieces on their own. Matchers decide on a FilterContext's ad unit,
 * the display cache keeps only the latest model until cleared, and server parameters read a
 * publisher id and reject a map that lacks one.
 */
package com.heyzap.mediation.filters;

import com.google.ads.mediation.MediationServerParameters;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.request.DisplayCache;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.integrations.admob.ServerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatcherTest {

    @Test
    public void theMatchersTestTheFilterContext() {
        FilterContext interstitial = new FilterContext(Constants.AdUnit.INTERSTITIAL, "home");
        assertTrue(new AnyMatcher().match(interstitial));
        // A matcher that accepts everything also accepts a null context.
        assertTrue(new AnyMatcher().match(null));
        assertTrue(new AdUnitMatcher(Constants.AdUnit.INTERSTITIAL).match(interstitial));
        assertFalse(new AdUnitMatcher(Constants.AdUnit.VIDEO).match(interstitial));
        // A matcher built on a null ad unit matches a context whose ad unit is also null.
        assertTrue(new AdUnitMatcher(null).match(new FilterContext(null, "home")));
    }

    @Test
    public void theDisplayCacheHoldsOneModelUntilCleared() {
        DisplayCache cache = new DisplayCache();
        AdModel first = new AdModel();
        AdModel second = new AdModel();
        cache.set(first);
        // The second set replaces the first rather than queuing it, so get returns second until
        // clear empties the cache.
        cache.set(second);
        assertSame(second, cache.get());
        cache.clear();
        assertNull(cache.get());
    }

    /**
     * The exception is meant to come from the load on an empty map at the end; the assertions
     * before it run first and must pass for the test to reach it.
     */
    @Test(expected = MediationServerParameters.MappingException.class)
    public void serverParametersTakeThePublisherIdAndNeedIt() throws Exception {
        ServerParameters parameters = new ServerParameters();
        parameters.load(Collections.singletonMap("publisher_id", "pub-42"));
        assertEquals("pub-42", parameters.publisherId);
        new ServerParameters().load(Collections.<String, String>emptyMap());
    }
}
