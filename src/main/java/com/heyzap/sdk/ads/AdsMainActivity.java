/*
 * An Activity subclass with no members, so it keeps the platform's default behavior.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class AdsMainActivity extends Activity {

}
