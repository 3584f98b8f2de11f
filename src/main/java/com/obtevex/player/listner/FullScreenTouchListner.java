/*
 * Handles touches on a full-screen video view. A tap toggles the MediaController, a horizontal
 * drag seeks, a vertical drag on the right half steps the music volume, and a vertical drag on the
 * left half changes the system screen brightness. A Timer started in the constructor fires every
 * 100 ms and, on the UI thread, shows or hides the activity's toolbar to match the controller. The
 * touchinfo field records which gesture owns the current touch, so one drag makes only one kind of
 * change. It is set by the first move that passes a threshold and cleared on ACTION_UP, which also
 * restarts playback if a seek paused it.
 */
package com.obtevex.player.listner;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;

import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.R;
import com.obtevex.player.utils_project.StaticVariables;

import java.util.Timer;
import java.util.TimerTask;

public class FullScreenTouchListner implements View.OnTouchListener {
    private String hintKey;
    /**
     * Shown or hidden on every ACTION_DOWN; the timer copies its isShowing state onto the
     * toolbar's visibility.
     */
    MediaController controller;
    /**
     * Playback position read at ACTION_DOWN. Each seek is computed from this start point plus the
     * whole horizontal drag so far, so move events do not add up: dx 25 and then dx 50 seek to
     * start+750 and then start+1500.
     */
    int forward_backwordcontrol = 0;
    Activity activity;
    VodView videoView;
    private double offsetScale;
    private double ratioValue;
    private String toolbarTag;
    private String titleKey;
    private double volumeStep;
    private int seekStep;
    private String summaryKey;
    /**
     * Names the gesture that owns the current touch; NOTHING means no gesture has passed its
     * threshold yet. It is compared with equals against the StaticVariables constants, so it must
     * never be null.
     */
    String touchinfo = StaticVariables.NOTHING;
    /**
     * lastX is set only on ACTION_DOWN, so the left/right choice uses where the finger landed.
     * lastY is moved to the finger after each volume or brightness step, so every further step
     * needs a fresh threshold of travel.
     */
    float lastX, lastY;
    private int holdDelay;
    private int thresholdPx;
    private int limitCount;
    float dx, dy;
    UpdateTask updateTask;
    public Timer timer;
    private double rateFactor;
    private int repeatCount;
    private int touchSlop;
    private double brightnessRatio;
    int firstdelay = 100;
    private int stepCount;
    private int maxLevel;
    private String labelKey;
    private int minLevel;
    private int phaseCount;

    /**
     * Scheduling starts here, so toolbar syncing begins firstdelay (100 ms) after construction and
     * then repeats every 100 ms on the timer's own thread. The activity must hold a Toolbar with
     * id toolbar, because every tick looks it up.
     */
    public FullScreenTouchListner(Activity activity, MediaController controller, VodView videoView) {
        this.activity = activity;
        this.controller = controller;
        this.videoView = videoView;
        updateTask = new UpdateTask();
        timer = new Timer();
        timer.scheduleAtFixedRate(updateTask, firstdelay, 100);
        resetState();
    }

    /**
     * Called on every ACTION_DOWN, including one that starts a drag, so beginning a seek or volume
     * gesture also flips the controller.
     */
    public void animatetoolbar() {
        if (!controller.isShowing()) {
            controller.show();
        } else {
            controller.hide();
        }
        resetState();
    }

