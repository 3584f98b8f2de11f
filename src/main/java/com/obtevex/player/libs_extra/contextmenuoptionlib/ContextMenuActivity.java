/*
 * An Activity subclass with no members of its own, so it behaves exactly as a plain Activity.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib;

import android.app.Activity;

public class ContextMenuActivity extends Activity {
}
