/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.chartboost.sdk.InPlay;

import android.app.Activity;

public class InPlayActivity extends Activity {
}
