/*
 * Declares an Android Activity subclass that adds no behavior of its own.
 */
package com.obtevex.player.CustomViews;

import android.app.Activity;

public class CastActivity extends Activity {
	
}
