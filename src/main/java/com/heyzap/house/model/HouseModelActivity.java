/*
 * An empty subclass of android.app.Activity that adds no behaviour of its own.
 */
package com.heyzap.house.model;

import android.app.Activity;

public class HouseModelActivity extends Activity {

}
