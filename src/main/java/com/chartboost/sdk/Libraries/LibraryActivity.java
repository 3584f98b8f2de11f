/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.chartboost.sdk.Libraries;

import android.app.Activity;

public class LibraryActivity extends Activity {
}
