package com.obtevex.player;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.vending.billing.BillingServiceStandIn;
import com.obtevex.player.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, with the host's part given over a folder of videos. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    protected File videoFolder;
    protected BillingServiceStandIn billing;

    @Before
    public void installHost() throws IOException {
        videoFolder = temp.newFolder("videos");
        // Runs before every test, so each test gets a fresh temporary folder with permissions,
        // media store and billing already set up before any activity starts.
        billing = Host.install(videoFolder);
    }

    /** Video files named video00.mp4, video01.mp4, ... of (number + 1) KB plus number bytes. */
    protected List<File> videos(int count) throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The index has two digits, so names up to video99.mp4 all have the same length. For
            // example, video09.mp4 sits next to video10.mp4.
            File file = new File(videoFolder, String.format("video%02d.mp4", i));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Every file has a different size. For example, video02.mp4 is 1024 * 3 + 2 = 3074
                // bytes.
                out.write(new byte[1024 * (i + 1) + i]);
            }
            files.add(file);
        }
        return files;
    }

    protected ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs queued main-looper work, so the list and any activity started on launch exist
        // before the caller looks.
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the started main screen and answers the intent that it starts. */
    protected Intent tapRow(int position) {
        MainActivity main = startMain().get();
        RecyclerView list = layOut((RecyclerView) main.findViewById(R.id.recycleview));
        // findViewHolderForAdapterPosition gives null for an unbound row. layOut binds every row
        // first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue and gives null when nothing was
        // started.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lays the list out on a tall screen so that every row is bound. */
    protected static RecyclerView layOut(RecyclerView list) {
        View root = list.getRootView();
        // A 20000 px tall screen lets every row of the tests' lists be laid out and bound at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 20000);
        return list;
    }
}