    /**
     * Changes view visibility, so it must run on the UI thread; UpdateTask posts it there. Because
     * it runs on every tick, a tap that toggles the controller shows up on the toolbar within
     * about 100 ms.
     */
    public void refreshtoolbar() {
        if (!controller.isShowing()) {
            Toolbar mtoolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            mtoolbar.setVisibility(View.GONE);
        } else {
            Toolbar mtoolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            mtoolbar.setVisibility(View.VISIBLE);
        }
        resetState();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean hasConsumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasConsumed = true;
                animatetoolbar();
                forward_backwordcontrol = videoView.getCurrentPosition();
                lastX = event.getX();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                hasConsumed = true;
                dx = event.getX() - lastX;
                dy = event.getY() - lastY;

                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                // A horizontal drag of at least 20 px takes priority. The break leaves the whole
                // switch, so that move makes no volume or brightness change even when one of those
                // gestures holds touchinfo. For example, dx = 50 seeks to start + 1500 and dx =
                // -40 seeks to start - 1200.
                if (dx >= 20 || dx <= -20) {
                    if (touchinfo.equals(StaticVariables.FORWARDBACKWORD) || touchinfo.equals(StaticVariables.NOTHING)) {
                        touchinfo = StaticVariables.FORWARDBACKWORD;
                        if (videoView.isPlaying()) {
                            videoView.pause();
                        }
                        videoView.seekTo((int) (forward_backwordcontrol + dx * 30));
                    }
                    break;
                }

                // This is integer division: a 1080 px wide screen splits at 540, and a touch that
                // landed at exactly 540 reaches the final else and is not consumed.
                if (lastX > displayMetrics.widthPixels / 2) {
                    if (touchinfo.equals(StaticVariables.VOLUME) || touchinfo.equals(StaticVariables.NOTHING)) {
                        // Upward motion gives a negative dy. Each time dy passes 20 px,
                        // STREAM_MUSIC moves one step with no sound or vibration and lastY resets,
                        // so a 60 px upward drag gives about three steps.
                        if (dy < -20) {
                            touchinfo = StaticVariables.VOLUME;
                            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, +1, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            lastY = event.getY();
                        } else if (dy >= 20) {
                            touchinfo = StaticVariables.VOLUME;
                            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, -1, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                            lastY = event.getY();
                        }
                    } else {
                        // another gesture was running: end it
                        if (touchinfo.equals(StaticVariables.FORWARDBACKWORD)) {
                            videoView.start();
                        }
                        // With touchinfo back to NOTHING, a later move on this half can claim
                        // volume or brightness within the same touch.
                        touchinfo = StaticVariables.NOTHING;
                    }
                } else if (lastX < displayMetrics.widthPixels / 2) {
                    if (touchinfo.equals(StaticVariables.BRIGHTNESS) || touchinfo.equals(StaticVariables.NOTHING)) {
                        // Brightness uses a 2.5 px threshold, far smaller than volume's 20 px, and
                        // changes SCREEN_BRIGHTNESS (range 0 to 255) by 10 per step. Writing the
                        // setting needs the app to be allowed to modify system settings.
                        if (dy < -2.5) {
                            touchinfo = StaticVariables.BRIGHTNESS;
                            try {
                                // Raises the value only from 244 or below, so it tops out at 254:
                                // 244 becomes 254, while 245 and above stay as they are.
                                if (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) <= 244)
                                    Settings.System.putInt(activity.getContentResolver(),
                                            Settings.System.SCREEN_BRIGHTNESS, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) + 10);
                            } catch (Settings.SettingNotFoundException e) {
                                // If the setting cannot be read, the stack trace is printed,
                                // brightness is left unchanged, and lastY is still reset below.
                                e.printStackTrace();
                            }
                            lastY = event.getY();
                        } else if (dy >= 2.5) {
                            touchinfo = StaticVariables.BRIGHTNESS;
                            try {
                                // Lowers the value only from 10 or above, so it never goes below
                                // 0: 10 becomes 0, while 9 stays 9.
                                if (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) >= 10)
                                    Settings.System.putInt(activity.getContentResolver(),
                                            Settings.System.SCREEN_BRIGHTNESS, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS) - 10);
                            } catch (Settings.SettingNotFoundException e) {
                                e.printStackTrace();
                            }
                            lastY = event.getY();
                        }
                    } else {
                        // another gesture was running: end it
                        if (touchinfo.equals(StaticVariables.FORWARDBACKWORD)) {
                            videoView.start();
                        }
                        touchinfo = StaticVariables.NOTHING;
                    }
                } else {
                    hasConsumed = false;
                }
                break;

            // A seek paused playback, so it is restarted here; clearing touchinfo lets the next
            // touch choose its gesture afresh.
            case MotionEvent.ACTION_UP:
                hasConsumed = true;
                if (touchinfo.equals(StaticVariables.FORWARDBACKWORD)) {
                    videoView.start();
                }
                touchinfo = StaticVariables.NOTHING;
                break;
        }
        resetState();
        return hasConsumed;
    }

    public String resetState() {
        titleKey = "iE9ac5eG4VMa";
        offsetScale = 1.05228117887825E50;
        hintKey = "IFyKrFFu2Ol4";
        rateFactor = -1.1301328504431151E286;
        maxLevel = 89;
        phaseCount = 2;
        volumeStep = -6.677924317025944E83;
        thresholdPx = 92;
        summaryKey = "FtMb7H65UIPW";
        touchSlop = 69;
        ratioValue = -3.68934881474191E20;
        repeatCount = 67;
        seekStep = 54;
        holdDelay = 33;
        minLevel = 66;
        labelKey = "ssXctjTFj7Sy";
        brightnessRatio = -8.81772058387211E180;
        toolbarTag = "RbB9AxKMvifC";
        stepCount = 4;
        limitCount = 26;
        toolbarTag.concat(labelKey);
        double ratioGap = ratioValue - rateFactor;
        return "ooTj5b4IJAqyBr4teX9O";
    }

    /**
     * Runs on the timer thread every 100 ms and forwards refreshtoolbar to the UI thread, where
     * views may be changed; each tick posts a new Runnable.
     */
    class UpdateTask extends TimerTask {
        private double pulseOffset;
        private double lagScale;
        private double loadScale;
        private String pollLabel;
        private String ruleLabel;
        private String noteLabel;
        private double tickOffset;
        private String tickLabel;
        private String bannerLabel;
        private String stateLabel;
        private double loadWeight;
        private int tickCount;
        private String modeLabel;
        private double tickScale;
        private int syncCount;
        private double pulseWeight;
        private String syncLabel;
        private double lagWeight;
        private int loadCount;
        private int lagCount;
        private String trailLabel;
        private double tickWeight;
        private String flagLabel;
        private double lagOffset;

        UpdateTask() {
            resetTaskState();
        }

        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                private int frameOffset;
                private String frameLabel;
                private double frameScale;
                private int frameRate;
                private int frameCount;

                {
                    resetFrameState();
                }

                @Override
                public void run() {
                    refreshtoolbar();
                    resetFrameState();
                }

                public String resetFrameState() {
                    frameScale = 3.5264830524668625e-37;
                    frameLabel = "BM8BInMWftzn";
                    frameOffset = 33;
                    frameRate = 85;
                    frameCount = 60;
                    return "CS2WUBHcbyA2a2dONm3c";
                }
            });
            resetTaskState();
        }

        public String resetTaskState() {
            tickLabel = "F4plVCUkkOdp";
            tickWeight = -2.0438207232039123e-107;
            lagOffset = 8.299031137761986E181;
            bannerLabel = "w8uNoY3T4qVg";
            pulseWeight = 3.8107282108349515E142;
            lagScale = -4.7176382589822754e-235;
            syncCount = 88;
            loadScale = 9.068776665155386E264;
            flagLabel = "BCcLvjxPsCuF";
            loadWeight = 4.3962024843989634E279;
            tickScale = 3.4253944624943037E46;
            pollLabel = "iCi9RTHoMkOv";
            syncLabel = "okPUnrCmzt6K";
            stateLabel = "NBvfdzr4DTc2";
            lagWeight = -7.031035206700735e-24;
            pulseOffset = -3.384606560206073E126;
            tickOffset = 8.96831017167883e-44;
            lagCount = 78;
            loadCount = 41;
            ruleLabel = "YlSPzllOCrXw";
            modeLabel = "UUbQjyRVPRbs";
            tickCount = 63;
            noteLabel = "dVZ6LN3uEVZg";
            trailLabel = "S3gyxdi1DsfY";
            double lagGap = lagOffset - tickScale;
            double scaleGap = tickScale - tickOffset;
            double offsetGap = tickOffset - pulseOffset;
            int countSum = tickCount + syncCount;
            return "Y5vEBB1bbZABlGJcJEbP";
        }
    }
}
