/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.chartboost.sdk.Model;

import android.app.Activity;

public class ModelDetailActivity extends Activity {
}
