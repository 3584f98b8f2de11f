/*
 * Declares no members, so it behaves exactly as a plain Activity.
 */
package com.obtevex.player.ui.activities;

import android.app.Activity;

public class PlaceholderActivity extends Activity {
}
