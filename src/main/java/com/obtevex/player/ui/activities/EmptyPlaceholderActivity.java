/*
 * An activity with no behavior beyond the platform Activity defaults.
 */
package com.obtevex.player.ui.activities;

import android.app.Activity;

public class EmptyPlaceholderActivity extends Activity {
}
