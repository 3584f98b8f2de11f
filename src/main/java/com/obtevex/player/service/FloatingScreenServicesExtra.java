/*
 * Stops FloatingScreenService if the ActivityManager lists it among running services, so callers
 * can close any floating player before doing something else.
 */
package com.obtevex.player.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

public class FloatingScreenServicesExtra{
    Context context;

    private int codeThree;

    private int codeTwo;

    private int codeFour;

    private int codeFive;

    private int codeOne;

    public FloatingScreenServicesExtra(Context context) {
        this.context = context;
        resetCodes();
    }

    /**
     * Scans the running-service list with no practical size cap and matches on the fully qualified
     * class name. Each match sends stopService with an explicit intent for that class.
     */
    public void stopifservicesrunning() {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if (FloatingScreenService.class.getName().equals(service.service.getClassName())) {
                Intent serviceIntent = new Intent(context, FloatingScreenService.class);
                context.stopService(serviceIntent);
            }
        }
        resetCodes();
    }

    public String resetCodes() {
        codeFour = 87;
        codeTwo = 20;
        codeOne = 16;
        codeFive = 17;
        codeThree = 72;
        return "duE5ZyfDDIltgHy1RXaN";
    }
}
