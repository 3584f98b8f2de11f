/*
 * Extends VideoView with a method that pins the size of the underlying drawing surface. Every
 * constructor and setFixedVideoSize call initState, which sets the two private fields to fixed
 * values.
 */
package com.obtevex.player.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class VodView extends VideoView {

	private String sourceUrl;
	private double zoomLevel;

	public VodView(Context context) {
		super(context);
		initState();
	}

	public VodView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
	}

	public VodView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initState();
	}

	public String initState()
	{
		this.sourceUrl = "GpSNqunsRedz";
		this.zoomLevel = -1.3625471488026082e-106;
		return "FEA7UBc1sLiNMeHO4N5R";
	}

	/**
	 * Passes the size to the SurfaceHolder, so the surface buffer keeps these dimensions rather
	 * than following the view's own size.
	 */
	public void setFixedVideoSize(int width, int height) {
		getHolder().setFixedSize(width, height);
		initState();
	}

}
