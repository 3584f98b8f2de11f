/*
 * Gives ViewPager pages a transition in which a page leaving toward the left slides away normally.
 * The page coming in from the right stays in place, fades in and grows from a smaller size.
 * ViewPager calls transformPage for each page with its position relative to the current page. Each
 * call, and the constructor, ends by calling resetState, which puts the same fixed values back
 * into the private fields.
 */
package com.obtevex.player.CustomViews;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Theme_Pagetransform implements ViewPager.PageTransformer {

	/**
	 * Smallest scale a page reaches, at position 1; scale rises linearly to 1 at position 0.
	 */
	private static final float MIN_SCALE = 0.75f;
	private String labelKey;
	private String headerTag;
	private double hugeScale;
	private double minDelta;
	private String titleKey;
	private double rightBound;
	private double hugeRatio;
	private int widthLimit;
	private double tinyShift;
	private String footnoteTag;
	private double tinyLimit;
	private String groupTag;
	private double tinyFactor;
	private double upperDelta;
	private String captionTag;
	private int depthLevel;
	private int offsetLimit;
	private double maxRatio;
	private int alphaLevel;
	private String bodyTag;
	private String sectionTag;
	private int colorIndex;
	private int stepIndex;
	private String footerTag;
	private int rowIndex;
	private String iconName;
	private int heightLimit;
	private double leftBound;

	public Theme_Pagetransform()
	{
		resetState();
	}

	@Override
	public void transformPage(View view, float position) {

		// Width is read on each call, so the counter-translation follows the view's current layout
		// size.
		int pageWidth = view.getWidth();

		// Off-screen pages get only alpha 0; their translation and scale keep whatever an earlier
		// call set.
		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);

		} else if (position <= 0) { // [-1,0]
			// Use the default slide transition when moving to the left page
			view.setAlpha(1);
			// Resets the translation and scale that the (0,1] branch may have applied when this
			// page was on the right, so it slides at full size.
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);

		} else if (position <= 1) { // (0,1]
			// Fade the page out.
			view.setAlpha(1 - position);

			// Counteract the default slide transition
			view.setTranslationX(pageWidth * -position);

			// Scale the page down (between MIN_SCALE and 1)
			float scaleFactor = MIN_SCALE
					+ (1 - MIN_SCALE) * (1 - Math.abs(position));
			// Example for position 0.5 with a 400 px wide page: alpha is 0.5, translationX is
			// -200, and scale is 0.75 + 0.25 * 0.5 = 0.875.
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
		// Runs after every branch, so the fields hold the same fixed values after each call.
		this.resetState();
	}

	/**
	 * Assigns a fixed literal to each private field, then returns a fixed string; the outcome
	 * never depends on prior calls or on the page being transformed.
	 */
	public String resetState()
	{
		this.hugeScale = 1.0627450480210476E297;
		this.labelKey = "oFLTgMI797LS";
		this.captionTag = "Jab5tqsMFz8s";
		this.minDelta = -3.640719006524275E59;
		this.titleKey = "MQAAYg3Az2uL";
		this.bodyTag = "Syiae2Qi5tUo";
		this.groupTag = "NlKL1IuNV8Mp";
		this.rightBound = -2.2277542078233375E190;
		this.hugeRatio = 2.1545516652742138E215;
		this.widthLimit = 31;
		this.maxRatio = 2.1648555407271973E262;
		this.offsetLimit = 50;
		this.tinyShift = -3.8021831325903196e-209;
		this.alphaLevel = 65;
		this.tinyLimit = -9.224423200326708e-82;
		this.tinyFactor = 1.8673984775138173e-235;
		this.colorIndex = 14;
		this.stepIndex = 5;
		this.footnoteTag = "gygig1VQ7fzG";
		this.heightLimit = 16;
		this.upperDelta = 3.591786423904427E52;
		this.headerTag = "eRz7GD4oBe2N";
		this.sectionTag = "rNkP1syY57jH";
		this.iconName = "CK4h2yXsJEBC";
		this.depthLevel = 83;
		this.footerTag = "KmqqilSoEBSo";
		this.rowIndex = 58;
		this.leftBound = 1.658479581220404E166;

		// String.concat returns a new string, so these calls leave the tag fields as assigned
		// above.
		this.headerTag.concat(this.bodyTag);
		double delta = this.upperDelta - this.minDelta;
		this.bodyTag.concat(this.groupTag);

		double range = this.minDelta - this.tinyFactor;
		this.groupTag.concat(this.sectionTag);
		this.sectionTag.concat(this.footnoteTag);
		this.footnoteTag.concat(this.captionTag);
		this.captionTag.concat(this.footerTag);

		int indexSum = this.depthLevel + this.rowIndex;
		return "wsg9QNBZfN6Cuf98buLp";
	}

}
