/*
 * Opens a media query cursor for an activity and keeps the cursor, its row count and the activity
 * in static fields that every instance and the static methods share. A click at a position moves
 * the cursor to that row, builds a Video from it and starts the player activity with it. A delete
 * removes that row's file through the MediaStore content uri, then closes and reruns the query so
 * that the cursor and count reflect the removal. An instance must be constructed before either
 * call, since both read the static cursor and activity.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obtevex.player.classes.Video;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.CommonMethods;
import com.obtevex.player.utils_project.StaticVariables;

public class MainActivityAdapterExtra {
    /**
     * Row count of the current cursor, recomputed each time the cursor is replaced.
     */
    public static int count;
    /**
     * Because this is static, each new instance replaces the activity that later calls use,
     * including the static delete.
     */
    static Activity activity;
    public static Cursor cursor;

    public MainActivityAdapterExtra(Activity instance){
        activity = instance;
        // The shared cursor of an earlier instance is closed before it is replaced.
        if (cursor != null) {
            cursor.close();
        }
        cursor = CommonMethods.getQueryCursor(activity);
        count = resetcount();
        resetExtraState();
    }
    public void onitemclick(int position){
        System.gc();

        // The position is a cursor row index, so it must lie between 0 and count minus 1.
        cursor.moveToPosition(position);

        Video videoclass = CommonMethods.getVideoDescriptionClass(cursor);
        Intent videoplayerintent = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
        // Sends the MAINACTIVITY marker under CALLEDFROM_LAYOUT and the Serializable Video under
        // VIDEOCLASS.
        videoplayerintent.putExtra(StaticVariables.CALLEDFROM_LAYOUT,
                StaticVariables.MAINACTIVITY);
        videoplayerintent.putExtra(StaticVariables.VIDEOCLASS,
                videoclass);
        activity.startActivity(videoplayerintent);
        resetExtraState();
    }
    public static void onitemclickdelete(int position){

        System.gc();

        cursor.moveToPosition(position);

        // The row's _ID, combined with the "external" volume, gives the content uri of that single
        // file.
        int idcolumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
        long id = cursor.getLong(idcolumn);

            //delete item
                Uri uri = MediaStore.Files.getContentUri("external", id);
                ContentResolver resolver = activity.getApplicationContext()
                        .getContentResolver();
                resolver.delete(uri, null, null);

                // After the delete the old cursor is stale, so it is closed, the query runs again
                // and count is recomputed from it.
                cursor.close();
                cursor = CommonMethods.getQueryCursor(activity);
                // With 10 rows and one successful delete, the new query returns 9 rows and count
                // becomes 9.
                count = resetcount();

    }
    /**
     * Returns 0 when getCount throws, for example when the cursor is null; the local count shadows
     * the static field, which callers assign from the result.
     */
    public static int resetcount(){
        int count = 0;
        try {
            count = cursor.getCount();
        } catch (Exception e) {
        }
        return count;
    }
private String scratchString1;

private String scratchString2;

private String scratchString3;

private String scratchString4;

private String scratchString5;

private String scratchString6;

private int scratchInt1;

private int scratchInt2;

private int scratchInt3;

private int scratchInt4;

private int scratchInt5;

private int scratchInt6;

private int scratchInt7;

private int scratchInt8;

private int scratchInt9;

private int scratchInt10;

private double scratchDouble1;

private double scratchDouble2;

private double scratchDouble3;

private double scratchDouble4;

private double scratchDouble5;

private double scratchDouble6;
// Assigns fixed values to the scratch fields; callers ignore the result.
public String resetExtraState(){
this.scratchInt6 = 3 * 11; 
this.scratchDouble2 = 1.1656013353354374E86; 
this.scratchInt5 = 56; 
this.scratchInt10 = 13; 
this.scratchDouble4 = 1.3555799241203723E-181; 
this.scratchString5 = "XaXTmmDRpzLG" ; 
this.scratchInt4 = 28-0; 
this.scratchString4 = "Sf54a6Acyrwe" ; 
this.scratchString6 = "UWyo1pDbrsi5" ; 
this.scratchDouble6 = 2.5495624686265645E-218 - 0.0D; 
this.scratchInt2 = 5-0; 
this.scratchInt7 = 85; 
this.scratchString1 = "qk6fgSGEMKHW" ; 
this.scratchInt3 = 19; 
this.scratchString2 = "qsWuy3bhRUpl" ; 
this.scratchDouble3 = 1.6780607764731423E248+0; 
this.scratchInt8 = 70; 
this.scratchInt1 = 67; 
this.scratchString3 = "aZAyGmD8xbTK" ; 
this.scratchDouble1 = -4.286202717308531E-100; 
this.scratchInt9 = 82; 
this.scratchDouble5 = 4.7556842945071726E-91; 
scratchString1.concat(scratchString3); 
int sum = this.scratchInt4 + this.scratchInt3; 
scratchString3.concat(scratchString4); 
return "JUyLnvWMw7xTWUaftoX9" ;
      }
}
