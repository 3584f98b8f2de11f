/*
 * An Activity subclass with no members, so it keeps the platform's default behavior.
 */
package com.heyzap.mediation.display;

import android.app.Activity;

public class MediationDisplayActivity extends Activity {

}
