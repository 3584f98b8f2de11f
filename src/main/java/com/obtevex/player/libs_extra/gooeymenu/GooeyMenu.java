package com.obtevex.player.libs_extra.gooeymenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obtevex.player.R;

/**
 * Round menu button in the bottom right corner of the view. A tap on it opens the menu, which
 * shows its items on an arc around the button, or closes it again. A tap on an open item reports
 * its number, counted from 1 in the order of the menu_labels attribute, and closes the menu.
 */
public class GooeyMenu extends View {
    private static final int[] ITEM_COLORS = {
            Color.parseColor("#7B1FA2"), Color.parseColor("#0277BD"), Color.parseColor("#2E7D32"),
            Color.parseColor("#EF6C00"), Color.parseColor("#C62828")
    };

    public interface GooeyMenuInterface {
        void menuOpen();

        void menuClose();

        void menuItemClicked(int menuNumber);
    }

    private final String[] mLabels;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private GooeyMenuInterface mListener;
    private boolean mOpen;

    public GooeyMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GooeyMenu);
        // menu_labels must name a string array. Without it the id is 0 and getStringArray throws.
        mLabels = getResources().getStringArray(a.getResourceId(R.styleable.GooeyMenu_menu_labels, 0));
        a.recycle();
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * mDensity);
    }

    public void setOnMenuListener(GooeyMenuInterface listener) {
        mListener = listener;
    }

    private float buttonRadius() {
        return 28 * mDensity;
    }

    private float itemRadius() {
        return 26 * mDensity;
    }

    private float centerX() {
        // The button centre sits 16dp plus its radius in from the edge. At density 2 and width 720
        // that is 720 - 32 - 56 = 632.
        return getWidth() - 16 * mDensity - buttonRadius();
    }

    private float centerY() {
        return getHeight() - 16 * mDensity - buttonRadius();
    }

    /** Item i sits on a quarter circle above and left of the button, from straight up to straight left. */
    private float[] itemCenter(int i) {
        // With n labels, item i sits at i/(n-1) of a right angle, so 3 labels give 0°, 45° and
        // 90°. The max(1, …) keeps a single label from dividing by zero and puts it straight up.
        double angle = Math.PI / 2 * i / Math.max(1, mLabels.length - 1);
        // The arc reaches the nearer view edge less one item radius, so the outermost item just
        // touches that edge.
        float distance = Math.min(centerX(), centerY()) - itemRadius();
        return new float[]{(float) (centerX() - distance * Math.sin(angle)), (float) (centerY() - distance * Math.cos(angle))};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mOpen) {
            for (int i = 0; i < mLabels.length; i++) {
                float[] c = itemCenter(i);
                // The five colours repeat from the sixth item on.
                drawCircle(canvas, c[0], c[1], itemRadius(), ITEM_COLORS[i % ITEM_COLORS.length], mLabels[i]);
            }
        }
        drawCircle(canvas, centerX(), centerY(), buttonRadius(), mOpen ? Color.parseColor("#37474F") : Color.parseColor("#02A6D8"),
                mOpen ? "Close" : "Menu");
    }

    private void drawCircle(Canvas canvas, float x, float y, float radius, int color, String word) {
        mPaint.setColor(color);
        canvas.drawCircle(x, y, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // Shifting by half of descent + ascent centres the text vertically on y.
        canvas.drawText(word, x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }

    private static boolean inside(float x, float y, float cx, float cy, float radius) {
        return (x - cx) * (x - cx) + (y - cy) * (y - cy) <= radius * radius;
    }

    /** Takes only touches on the button or, when open, on an item, so the list below keeps the rest. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A hit of 0 means the button, i + 1 means item i, and -1 means nothing. The button is
        // tested first, so where the two overlap the button wins.
        int hit = inside(x, y, centerX(), centerY(), buttonRadius()) ? 0 : -1;
        for (int i = 0; mOpen && hit < 0 && i < mLabels.length; i++) {
            float[] c = itemCenter(i);
            if (inside(x, y, c[0], c[1], itemRadius())) {
                hit = i + 1;
            }
        }
        if (hit < 0) {
            // Returning false lets touches outside the button and items pass to the views below.
            return false;
        }
        // Returning true on ACTION_DOWN is what brings the later ACTION_UP here. The toggle
        // happens only on UP, at the UP position.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Items can be hit only while open, so an item tap always closes the menu.
            mOpen = !mOpen;
            invalidate();
            if (mListener != null) {
                // menuItemClicked is called before menuClose.
                if (hit > 0) {
                    mListener.menuItemClicked(hit);
                }
                if (mOpen) {
                    mListener.menuOpen();
                } else {
                    mListener.menuClose();
                }
            }
        }
        return true;
    }
}
