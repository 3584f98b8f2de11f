/*
 * Runs the app's launcher activity once under Robolectric as a manual look rather than an
 * assertion test. It installs the host with an optional video folder from the videos system
 * property, resolves the launcher intent from the package manager, starts that activity and idles
 * the main looper. It then lays the window out at 480 by 800 and prints every visible non-blank
 * text depth first. Finally it draws the window into a PNG under target and prints any activity
 * the first screen started.
 */
package com.obtevex.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the host (Robolectric) does its part and starts the activity that answers the
 * manifest's launcher intent, then prints the texts on screen and saves target/launch.png.
 * Run with: mvn -B -ntp test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false -Dvideos=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        String videos = System.getProperty("videos");
        // An unset or empty property installs the host with no video folder.
        Host.install(videos == null || videos.isEmpty() ? null : new File(videos));

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the resolved intent, so the test follows whatever activity the
        // manifest marks as launcher; with no launcher entry the intent is null and this throws
        // NullPointerException.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        shadowOf(activity.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Measuring and laying out by hand gives the views real sizes; without it they stay 0 by 0
        // and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels because the class runs in NATIVE graphics mode.
        root.draw(new android.graphics.Canvas(screen));
        // The target folder must already exist, as it does in a Maven build; FileOutputStream does
        // not create missing folders.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launch.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // peek leaves the intent queued, unlike getNextStartedActivity, which removes it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            System.out.println("Started on top: " + next.getComponent());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children, even visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text made only of whitespace is left out; text that is printed keeps its original
        // spacing.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
