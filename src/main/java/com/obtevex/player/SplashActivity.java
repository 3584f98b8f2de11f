/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.obtevex.player;

import android.app.Activity;

public class SplashActivity extends Activity {
}
