/*
 * Shows a two-item context menu dialog fragment in a bare FragmentActivity and tracks the second
 * item's rotation about the X axis. The turn-in animation runs on Robolectric's paused main
 * looper: the item starts at -90 degrees, is near -45 halfway through, and rests at 0 at the end.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuDialogFragmentTest {

    @Test
    public void itemsTurnInWithAHesitationAfterTheDelay() {
        // Menus of earlier tests leave their animations on this thread; their frames are gone.
        ValueAnimator.clearAllAnimations();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuParams params = new MenuParams();
        params.setActionBarSize(56);
        params.setMenuObjects(Arrays.asList(new MenuObject("One"), new MenuObject("Two")));
        params.setAnimationDelay(1000);
        params.setAnimationDuration(10000);
        // Taken just before show so the waits below are measured from when the menu, and its
        // animation delay, began.
        long shown = SystemClock.uptimeMillis();
        ContextMenuDialogFragment menu = ContextMenuDialogFragment.newInstance(params);
        menu.show(host.getSupportFragmentManager(), "menu");
        shadowOf(Looper.getMainLooper()).idle();
        View item = ((ViewGroup) ((ViewGroup) menu.getView()).getChildAt(0)).getChildAt(1);

        assertEquals(-90f, item.getRotationX(), 0.01f);
        // Advances to shown + 1000 delay + 5000, half of the 10000 ms duration, i.e. shown + 6000,
        // minus the time already spent idling since shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown + 1000 + 5000 - SystemClock.uptimeMillis()));
        assertEquals(-45f, item.getRotationX(), 0.5f);
        // Another 6000 ms passes the end at shown + 11000, so the item rests at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(0f, item.getRotationX(), 0.01f);
    }
}
