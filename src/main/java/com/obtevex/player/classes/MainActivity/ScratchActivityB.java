/*
 * Activity subclass with no members; all behavior comes unchanged from Activity.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Activity;

public class ScratchActivityB extends Activity {
}
