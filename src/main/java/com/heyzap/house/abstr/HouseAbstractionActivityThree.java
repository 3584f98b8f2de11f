/*
 * An empty subclass of android.app.Activity that adds no behaviour of its own.
 */
package com.heyzap.house.abstr;

import android.app.Activity;

public class HouseAbstractionActivityThree extends Activity {
}
