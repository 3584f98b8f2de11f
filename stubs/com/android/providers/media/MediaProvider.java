/*
 * Stand-in for the device's media store (a phone's part, not this app's): a ContentProvider for
 * the "media" authority that serves the video files of one folder as MediaStore rows. The host
 * names the folder with setVideoFolder; without one the device has no videos. Deleting
 * MediaStore.Files.getContentUri("external", id) deletes that file.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaProvider extends ContentProvider {

    private static final String[] COLUMNS = {
            MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.ALBUM, MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.CATEGORY, MediaStore.Video.Media.DESCRIPTION, MediaStore.Video.Media.RESOLUTION
    };
    private static final List<String> VIDEO_ENDINGS = Arrays.asList(".mp4", ".3gp", ".mkv", ".webm", ".avi", ".mov", ".m4v");

    private static File videoFolder;

    public static void setVideoFolder(File folder) {
        videoFolder = folder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The videos of the folder, sorted by name, so that a row's id is its place in the list plus one. */
    private static List<File> videos() {
        List<File> videos = new ArrayList<>();
        File[] files = videoFolder == null ? null : videoFolder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                for (String ending : VIDEO_ENDINGS) {
                    if (name.endsWith(ending) && file.isFile()) {
                        videos.add(file);
                        break;
                    }
                }
            }
        }
        return videos;
    }

    private static Object[] row(long id, File file) {
        return new Object[]{id, file.getAbsolutePath(), file.length(), file.getName(), null, null, null, null, null};
    }

    /** Answers every column, or the projection; the only selection it takes is "_display_name=?". */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        int[] sources = new int[columns.length];
        for (int c = 0; c < columns.length; c++) {
            sources[c] = Arrays.asList(COLUMNS).indexOf(columns[c]);
        }
        List<File> videos = videos();
        for (int i = 0; i < videos.size(); i++) {
            File file = videos.get(i);
            // Any selection other than "_display_name=?" drops every row here, and sortOrder is
            // ignored. The real media provider applies any SQL selection and sort order.
            if (selection != null && !(selection.replace(" ", "").equals(MediaStore.Video.Media.DISPLAY_NAME + "=?")
                    && file.getName().equals(selectionArgs[0]))) {
                continue;
            }
            Object[] all = row(i + 1, file);
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                values[c] = sources[c] < 0 ? null : all[sources[c]];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = Long.parseLong(uri.getLastPathSegment());
        List<File> videos = videos();
        if (id < 1 || id > videos.size()) {
            return 0;
        }
        return videos.get((int) id - 1).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
