/*
 * An empty subclass of android.app.Activity that adds no behaviour of its own.
 */
package com.heyzap.common.vast.processor;

import android.app.Activity;

public class VastProcessorActivity extends Activity {

}
