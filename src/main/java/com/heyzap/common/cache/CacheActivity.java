/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.heyzap.common.cache;

import android.app.Activity;

public class CacheActivity extends Activity {
}
