/*
 * Empty Activity subclass with no behavior beyond the platform Activity.
 */
package com.obtevex.player.utils_project;

import android.app.Activity;

public class BaseActivity extends Activity {
}
