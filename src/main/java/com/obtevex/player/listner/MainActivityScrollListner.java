/*
 * Moves the toolbar and a menu button as a RecyclerView scrolls. On each scroll event it estimates
 * the list's total vertical offset from the first visible child. It then shifts the toolbar up by
 * half that offset, slides the menu button right by a third of it, and fades the button out over
 * one title-bar height. The constructor looks the views up with findViewById, so it must run after
 * the activity's layout holding toolbar and gooey_menu is set.
 */
package com.obtevex.player.listner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtevex.player.R;

public class MainActivityScrollListner extends RecyclerView.OnScrollListener {

    private double maxScale;
    private String titleText;
    int toolbarTitleLeftMargin;
    private String tagText;
    private double minOffset;
    private double maxOffset;
    private String subtitleText;
    private String labelText;
    private String footerText;
    private double scrollRatio;
    private int phaseA;
    private double threshold;
    private int phaseB;
    /**
     * minHeaderTranslation is the negated title-bar height; its negation serves as the distance
     * over which the button fades.
     */
    int minHeaderTranslation,headerHeight;
    Activity activity;
    View headerView,headermenubutton;
    private int counter;

    public MainActivityScrollListner(Activity activity){
        this.activity=activity;
        headerHeight=activity.getResources().getDimensionPixelSize(R.dimen.titlebarheight);
        minHeaderTranslation=-headerHeight;
        headerView = activity.findViewById(R.id.toolbar);
        headermenubutton = activity.findViewById(R.id.gooey_menu);
        refreshState();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        refreshState();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int scrollY = getScrollY(recyclerView);
        // Integer math halves the offset, so scrollY 101 gives 202/4 = 50. The max with 0 means a
        // negative estimate never pushes the toolbar down.
        headerView.setTranslationY(-Math.max(0,scrollY*2/4));
        // This reduces to scrollY divided by the header height, so with height 56 and scrollY 28
        // it is 1 - 28/56 = 0.5. It is not clamped and passes 1 once scrollY exceeds the header
        // height.
        float offset = 1 - ((float) (-minHeaderTranslation - scrollY) / -minHeaderTranslation);
        // Integer division, so scrollY 100 slides the button 33 pixels right.
        headermenubutton.setTranslationX(Math.max(0,scrollY/3));

        System.out.println("offset"+offset );
        // Alpha is 1 - offset, so the button is half faded at half a header height of scroll and
        // reaches 0 at a full header height.
        headermenubutton.setAlpha(1 -offset);
        refreshState();
    }

    /**
     * The RecyclerView doesn't report its total vertical scroll offset,
     * so it is estimated from the first visible child.
     *
     * @return estimated total scroll offset in pixels
     */
    public int getScrollY(RecyclerView recyclerView) {
        int totalScrollY = 0;

        View child = recyclerView.getChildAt(0);
        if (child != null) {
            int firstVisiblePosition = recyclerView.getChildAdapterPosition(child);
            int top = child.getTop();
            int headerSmall = 0;
            // Once the first visible item is at position 1 or later, a full header height is added
            // to the estimate.
            if (firstVisiblePosition >= 1) headerSmall = headerHeight;

            // Every earlier item is taken to be as tall as the current first child. For example,
            // position 3, height 200, top -50 and header 56 give 50 + 600 + 56 = 706. An empty
            // list leaves the result at 0.
            int scrolledItemY = (firstVisiblePosition * child.getHeight());
            totalScrollY = -top + scrolledItemY + headerSmall;
        }
        refreshState();
        return totalScrollY;
    }

    public String refreshState() {
        this.tagText = "NUpw48ySVbVK";
        this.titleText = "z8F6fmxQAP8B";
        this.maxOffset = 2.033030929559469E282;
        this.labelText = "sMBOrgLTXRSE";
        this.counter = 42;
        this.scrollRatio = 4.245972553494124e-248;
        this.subtitleText = "jJ8gEQd772cd";
        this.phaseA = 31;
        this.minOffset = 5.351097043477547e-197;
        this.threshold = -1.6424786223439903E194;
        this.phaseB = 22;
        this.maxScale = 8.222608697118749E288;
        this.footerText = "UF7b1rSvaLrW";
        double valueDiff = minOffset - maxOffset;
        double gapDiff = maxOffset - threshold;
        String titleTag = titleText.concat(labelText);
        int phaseTotal = phaseA + phaseB;
        return "CQss6Y38MoO3m3OCkyq8";
    }
}
