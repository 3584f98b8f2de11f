package com.obtevex.player.ui.fragments;

import android.app.Activity;

/**
 * Actividad vacía sin comportamiento propio.
 */
public class PlaceholderActivityC extends Activity {
}
