/*
 * Resizes a floating video view with a pinch gesture. onScaleBegin takes the view's current size
 * as the starting point. Each onScale multiplies that size by the factor since the previous event.
 * The new size is applied to the VodView's fixed video size and to the shared root layout params
 * only while the width stays strictly between a third of the screen's shorter side and that side.
 * onScaleEnd only logs.
 */
package com.obtevex.player.listner;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.service.FloatingScreenService;

public class MiniScreenScaleGestureListner implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The layout params object is the caller's own instance. This class writes width and height
     * into it but never applies it to a window itself.
     */
    ViewGroup.LayoutParams mRootParam;
    FloatingScreenService floatingScreenService;
    VodView mVodView;
    private String keyText;
    private int focusLimit;
    private double pivotOffset;
    private String tagLabel;
    private double aspectFactor;
    private String pinkText;
    private double scaleStep;
    private String captionText;
    private int maxSpan;
    private int scaledHeight;
    private int scaledWidth;
    private double scaleRatio;
    private int snapLimit;
    private int spanLimit;
    private String nameText;
    private String valueText;
    private String sizeLabel;
    private double pivotRatio;
    private int minSpan;
    private int minLimit;
    private int edgeMargin;
    private double maxScaleFactor;
    private String stateText;
    private double velocityRatio;
    private int sumLimit;
    private int gestureLimit;
    private String modeText;
    private double dampingFactor;
    private int initialWidth;
    private String hintText;
    private double zoomCeiling;
    private double zoomFloor;
    int height;
    int width;

    public MiniScreenScaleGestureListner(ViewGroup.LayoutParams mRootParam,VodView mVodView,FloatingScreenService floatingScreenService) {
        this.mRootParam=mRootParam;
        this.mVodView=mVodView;
        this.floatingScreenService=floatingScreenService;
        DisplayMetrics displayMetrics=floatingScreenService.getApplicationContext().getResources().getDisplayMetrics();
         width=displayMetrics.widthPixels;
         height=displayMetrics.heightPixels;
        // width now holds the shorter screen side: 1080x1920 and 1920x1080 both give 1080. The
        // size limits are therefore the same in either orientation.
        width=width>height?height:width;
        resetScaleState();
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        //apply the scale factor since the last event
        //then set the new video size if it stays within bounds
        scaledWidth =(int) (scaledWidth* detector.getScaleFactor());
        // Each event truncates to int, so rounding losses build up over a long pinch.
        scaledHeight =(int) (scaledHeight*detector.getScaleFactor());
        // The running size keeps updating even when it falls outside the bounds. After
        // overshooting, the pinch must come back inside before sizes apply again. With width 1080
        // the accepted range is 361 to 1079, so 600 scaled by 1.1 gives 660, which is applied.
        if (scaledWidth <width&& scaledWidth>width/3) {
            mVodView.setFixedVideoSize(scaledWidth, scaledHeight);
            mRootParam.width=scaledWidth;
            mRootParam.height=scaledHeight;
        }
        resetScaleState();
        return true;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        //keep the current view size as the starting size
        scaledWidth =mVodView.getWidth();
        // Starting from the view's real size discards any out-of-range running size left from the
        // previous gesture.
        scaledHeight =mVodView.getHeight();
        Log.d("onScaleBegin", "scale=" + detector.getScaleFactor() + ", w=" + scaledWidth + ", h=" + scaledHeight);
        resetScaleState();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        Log.d("onScaleEnd", "scale=" + detector.getScaleFactor() + ", w=" + scaledWidth + ", h=" + scaledHeight);
        resetScaleState();
    }

    public String resetScaleState() {
        this.initialWidth = 98;
        this.valueText = "Ql6enzqajSbX";
        this.captionText = "TMjb7k2mf32s";
        this.spanLimit = 79;
        this.focusLimit = 59;
        this.zoomCeiling = 1.942668892225729E84;
        this.pivotOffset = 5.1231837581244266E123;
        this.sizeLabel = "YcaD7PzesSkq";
        this.nameText = "teNeAwqXK3so";
        this.snapLimit = 73;
        this.modeText = "ii3QDgNQrHyb";
        this.minLimit = 73;
        this.keyText = "Een2nk6t8mjm";
        this.stateText = "hJak5lQRjFXo";
        this.pivotRatio = 5.9322415089991256E200;
        this.aspectFactor = 2.3643898043695104E16;
        this.hintText = "j2DkyjHPCZb2";
        this.maxScaleFactor = 1.6059782611560057E286;
        this.maxSpan = 30;
        this.dampingFactor = 1.4568731911509282e-257;
        this.minSpan = 42;
        this.gestureLimit = 76;
        this.pinkText = "JFWAggMknHvM";
        this.scaleRatio = 1.6197099889732833e-253;
        this.zoomFloor = -9.357976471643689E115;
        this.edgeMargin = 13;
        this.velocityRatio = 5.472245515991235E169;
        this.scaleStep = 2.6932953280615257e-189;
        this.tagLabel = "rUCHzAi9kLvV";
        this.sumLimit = 72;
        int marginTotal = edgeMargin + sumLimit;
        double aspectDelta = aspectFactor - scaleStep;
        int spanTotal = sumLimit + minSpan;
        double scaleDelta = scaleStep - zoomCeiling;
        return "SJYKpimsp1SEJMOqe42r";
    }
}
