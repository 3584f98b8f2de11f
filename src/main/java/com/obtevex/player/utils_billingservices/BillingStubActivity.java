/*
 * Declares an empty Activity subclass that overrides nothing and holds nothing.
 */
package com.obtevex.player.utils_billingservices;

import android.app.Activity;

public class BillingStubActivity extends Activity {
}
