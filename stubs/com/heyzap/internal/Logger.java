/*
 * Replacement for the Heyzap SDK's Logger (not served anywhere): debug lines to the Android log.
 */
package com.heyzap.internal;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Log.d("Heyzap", message);
    }
}
