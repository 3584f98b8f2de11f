/*
 * Builds a frameless, full-screen menu from a parcelled MenuParams. newInstance stores the params
 * in the fragment arguments, and onCreateView reads them back to lay out one row per menu object
 * in a right-aligned column, starting each row's flip-in animation. Every row shares the listener
 * set through setItemClickListener; a row reports its index and then dismisses. Taps on the empty
 * area also dismiss when the params allow it.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces.OnMenuItemClickListener;
import com.yalantis.contextmenu.lib.HesitateInterpolator;

import java.util.List;

/**
 * Full-screen dialog that shows the menu objects of its MenuParams as a column of items at the
 * top right, each as tall as the action bar. The items turn in after the animation delay; a tap on
 * an item reports its position and closes the menu.
 */
public class ContextMenuDialogFragment extends DialogFragment {
    /**
     * newInstance stores the params under this key and onCreateView reads them back with it, so
     * both must use the same key.
     */
    private static final String BUNDLE_MENU_PARAMS = "BUNDLE_MENU_PARAMS";

    /**
     * Held only in this field and not in the arguments, so it can be null when a row is tapped;
     * the row handler checks for that.
     */
    private OnMenuItemClickListener mItemClickListener;

    public static ContextMenuDialogFragment newInstance(MenuParams menuParams) {
        ContextMenuDialogFragment fragment = new ContextMenuDialogFragment();
        Bundle args = new Bundle();
        // The params travel in the arguments so that onCreateView can read them back when the view
        // is built.
        args.putParcelable(BUNDLE_MENU_PARAMS, menuParams);
        fragment.setArguments(args);
        return fragment;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be in place before the dialog is created; the
        // translucent, frameless theme lets the rows float over the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MenuParams params = getArguments().getParcelable(BUNDLE_MENU_PARAMS);
        FrameLayout root = new FrameLayout(getActivity());
        root.setFitsSystemWindows(params.isFitsSystemWindow());
        root.setClipToPadding(params.isClipToPadding());
        // The root covers the whole dialog, and rows have their own click listeners, so only taps
        // outside the rows reach this one.
        if (params.isClosableOutside()) {
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        List<MenuObject> menuObjects = params.getMenuObjects();
        for (int i = 0; i < menuObjects.size(); i++) {
            View item = itemView(menuObjects.get(i), i, params.getActionBarSize());
            column.addView(item);
            // Rows start edge-on at -90 degrees so they stay hidden during the start delay instead
            // of showing flat before they turn in.
            item.setRotationX(-90);
            ObjectAnimator animator = ObjectAnimator.ofObject(item, "rotationX", new FloatEvaluator(), -90f, 0f);
            animator.setInterpolator(new HesitateInterpolator());
            // Every row gets the same delay and duration, so all rows turn in together.
            animator.setStartDelay(params.getAnimationDelay());
            animator.setDuration(params.getAnimationDuration());
            animator.start();
        }
        return root;
    }

    private View itemView(MenuObject menuObject, final int position, int actionBarSize) {
        LinearLayout item = new LinearLayout(getActivity());
        item.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        item.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(getActivity());
        title.setText(menuObject.getTitle());
        title.setTextColor(Color.BLACK);
        // Padding scales with the action bar size: 168 px gives 56 px on each side of the title
        // (integer division).
        title.setPadding(actionBarSize / 3, 0, actionBarSize / 3, 0);
        item.addView(title);
        ImageView icon = new ImageView(getActivity());
        icon.setImageDrawable(menuObject.getDrawable());
        icon.setBackgroundColor(menuObject.getBgColor());
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Icon padding is a fifth of the size: with 168 px each side gets 33, leaving a 102 px
        // area where CENTER_INSIDE fits the drawable.
        icon.setPadding(actionBarSize / 5, actionBarSize / 5, actionBarSize / 5, actionBarSize / 5);
        // The square icon of actionBarSize sets the row's height, since the title only wraps its
        // text.
        item.addView(icon, new LinearLayout.LayoutParams(actionBarSize, actionBarSize));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The captured index is the row's place in getMenuObjects, counted from 0, and
                    // the listener runs before dismiss.
                    mItemClickListener.onMenuItemClick(v, position);
                }
                dismiss();
            }
        });
        return item;
    }
}
