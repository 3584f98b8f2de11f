/*
 * Declares an Activity subclass with no declared members.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Activity;

public class MainMenuActivity extends Activity {
}
