/*
 * An Activity subclass with no members, so it keeps the platform's default behavior.
 */
package com.heyzap.mediation.request;

import android.app.Activity;

public class RequestActivity extends Activity {

}
