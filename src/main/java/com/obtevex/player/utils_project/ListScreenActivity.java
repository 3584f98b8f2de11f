/*
 * Empty Activity subclass; every behavior comes from Activity itself.
 */
package com.obtevex.player.utils_project;

import android.app.Activity;

public class ListScreenActivity extends Activity {
}
