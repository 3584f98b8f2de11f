/*
 * Declares an activity that inherits all behaviour unchanged from Activity.
 */
package com.obtevex.player.listner;

import android.app.Activity;

public class PlaceholderActivityD extends Activity {
}
