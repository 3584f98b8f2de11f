/*
 * Declares an Activity subclass with no members of its own.
 */
package com.obtevex.player.classes;

import android.app.Activity;

public class AboutActivity extends Activity {
}
