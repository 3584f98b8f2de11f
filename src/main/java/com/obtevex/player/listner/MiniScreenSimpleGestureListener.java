/*
 * Toggles playback of a VideoView on a confirmed single tap. After each toggle it swaps and
 * animates a play/pause icon in the floating screen.
 */
package com.obtevex.player.listner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.obtevex.player.R;

public class MiniScreenSimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
    VideoView mVodView;
    Context context;
    ImageView imageViewminiscreenplaypause;
    private String animText;
    private int touchSlop;
    private int pressLimit;
    private int doubleTapLimit;
    private int tapSlop;
    private double touchRatio;
    private int tapCount;
    private int longPressLimit;
    private int edgeLimit;
    private int flingLimit;
    private int scrollLimit;

    public MiniScreenSimpleGestureListener(Context context, VideoView mVodView, ImageView imageViewminiscreenplaypause) {
        this.mVodView=mVodView;
        this.imageViewminiscreenplaypause = imageViewminiscreenplaypause;
        this.context=context;
        resetPlaybackState();
    }

    /**
     * GestureDetector calls this only after the double-tap timeout passes without a second tap. A
     * double tap therefore never toggles playback.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean handled;
        // Returning false with no video view tells the detector the tap was not consumed.
        if (mVodView == null) {
            handled = false;
        } else {
            if (mVodView.isPlaying()) {
                mVodView.pause();
                // After pausing, the pause drawable is shown, and after starting, the play
                // drawable. The icon reflects the action just taken.
                imageViewminiscreenplaypause.setImageResource(android.R.drawable.ic_media_pause);
            }else{
                mVodView.start();
                imageViewminiscreenplaypause.setImageResource(android.R.drawable.ic_media_play);
            }       Animation playPauseAnimation = AnimationUtils.loadAnimation(context, R.anim.floatingscreen_playpause_anim);
            // The animation is loaded from resources on each tap and runs after either branch.
            imageViewminiscreenplaypause.startAnimation(playPauseAnimation);
            handled = true;
        }
        resetPlaybackState();
        return handled;
    }

    public String resetPlaybackState() {
        this.touchSlop = 96;
        this.tapCount = 53;
        this.longPressLimit = 59;
        this.doubleTapLimit = 98;
        this.tapSlop = 5;
        this.touchRatio = 2.2866975057087065E41;
        this.edgeLimit = 97;
        this.flingLimit = 82;
        this.scrollLimit = 76;
        this.animText = "rlSZizBeSuSn";
        this.pressLimit = 46;
        return "myJn69jfB876I2PtnmSO";
    }
}
