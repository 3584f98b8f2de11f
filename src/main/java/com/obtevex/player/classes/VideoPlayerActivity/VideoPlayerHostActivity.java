/*
 * Empty activity; it adds nothing to Activity's default behaviour.
 */
package com.obtevex.player.classes.VideoPlayerActivity;

import android.app.Activity;

public class VideoPlayerHostActivity extends Activity {
}
