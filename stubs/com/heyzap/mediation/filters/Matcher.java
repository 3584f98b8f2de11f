/*
 * Replacement for the Heyzap SDK's Matcher (not served anywhere): a test on a filter context.
 */
package com.heyzap.mediation.filters;

interface Matcher {
    boolean match(FilterContext context);
}
