/*
 * An Activity subclass with an empty body, so it adds nothing to the platform Activity.
 */
package com.yalantis.contextmenu.lib;

import android.app.Activity;

public class ContextMenuLibActivity extends Activity {

}
