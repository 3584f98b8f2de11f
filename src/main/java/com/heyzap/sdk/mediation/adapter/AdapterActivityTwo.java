/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.heyzap.sdk.mediation.adapter;

import android.app.Activity;

public class AdapterActivityTwo extends Activity {
}
