/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.heyzap.common.io;

import android.app.Activity;

public class IoActivity extends Activity {
}
