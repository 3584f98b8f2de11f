/*
 * Declares an empty activity in the service package with no members.
 */
package com.obtevex.player.service;

import android.app.Activity;

public class PlaceholderServiceActivity extends Activity{
}
