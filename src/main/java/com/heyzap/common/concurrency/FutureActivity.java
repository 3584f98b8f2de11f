/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.heyzap.common.concurrency;

import android.app.Activity;

public class FutureActivity extends Activity {
}
