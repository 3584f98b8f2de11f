/*
 * Drives the app's floating video window service. start sends a one-video intent, marked as coming
 * from VideoPlayerActivity, through create and startCommand, then reads the service's private top
 * view and layout params by reflection. The tests check that the window is added and plays, that a
 * drag moves it and hides its option bar until release, and that its size follows density. Others
 * check that taps toggle play with an icon animation, that a pinch resizes only within limits, and
 * that close and expand remove the window. Every test must call start first, since the helpers
 * read the fields it fills.
 */
package com.obtevex.player.service;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obtevex.player.AppTestBase;
import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.listner.MiniScreenScaleGestureListner;
import com.obtevex.player.ui.activities.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FloatingScreenServiceTest extends AppTestBase {
    private File file;
    private FloatingScreenService service;
    private ViewGroup window;

    private void start() throws Exception {
        file = videos(1).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatingScreenService.class)
                .putExtra("calledfrom", "VideoPlayerActivity").putExtra("videoclass", new Video(file.getAbsolutePath()));
        // startCommand(0, 1) passes no flags and start id 1.
        service = Robolectric.buildService(FloatingScreenService.class, intent).create().startCommand(0, 1).get();
        // mTopView and params are private fields of the service read by name, so renaming them
        // there breaks these tests.
        window = ReflectionHelpers.getField(service, "mTopView");
    }

    private java.util.List<View> windowViews() {
        // Views currently added to the service's window manager; the window counts as shown while
        // its top view is in this list.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private WindowManager.LayoutParams params() {
        return ReflectionHelpers.getField(service, "params");
    }

    private VodView video() {
        return (VodView) window.findViewById(R.id.fragmentvideoplayer_videoview);
    }

    private boolean touch(int action, float x, float y, long downTime) {
        // Events go to the top view, not the video, so they pass through the window's own touch
        // handling; every event of one gesture shares its downTime.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        boolean consumed = window.dispatchTouchEvent(event);
        event.recycle();
        return consumed;
    }

    @Test
    public void playsTheVideoInAWindowThatADragMoves() throws Exception {
        start();
        assertTrue(windowViews().contains(window));
        assertEquals(file.getAbsolutePath(), shadowOf(video()).getVideoURIString());
        assertTrue(video().isPlaying());
        // The default density gives 350 by 120, and xhdpi below gives 550 by 320, so the size is
        // not a plain multiple of density.
        assertEquals(350, params().width);
        assertEquals(120, params().height);

        long down = SystemClock.uptimeMillis();
        // The down must be consumed, or the view does not receive the moves that follow.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 10, 10, down));
        touch(MotionEvent.ACTION_MOVE, 60, 40, down);
        // Moving from (10, 10) to (60, 40) is 50 right and 30 down, and the window's x and y
        // become 50 and 30.
        assertEquals(50, params().x);
        assertEquals(30, params().y);
        // The option bar hides while dragging and shows again on release.
        assertEquals(View.INVISIBLE, window.findViewById(R.id.linearoption).getVisibility());
        touch(MotionEvent.ACTION_UP, 60, 40, down);
        assertEquals(View.VISIBLE, window.findViewById(R.id.linearoption).getVisibility());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theWindowSizeFollowsTheScreenDensity() throws Exception {
        start();
        assertEquals(550, params().width);
        assertEquals(320, params().height);
    }

    @Test
    public void aTapPausesOrPlaysWithAFlashOfTheIcon() throws Exception {
        start();
        // The video starts out playing, so the first tap pauses it (false) and the second plays it
        // again (true).
        for (boolean playing : new boolean[]{false, true}) {
            long down = SystemClock.uptimeMillis();
            touch(MotionEvent.ACTION_DOWN, 100, 50, down);
            touch(MotionEvent.ACTION_UP, 100, 50, down);
            // Idling 400 ms lets any work the tap posts with a delay run before the play state is
            // checked.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            assertEquals(playing, video().isPlaying());
            assertTrue(window.findViewById(R.id.imageViewminiscreenplaypause).getAnimation() != null);
        }
    }

    @Test
    public void aPinchResizesOnlyWithinBounds() throws Exception {
        start();
        VodView video = video();
        // Gives the video view a 200 by 100 size, the base a pinch scales from.
        video.layout(0, 0, 200, 100);
        // Layout params of the window that the listener resizes; the test reads width and height
        // back from them.
        ViewGroup.LayoutParams root = new ViewGroup.LayoutParams(200, 100);
        MiniScreenScaleGestureListner listener = new MiniScreenScaleGestureListner(root, video, service);
        // The shorter screen side is the upper width limit and a third of it is the lower one, as
        // the checks below show.
        int shorterSide = Math.min(service.getResources().getDisplayMetrics().widthPixels,
                service.getResources().getDisplayMetrics().heightPixels);

        listener.onScaleBegin(pinch(1f, listener));
        // Factor 1.2 on 200 by 100 gives 240 by 120.
        listener.onScale(pinch(1.2f, listener));
        assertEquals(240, root.width);
        assertEquals(120, root.height);

        // A factor just above shorterSide / 240 would push the 240 width past the shorter side, so
        // the size is left unchanged.
        listener.onScale(pinch((float) shorterSide / 240 + 0.1f, listener));
        assertEquals(240, root.width);

        // A new scale begin precedes the shrink, as a new pinch would.
        listener.onScaleBegin(pinch(1f, listener));
        // A factor just under a third of the shorter side divided by 200 would take the width
        // below that third, so it is refused and the width stays 240.
        listener.onScale(pinch((float) shorterSide / 3 / 200 - 0.1f, listener));
        assertEquals(240, root.width);
    }

    /**
     * A real detector whose factor is fixed, so the listener's callbacks can be called without
     * feeding touch events.
     */
    private ScaleGestureDetector pinch(final float factor, MiniScreenScaleGestureListner listener) {
        return new ScaleGestureDetector(service, listener) {
            @Override
            public float getScaleFactor() {
                return factor;
            }
        };
    }

    @Test
    public void theCloseButtonRemovesTheWindow() throws Exception {
        start();
        // Threads alive before the click; a scheduler thread not among them was started after this
        // point.
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        window.findViewById(R.id.imageViewcancel).performClick();

        assertFalse(windowViews().contains(window));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The scheduler thread may take a moment to end, so the test waits up to 40 times 50 ms,
        // about two seconds.
        for (int wait = 0; wait < 40 && schedulerRuns(before); wait++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(schedulerRuns(before));
    }

    /** A scheduler thread started since the given threads is still alive. */
    private static boolean schedulerRuns(java.util.Set<Thread> before) {
        // Matches on stack text because pool threads have no fixed name; a live
        // ScheduledThreadPoolExecutor worker has that class on its stack.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && java.util.Arrays.toString(thread.getStackTrace()).contains("ScheduledThreadPoolExecutor")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theExpandButtonReopensThePlayerOnTheSameVideo() throws Exception {
        start();
        window.findViewById(R.id.imageViewchangeview).performClick();

        // The service starts the activity on the application, so the intent is read from the
        // application's shadow rather than an activity's.
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // calledfrom now names the service instead of VideoPlayerActivity, while the video is the
        // same file.
        assertEquals("FloatingScreenService", player.getStringExtra("calledfrom"));
        assertEquals(file.getAbsolutePath(), ((Video) player.getSerializableExtra("videoclass")).getUrl());
        assertFalse(windowViews().contains(window));
    }
}
