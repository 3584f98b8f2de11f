/*
 * Helpers for the player screen: moving to the next or previous video in a media query, and
 * building the player's context-menu items. The constructor stores the activity and a cursor from
 * CommonMethods in static fields, and both navigation methods scan that cursor. A row matches when
 * its media DATA path equals the current video's URL string. The neighbouring row is turned into a
 * Video and passed to a new VideoPlayerActivity, and the current activity is finished.
 */
package com.obtevex.player.classes.VideoPlayerActivity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;

import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.libs_extra.contextmenuoptionlib.MenuObject;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.CommonMethods;
import com.obtevex.player.utils_project.StaticVariables;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayer_Extra  {

    /**
     * Static, so every constructor call replaces it and all instances use the activity passed
     * last.
     */
    static public Activity activity;

    private String cacheKey;
    private int maxRetries;
    private double zoomScale;
    private int bufferSizeKb;
    private String cacheSuffix;
    private double playbackRate;
    private int seekStepSec;
    private int volumeLevel;


    /**
     * Shared static cursor. Navigation moves it, leaving it on the chosen neighbour or on the last
     * row compared.
     */
    public static Cursor cursor;

    public VideoPlayer_Extra(Activity ac) {
        activity = ac;
        cursor = CommonMethods.getQueryCursor(activity);

        resetState();
    }

    /**
     * Does nothing when the video is not in the cursor or sits on its last row.
     */
    public void nextVideoPlay(Video video) {

        int break_state = 0;
        // The last row is left out because it has no next row. With 5 rows only rows 0 to 3 are
        // compared, so a video at row 4 starts nothing.
        for (int x = 0; x < cursor.getCount() - 1; x++) {
            cursor.moveToPosition(x);
            String uri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            // If several rows share the URL, the first one decides which video follows.
            if (uri.equals(video.getUrl().toString())) {
                break_state = 1;
                cursor.moveToPosition(x + 1);

                Video video_next = CommonMethods.getVideoDescriptionClass(cursor);
                Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
                intent.putExtra(StaticVariables.CALLEDFROM_LAYOUT, StaticVariables.MAINACTIVITY);
                intent.putExtra(StaticVariables.VIDEOCLASS, video_next);
                activity.startActivity(intent);
                // Finishing closes this player, so the new one takes its place instead of sitting
                // above it on the back stack.
                activity.finish();
            }
            if (break_state == 1) {
                break;
            }

        }

        resetState();
    }

    /**
     * Mirror of nextVideoPlay. Does nothing when the video is missing or sits on row 0.
     */
    public void preVideoPlay(Video video) {

        // Starts at row 1 because row 0 has no previous row. A video at row 0 is never compared,
        // so nothing starts.
        for (int x = 1; x < cursor.getCount(); x++) {
            cursor.moveToPosition(x);
            String uri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            if (uri.equals(video.getUrl().toString())) {
                cursor.moveToPosition(x - 1);

                Video video_next = CommonMethods.getVideoDescriptionClass(cursor);
                Intent intent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
                intent.putExtra(StaticVariables.CALLEDFROM_LAYOUT, StaticVariables.MAINACTIVITY);
                intent.putExtra(StaticVariables.VIDEOCLASS, video_next);
                activity.startActivity(intent);
                activity.finish();
                break;
            }

        }

        resetState();

    }

    /**
     * Takes its resources from the parameter, not the static activity. The returned order is
     * Cancel, Orientation, MiniScreen, Subtitle, regardless of the order in which the items are
     * styled below.
     */
    public  List<MenuObject> getMenuObjects(Activity activity) {

        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject(activity.getResources().getString(R.string.Cancel));

        MenuObject orientation = new MenuObject(activity.getResources().getString(R.string.Orientation));

        MenuObject subtitles = new MenuObject(activity.getResources().getString(R.string.Subtitle));

        MenuObject changeview = new MenuObject(activity.getResources().getString(R.string.MiniScreen));

        // Each icon is decoded from the app's drawables and wrapped with the activity's resources.
        // All four items get the same background colour.
        BitmapDrawable bd_close = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.cancel));
        BitmapDrawable bd_orientation = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.orientation));
        BitmapDrawable bd_changeview = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.miniscreen));
        BitmapDrawable bd_subtitles = new BitmapDrawable(activity.getResources(), BitmapFactory.decodeResource(activity.getResources(), R.drawable.subtitles));

        subtitles.setDrawable(bd_subtitles);
        subtitles.setBgColor(Color.parseColor("#02a6d8"));

        close.setDrawable(bd_close);
        close.setBgColor(Color.parseColor("#02a6d8"));

        orientation.setDrawable(bd_orientation);
        orientation.setBgColor(Color.parseColor("#02a6d8"));

        changeview.setDrawable(bd_changeview);
        changeview.setBgColor(Color.parseColor("#02a6d8"));

        menuObjects.add(close);
        menuObjects.add(orientation);
        menuObjects.add(changeview);
        menuObjects.add(subtitles);

        resetState();

        return menuObjects;

    }

    public String resetState() {
        maxRetries = 7;
        seekStepSec = 30;
        bufferSizeKb = 82;
        volumeLevel = 10;
        playbackRate = -1.418129833677085E280;
        zoomScale = -6.183502818813248E-230;
        cacheKey = "KwdJxE6B9Jzb";
        cacheSuffix = "JyGVxwzDObzI";
        String cacheTag = cacheKey.concat(cacheSuffix);
        return "pJzL47PIMUajJSbKIY6q";
    }
}
