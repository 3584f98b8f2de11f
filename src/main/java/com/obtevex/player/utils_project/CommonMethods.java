/*
 * Static helpers that read the device's videos and apply a saved theme. getQueryCursor asks the
 * MediaStore for every external video with all columns. The caller moves that cursor onto a row
 * and passes it to getVideoDescriptionClass, which copies the path, name, album, resolution,
 * category, artist and description into a Video. resetcount gives the cursor's row count, or 0
 * when it cannot be read. setWindowsBackground reads a drawable id from shared preferences and
 * paints the activity's root view with it.
 */
package com.obtevex.player.utils_project;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obtevex.player.R;
import com.obtevex.player.classes.Video;

public class CommonMethods {
	
	/*
	 * 		List of methods usually used by other activities.Mostly getting info
	 * 		about cursor objects or cursor itself of media files.
	 * 		
	 */

	private double ratioFirst;
	private int baseCount;
	private String tokenA;
	private int groupCount;
	private double ratioSecond;
	private String tokenB;
	private double ratioThird;
	private double ratioFourth;
	private double ratioFifth;
	private double ratioSixth;
	private String tokenC;
	private double ratioSeventh;
	private String tokenD;
	private int levelCount;
	private String tokenE;
	private String tokenF;
	private String tokenG;
	private int weightCount;
	private double ratioEighth;
	private String tokenH;
	
	public CommonMethods(){
		initSettings();
	}

	/**used for shared preferences**/
	static SharedPreferences sharedpreferences;
	
	/**Intention:Setting theme background from sharedpref**/
	public static void setWindowsBackground(Activity currentActivity){
		// The preferences file is reopened on every call, and the static field keeps only the
		// handle from the most recent call.
		sharedpreferences = currentActivity.getSharedPreferences(StaticVariables.SHAREDPREF, Context.MODE_PRIVATE);
		// The stored int is used directly as a drawable resource id, with themeone when no theme
		// was saved. The activity must already have a content view that contains linear_toparent,
		// or findViewById returns null and this call throws.
		currentActivity.findViewById(R.id.linear_toparent).setBackgroundResource(sharedpreferences.getInt(StaticVariables.THEMESELECT, R.drawable.themeone));
	}
	
	/**Intention:Get Video from cursor**/
	public static Video getVideoDescriptionClass(Cursor cursor){
		  // Reads whichever row the cursor is on, so the caller must first move it to a valid row.
		  // Each getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks that
		  // column.
		  String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
	      Video video = new Video(videoPath);
	      video.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
	      video.setAlbum(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM)));
	      video.setResolution(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)));
	      video.setCategory(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.CATEGORY)));
	      video.setArtist(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST)));
	      video.setDescription(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DESCRIPTION)));
	      return video;
	}

	/**Intention:Get cursor for video files**/
	public static Cursor getQueryCursor(Activity activity){
		Uri dirPath = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = activity.getContentResolver();
        // A null projection, selection and sort order return every column of every external video
        // in the provider's default order. ContentResolver.query may return null, and the caller
        // owns the cursor and must close it.
        Cursor cursor = resolver.query(dirPath, null, null, null, null);
        return cursor;
	}
	
	/**Intention:Get cursor count, 0 on failure**/
	public static int resetcount(Cursor cursor){
		int cursorCount=0;
		try {
			// A null cursor throws NullPointerException here, which is caught, so 0 is returned;
			// any other exception from getCount also gives 0.
			cursorCount=(cursor.getCount());
		} catch (Exception e) {
		}
		return cursorCount;
	}

	/**Intention:No use**/
	public String initSettings() {
tokenE = "nxketMdX9A9b";
tokenB = "EWhYI517iX5m";
tokenG = "jdqVoP2BOD1z";
ratioFirst = -6.450718131094249e-298;
tokenF = "H2joGKqXXuOU";
ratioThird = 7.216464717248928e-50;
levelCount = 99;
tokenH = "vuwjCtrgT39o";
ratioFourth = -3.068803694902633E150;
ratioSecond = 4.3400752622178493E52;
ratioSeventh = 1.9450854229129654E180;
tokenD = "km9T8fM1nGWX";
weightCount = 20;
groupCount = 30;
ratioSixth = -2.734170757333649e-304;
tokenA = "L2ptMu2bRfiP";
baseCount = 49;
tokenC = "KT8gzS1W9Lmh";
ratioEighth = -1.5392013004868911e-288;
ratioFifth = -5.778781361846426E185;

tokenD.concat(tokenB);
double valueResult = ratioSecond - ratioFifth;
tokenB.concat(tokenA);
int totalCount = baseCount + weightCount;
double differenceResult = ratioFifth - ratioFourth;
return "oUFVq7shhxhUOV2A5bpN";
	}
}
