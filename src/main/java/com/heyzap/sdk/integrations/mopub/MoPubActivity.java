/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.heyzap.sdk.integrations.mopub;

import android.app.Activity;

public class MoPubActivity extends Activity {
}
