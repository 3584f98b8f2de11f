/*
 * Prepares the Robolectric host before any activity starts. install grants the app's permissions
 * and registers a media content provider over a video folder. It also gives thumbnails one dark
 * gray bitmap and every played source a fixed duration, and binds billing intents to a service
 * object it returns for the test to steer. prepare plays the decoder's part for a VideoView: it
 * builds a HostPlayer on the view's URI, prepares it and hands it to the view's prepared listener.
 * HostPlayer records subtitle sources and the timed-text listener so a test can push cues itself.
 */
package com.obtevex.player;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import com.android.providers.media.MediaProvider;
import com.android.vending.billing.BillingServiceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start, as a phone would give it: the install's granted permissions, the
 * media store over a folder of videos with its decoder's thumbnails and playback, and Google
 * Play's billing service.
 */
public final class Host {
    /**
     * Duration in milliseconds (95 s) that the media info provider below reports for any data
     * source, and so what prepare copies into the VideoView.
     */
    public static final int VIDEO_DURATION_MS = 95000;

    private Host() {
    }

    public static BillingServiceStandIn install(File videoFolder) {
        Application app = RuntimeEnvironment.getApplication();
        // The billing permission has no Manifest constant, so it is granted by its string name.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.SYSTEM_ALERT_WINDOW, "com.android.vending.BILLING");
        // Settings.canDrawOverlays reads this shadow flag, not the granted SYSTEM_ALERT_WINDOW
        // permission, so it is set on its own.
        ShadowSettings.setCanDrawOverlays(true);

        // The provider answers the app's media queries from this folder, which may be null as
        // Launch passes it; the folder is set before the provider is registered under the media
        // authority.
        MediaProvider.setVideoFolder(videoFolder);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Bitmap thumbnail = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.DKGRAY);
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        // The lambda ignores the data source, so every URI reports VIDEO_DURATION_MS and prepares
        // with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(VIDEO_DURATION_MS, 0));

        BillingServiceStandIn billing = new BillingServiceStandIn(app);
        // Any bindService call with this action and package connects to the returned billing
        // object, which the test keeps in order to decide what is sold.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BillingServiceStandIn.BIND_ACTION).setPackage(BillingServiceStandIn.PACKAGE),
                new ComponentName(BillingServiceStandIn.PACKAGE, "InAppBillingService"), billing);
        return billing;
    }

    /** The decoder has prepared the video that the view plays: its prepared listener gets the player. */
    public static HostPlayer prepare(VideoView videoView) throws IOException {
        HostPlayer player = new HostPlayer();
        // The player opens the URI the app set on the view, so prepare must be called after the
        // app has called setVideoURI.
        player.setDataSource(RuntimeEnvironment.getApplication(), Uri.parse(shadowOf(videoView).getVideoURIString()));
        player.prepare();
        // The duration is copied from the prepared player into the shadow view, so getDuration in
        // the app sees 95000.
        shadowOf(videoView).setDuration(player.getDuration());
        // Calls the listener the app registered, as the decoder would once ready; this throws
        // NullPointerException if the app set none.
        shadowOf(videoView).getOnPreparedListener().onPrepared(player);
        return player;
    }

    /** The device's player: it takes subtitle files and reports their cues to its listener. */
    public static class HostPlayer extends MediaPlayer {
        /**
         * Paths passed to addTimedTextSource, in call order; the override does not load them, so a
         * test checks them here.
         */
        public final List<String> timedTextSources = new ArrayList<>();
        /**
         * The listener the app set, kept so a test can call onTimedText itself with its own cues.
         */
        public OnTimedTextListener timedTextListener;

        @Override
        public void addTimedTextSource(String path, String mimeType) {
            timedTextSources.add(path);
        }

        @Override
        public TrackInfo[] getTrackInfo() {
            // An empty array, so app code that walks the track info finds no track to select.
            return new TrackInfo[0];
        }

        @Override
        public void setOnTimedTextListener(OnTimedTextListener listener) {
            timedTextListener = listener;
        }
    }
}
