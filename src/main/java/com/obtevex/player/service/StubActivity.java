package com.obtevex.player.service;

import android.app.Activity;

/**
 * Dummy activity.
 */
public class StubActivity extends Activity {
}
