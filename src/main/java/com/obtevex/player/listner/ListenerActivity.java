/*
 * An Activity subclass with no members of its own, so it behaves exactly as a plain Activity.
 */
package com.obtevex.player.listner;

import android.app.Activity;

public class ListenerActivity extends Activity {

}
