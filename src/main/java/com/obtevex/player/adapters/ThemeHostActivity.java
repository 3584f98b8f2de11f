/*
 * Declares an Activity subclass that adds nothing to the Android base class.
 */
package com.obtevex.player.adapters;

import android.app.Activity;

public class ThemeHostActivity extends Activity {
}
