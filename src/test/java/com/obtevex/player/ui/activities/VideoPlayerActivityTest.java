/*
 * Runs VideoPlayerActivity under Robolectric on video files made by AppTestBase, reaching it
 * through either a tapped list row or another app's view intent. Each test builds the screen with
 * play and then works it through real views: touches on the video view, toolbar and menu clicks,
 * the subtitle dialog, and the MediaController's listeners reached by reflection. Host.prepare
 * reports the video as prepared and returns the host player. The caption tests read that player's
 * timed-text sources and drive its listener.
 */
package com.obtevex.player.ui.activities;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.TextView;

import com.obtevex.player.AppTestBase;
import com.obtevex.player.Host;
import com.obtevex.player.R;
import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.classes.Video;
import com.obtevex.player.listner.FullScreenTouchListner;
import com.obtevex.player.service.FloatingScreenService;
import com.obtevex.player.utils_project.StaticVariables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class VideoPlayerActivityTest extends AppTestBase {

    private static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static VodView videoView(VideoPlayerActivity player) {
        return (VodView) player.findViewById(R.id.fragmentvideoplayer_videoview);
    }

    /**
     * setup takes the activity through create, start and resume; idle is called before returning,
     * so the checks see the screen after its queued start-up work.
     */
    private static ActivityController<VideoPlayerActivity> play(Intent intent) {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** The width that the touch listener splits in halves. */
    private static int screenWidth(VideoPlayerActivity player) {
        // The drag tests use x values of 10 and width - 10, which lie well inside the left half
        // (brightness) and the right half (volume).
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        player.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static void openSubtitles(VideoPlayerActivity player) {
        // Opens the subtitle dialog for the video view, with textViewtitle as the view where cues
        // are written.
        player.videoPlayer_extras_subtitles.subtitlesDialog(videoView(player), (TextView) player.findViewById(R.id.textViewtitle));
    }

    /** Switches captions on in the open subtitle dialog and closes it. */
    private static void captionsOn(VideoPlayerActivity player) {
        ((android.widget.Switch) player.videoPlayer_extras_subtitles.dialog.findViewById(R.id.switchcaption)).setChecked(true);
        // The caption tests read the newly added timed-text source only after this dismiss and the
        // idle that follows it.
        player.videoPlayer_extras_subtitles.dialog.dismiss();
        idle();
    }

    /** The decoder reports a cue: it shows under the video. */
    private static void assertCueShows(VideoPlayerActivity player, Host.HostPlayer decoder) {
        // Calls the listener the activity set on the decoder with a cue, as playback would, and
        // the text reaches textViewtitle after idle.
        decoder.timedTextListener.onTimedText(decoder, new android.media.TimedText("Hello there", null));
        idle();
        assertEquals("Hello there", text(player, R.id.textViewtitle));
    }

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event at (x, y) with zero times; it is recycled after dispatch because
        // obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void playsTheTappedVideoWithItsDetailsInPortrait() throws Exception {
        // videos(2) makes two files, and row 1 plays the first of them, files.get(0), named
        // video00.mp4.
        List<File> files = videos(2);
        VideoPlayerActivity player = play(tapRow(1)).get();

        assertEquals(files.get(0).getAbsolutePath(), shadowOf(videoView(player)).getVideoURIString());
        assertEquals("video00.mp4", text(player, R.id.textViewtoolbarvideotitle));
        assertEquals("video00.mp4", text(player, R.id.fragmentvideodescription_titletextview));
        // Before the player is prepared the length is unknown and shows as --:--.
        assertEquals("Duration: --:--", text(player, R.id.fragmentvideodescription_durationtextview));
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.fragment_videodetails).isVisible());

        Host.prepare(videoView(player));
        // Once Host.prepare reports the player prepared, the details fragment shows the length it
        // reads, 01:35.
        assertEquals("Duration: 01:35", text(player, R.id.fragmentvideodescription_durationtextview));
    }

    @Test
    public void landscapeIsFullScreenWithoutDetails() throws Exception {
        videos(1);
        Intent intent = tapRow(1);
        // The qualifier is set after the intent is made but before the activity is built, so the
        // activity is created in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        VideoPlayerActivity player = play(intent).get();

        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.fragment_videodetails).isHidden());
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void withoutWriteSettingsItOpensThatSettingsScreen() throws Exception {
        videos(1);
        Intent intent = tapRow(1);
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED for OP_WRITE_SETTINGS makes the write-settings check fail before play
        // starts the screen.
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityController<VideoPlayerActivity> controller = play(intent);
        VideoPlayerActivity player = controller.get();

        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
        // Without the permission the activity sends the user to the settings screen and lays out
        // no video view.
        assertNull(player.findViewById(R.id.fragmentvideoplayer_videoview));

        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming with the permission now granted makes the screen set itself up and
        // start playback.
        controller.pause().resume();
        idle();
        assertTrue(videoView(player).isPlaying());
        assertEquals("video00.mp4", text(player, R.id.textViewtoolbarvideotitle));
    }

    @Test
    public void rotatingKeepsThePosition() throws Exception {
        videos(1);
        ActivityController<VideoPlayerActivity> controller = play(tapRow(1));
        videoView(controller.get()).seekTo(42000);
        // The first instance's touch listener is kept so that its timer can be checked after that
        // instance is gone.
        FullScreenTouchListner touchListener = (FullScreenTouchListner) shadowOf(videoView(controller.get())).getOnTouchListener();

        // recreate destroys this instance and builds a new one from its saved state, the same path
        // a rotation takes.
        controller.recreate();
        idle();

        assertEquals(42000, videoView(controller.get()).getCurrentPosition());
        // java.util.Timer.schedule throws IllegalStateException once the timer is cancelled, so
        // only a timer that was left running reaches fail.
        try {
            touchListener.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the closed screen's toolbar timer still runs");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void playsAVideoThatAnotherAppOpensWithItsSubtitles() throws Exception {
        File file = videos(1).get(0);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/mp4");
        // Resolving the view intent through the package manager checks that the manifest routes
        // video/mp4 file URIs to this activity.
        ActivityInfo answering = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        assertEquals(VideoPlayerActivity.class.getName(), answering.name);

        VideoPlayerActivity player = play(view).get();

        assertEquals(Uri.fromFile(file).toString(), shadowOf(videoView(player)).getVideoURIString());
        // A video opened by another app plays with the details fragment hidden.
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.fragment_videodetails).isHidden());

        Host.HostPlayer decoder = Host.prepare(videoView(player));
        openSubtitles(player);
        captionsOn(player);
        // With no subtitle file picked, the first timed-text source added is the bundled one,
        // whose path ends in /jin.
        assertTrue(decoder.timedTextSources.get(0).endsWith("/jin"));
        assertCueShows(player, decoder);
    }

    @Test
    public void dragsSeekAndSetVolumeAndBrightnessAndATapTogglesTheController() throws Exception {
        videos(1);
        VideoPlayerActivity player = play(tapRow(1)).get();
        VodView video = videoView(player);
        int width = screenWidth(player);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // Brightness is set to a known start value here and volume just before its drag, so each
        // drag's effect shows as a difference.
        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);

        // A 100 px rightward drag with a 5 px drift seeks from 0 to 3000 ms.
        touch(video, MotionEvent.ACTION_DOWN, 100, 100);
        touch(video, MotionEvent.ACTION_MOVE, 200, 105);
        touch(video, MotionEvent.ACTION_UP, 200, 105);
        assertEquals(3000, video.getCurrentPosition());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A 30 px upward drag near the right edge raises the music volume by one step, from 5 to
        // 6.
        touch(video, MotionEvent.ACTION_DOWN, width - 10, 300);
        touch(video, MotionEvent.ACTION_MOVE, width - 10, 270);
        touch(video, MotionEvent.ACTION_UP, width - 10, 270);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A 10 px upward drag near the left edge raises brightness by 10, from 100 to 110.
        touch(video, MotionEvent.ACTION_DOWN, 10, 300);
        touch(video, MotionEvent.ACTION_MOVE, 10, 290);
        touch(video, MotionEvent.ACTION_UP, 10, 290);
        assertEquals(110, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // The MediaController is a private field, so it is read by reflection; a plain touch down
        // then flips whether it is shown.
        MediaController controller = ReflectionHelpers.getField(player, "controller");
        boolean showing = controller.isShowing();
        touch(video, MotionEvent.ACTION_DOWN, 100, 100);
        assertNotEquals(showing, controller.isShowing());
    }

    @Test
    public void smallDragsChangeNothingAndTimesShowHoursOnlyWhenThereAreAny() throws Exception {
        videos(1);
        VideoPlayerActivity player = play(tapRow(1)).get();
        VodView video = videoView(player);
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
        int width = screenWidth(player);

        // A 19 px sideways drag on each half, then a 19 px upward drag on the right half; all are
        // too short to seek or to change a level.
        for (float x : new float[]{10, width - 10}) {
            touch(video, MotionEvent.ACTION_DOWN, x, 300);
            touch(video, MotionEvent.ACTION_MOVE, x + 19, 302);
            touch(video, MotionEvent.ACTION_UP, x + 19, 302);
        }
        touch(video, MotionEvent.ACTION_DOWN, width - 10, 300);
        touch(video, MotionEvent.ACTION_MOVE, width - 10, 281);
        touch(video, MotionEvent.ACTION_UP, width - 10, 281);

        assertEquals(0, video.getCurrentPosition());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(100, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // getTime gives mm:ss below an hour and hh:mm:ss from an hour on: 3599000 ms is 59 min 59
        // s, while 3725000 ms is 1 h 2 min 5 s.
        assertEquals("00:05", player.videoPlayer_extras_subtitles.getTime(5000));
        assertEquals("59:59", player.videoPlayer_extras_subtitles.getTime(3599000));
        assertEquals("01:02:05", player.videoPlayer_extras_subtitles.getTime(3725000));
    }

    @Test
    public void previousAndNextOpenTheNeighbouringVideos() throws Exception {
        List<File> files = videos(3);
        VideoPlayerActivity last = play(tapRow(3)).get();
        // Previous and next are the MediaController's private listeners, invoked by reflection
        // with a null view.
        MediaController controller = ReflectionHelpers.getField(last, "controller");

        ((View.OnClickListener) ReflectionHelpers.getField(controller, "mPrevListener")).onClick(null);
        // Previous from row 3 starts the player for files.get(1), passing the Video in the
        // videoclass extra, and finishes the current screen.
        Intent previous = shadowOf(last).getNextStartedActivity();
        assertEquals(files.get(1).getAbsolutePath(), ((Video) previous.getSerializableExtra("videoclass")).getUrl());
        assertTrue(last.isFinishing());

        // The started intent is played again to get the middle video's screen, whose next leads to
        // files.get(2).
        VideoPlayerActivity middle = play(previous).get();
        ((View.OnClickListener) ReflectionHelpers.getField(ReflectionHelpers.getField(middle, "controller"), "mNextListener")).onClick(null);
        Intent next = shadowOf(middle).getNextStartedActivity();
        assertEquals(files.get(2).getAbsolutePath(), ((Video) next.getSerializableExtra("videoclass")).getUrl());
    }

    private DialogFragment openMenu(VideoPlayerActivity player) {
        player.findViewById(R.id.imageViewoptionmenu).performClick();
        idle();
        // The menu is a dialog fragment, found by its tag once idle has let the fragment
        // transaction run.
        return (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("ContextMenuDialogFragment");
    }

    private static View menuItem(DialogFragment menu, int position) {
        // Items are the children of the first child of the menu's root view, numbered 0 to 3 as
        // tested below.
        return ((ViewGroup) ((ViewGroup) menu.getView()).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void optionsMenuShowsItsItemsAndEachRunsItsJob() throws Exception {
        videos(1);
        // ORIENTATIONCHANGE is static and so outlives each test; it is reset before the screen
        // starts.
        StaticVariables.ORIENTATIONCHANGE = 0;
        VideoPlayerActivity player = play(tapRow(1)).get();
        DialogFragment menu = openMenu(player);
        ViewGroup column = (ViewGroup) ((ViewGroup) menu.getView()).getChildAt(0);
        assertEquals(4, column.getChildCount());
        assertEquals("MiniScreen", ((TextView) ((ViewGroup) column.getChildAt(2)).getChildAt(0)).getText().toString());

        // Item 1 requests portrait and closes the menu.
        menuItem(menu, 1).performClick();
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        assertFalse(menu.isAdded());

        // The menu is reopened for each check because picking an item closes it; item 3 opens the
        // subtitle dialog.
        menuItem(openMenu(player), 3).performClick();
        idle();
        assertTrue(((VideoPlayerActivity) player).videoPlayer_extras_subtitles.dialog.isShowing());

        // Item 2, labelled MiniScreen, starts FloatingScreenService and closes the player.
        menuItem(openMenu(player), 2).performClick();
        idle();
        Intent service = shadowOf(player).getNextStartedService();
        // Started service intents without a component are skipped until the explicit one for the
        // floating screen is reached.
        while (service.getComponent() == null) {
            service = shadowOf(player).getNextStartedService();
        }
        assertEquals(FloatingScreenService.class.getName(), service.getComponent().getClassName());
        assertTrue(player.isFinishing());

        // A fresh player is used because the previous one is finishing; item 0 closes the screen.
        VideoPlayerActivity another = play(tapRow(1)).get();
        menuItem(openMenu(another), 0).performClick();
        assertTrue(another.isFinishing());
    }

    @Test
    public void aTapBesideTheMenuClosesIt() throws Exception {
        videos(1);
        VideoPlayerActivity player = play(tapRow(1)).get();
        DialogFragment menu = openMenu(player);

        // A click on the menu's root, outside its column of items, dismisses the menu and leaves
        // the player open.
        menu.getView().performClick();
        idle();

        assertFalse(menu.isAdded());
        assertFalse(player.isFinishing());
    }

    @Test
    public void captionsAddThePickedSubtitleFileElseTheBundledOneAndShowItsCues() throws Exception {
        videos(1);
        // The picked subtitle file comes from the test's temporary folder, and its content is
        // never read here.
        File picked = temp.newFile("own.srt");
        VideoPlayerActivity player = play(tapRow(1)).get();
        Host.HostPlayer decoder = Host.prepare(videoView(player));

        openSubtitles(player);
        ((android.widget.Switch) player.videoPlayer_extras_subtitles.dialog.findViewById(R.id.switchcaption)).setChecked(true);
        // Turning the switch on shows the caption settings row, whose button opens the system
        // captioning settings.
        assertEquals(View.VISIBLE, player.videoPlayer_extras_subtitles.dialog.findViewById(R.id.linearsetting).getVisibility());
        player.videoPlayer_extras_subtitles.dialog.findViewById(R.id.buttonsettingcaption).performClick();
        assertEquals("android.settings.CAPTIONING_SETTINGS", shadowOf(player).getNextStartedActivity().getAction());
        player.videoPlayer_extras_subtitles.dialog.dismiss();
        idle();
        // Dismissing with no file picked adds the bundled source, the one ending in /jin.
        assertTrue(decoder.timedTextSources.get(0).endsWith("/jin"));

        openSubtitles(player);
        player.videoPlayer_extras_subtitles.dialog.findViewById(R.id.buttonfile).performClick();
        Intent pick = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("*/*", pick.getType());
        // The result for request code 10 carries the picked file's URI, and the second timed-text
        // source becomes its absolute path.
        shadowOf(player).callOnActivityResult(10, VideoPlayerActivity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        captionsOn(player);
        assertEquals(picked.getAbsolutePath(), decoder.timedTextSources.get(1));

        assertCueShows(player, decoder);
        // A cue with null text clears the subtitle line to an empty string.
        decoder.timedTextListener.onTimedText(decoder, new android.media.TimedText(null, null));
        idle();
        assertEquals("", text(player, R.id.textViewtitle));
    }

    @Test
    public void theScreenButtonMovesTheVideoBetweenItsContainers() throws Exception {
        videos(1);
        VideoPlayerActivity player = play(tapRow(1)).get();
        View button = player.findViewById(R.id.imageViewtoolbarscreensetting);

        // Each click moves the video view into the other container and hides the one it left.
        button.performClick();
        assertEquals(R.id.linear_videoview, ((View) videoView(player).getParent()).getId());
        assertEquals(View.GONE, player.findViewById(R.id.relative_videoview).getVisibility());

        button.performClick();
        assertEquals(R.id.relative_videoview, ((View) videoView(player).getParent()).getId());
        assertEquals(View.GONE, player.findViewById(R.id.linear_videoview).getVisibility());
    }
}
