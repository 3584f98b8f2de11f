/*
 * An Activity subclass with no members, so it keeps the platform's default behavior.
 */
package com.heyzap.internal;

import android.app.Activity;

public class HeyzapActivity extends Activity {

}
