/*
 * Declares an Activity subclass that adds no behaviour.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Activity;

public class MainDialogActivity extends Activity {
}
