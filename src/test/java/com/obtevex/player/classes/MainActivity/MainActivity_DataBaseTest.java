/*
 * Tests the stream dialog that menu item 2 of MainActivity opens. A typed URL plays in
 * VideoPlayerActivity and is written through DBHelper only with the save switch on. Saved URLs are
 * listed in the dialog and play on a tap. A long press turns the play button into Delete, with a
 * cancel button that restores Play. Each test reuses the activity in the main field, and playedUrl
 * consumes the next started intent, so each play must be checked before the next one.
 */
package com.obtevex.player.classes.MainActivity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;

import com.obtevex.player.AppTestBase;
import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.ui.activities.MainActivity;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivity_DataBaseTest extends AppTestBase {
    /**
     * The URLs are only typed, stored and compared; the player activity is not actually run, so
     * nothing fetches them.
     */
    private static final String FIRST = "http://127.0.0.1:8080/first.mp4";
    private static final String SECOND = "http://127.0.0.1:8080/second.mp4";

    private MainActivity main;

    /**
     * Starts MainActivity at most once per test so every dialog belongs to the same activity and
     * database; each call asks the activity to show the dialog again and returns the one it then
     * holds.
     */
    private Dialog openDialog() {
        if (main == null) {
            main = startMain().get();
        }
        main.menuItemClicked(2);
        return main.dialog;
    }

    private String playedUrl() {
        // Removes the intent from the queue, so each started player can be read only once.
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        return ((Video) player.getSerializableExtra("videoclass")).getUrl();
    }

    private static Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    @Test
    public void playPlaysTheTypedUrlAndSavesOnlyWithTheSwitchOn() {
        Dialog dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.editText_url)).setText(FIRST);
        ((Switch) dialog.findViewById(R.id.switchurl)).setChecked(true);
        ((Switch) dialog.findViewById(R.id.switchurl)).setChecked(false);
        // The switch was turned on and then off again, so this play must not save the URL.
        button(dialog, R.id.buttonplay).performClick();

        assertEquals(FIRST, playedUrl());
        assertFalse(dialog.isShowing());
        // A new DBHelper on the same context reads the database the dialog wrote to; the list is
        // empty because nothing was saved.
        assertEquals(Collections.emptyList(), new DBHelper(main).getAllUrls());

        dialog = openDialog();
        ((EditText) dialog.findViewById(R.id.editText_url)).setText(SECOND);
        ((Switch) dialog.findViewById(R.id.switchurl)).setChecked(true);
        // With the switch on, the button label changes to Save and Play before any click.
        assertEquals("Save and Play", button(dialog, R.id.buttonplay).getText().toString());
        button(dialog, R.id.buttonplay).performClick();

        assertEquals(SECOND, playedUrl());
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(SECOND), new DBHelper(main).getAllUrls());
    }

    @Test
    public void aSavedLinkPlaysAndALongPressLeadsToDeleteOrCancelThenBackToPlay() throws Exception {
        main = startMain().get();
        // Both URLs are inserted before the dialog opens so its list loads them, FIRST at position
        // 0 and SECOND at 1.
        new DBHelper(main).insertUrl(FIRST);
        new DBHelper(main).insertUrl(SECOND);
        Dialog dialog = openDialog();
        ListView links = (ListView) dialog.findViewById(R.id.listView_urllinks);
        assertEquals(2, links.getAdapter().getCount());

        // performItemClick(view, position, id) runs the list's item click listener; position 1 is
        // SECOND.
        links.performItemClick(null, 1, 1);
        assertEquals(SECOND, playedUrl());

        dialog = openDialog();
        links = (ListView) dialog.findViewById(R.id.listView_urllinks);
        // The long-press listener is called directly for position 0, which marks FIRST for
        // deletion.
        links.getOnItemLongClickListener().onItemLongClick(links, null, 0, 0);
        assertEquals("Delete", button(dialog, R.id.buttonplay).getText().toString());
        // Cancel leaves delete mode without deleting and hides itself again.
        button(dialog, R.id.buttoncancel).performClick();
        assertEquals("Play", button(dialog, R.id.buttonplay).getText().toString());
        assertEquals(android.view.View.GONE, button(dialog, R.id.buttoncancel).getVisibility());

        links.getOnItemLongClickListener().onItemLongClick(links, null, 0, 0);
        // The play button, now labelled Delete, removes FIRST from the database.
        button(dialog, R.id.buttonplay).performClick();
        assertEquals(Arrays.asList(SECOND), new DBHelper(main).getAllUrls());
        // The list is not refreshed within the click, so the test sleeps 50 ms and drains the main
        // looper, up to 40 times or about two seconds, until one row is left.
        for (int wait = 0; wait < 40 && links.getAdapter().getCount() != 1; wait++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, links.getAdapter().getCount());
        assertEquals(SECOND, links.getAdapter().getItem(0));
        assertEquals("Play", button(dialog, R.id.buttonplay).getText().toString());
        assertEquals(android.view.View.GONE, button(dialog, R.id.buttoncancel).getVisibility());
        // Position 0 now holds SECOND, so tapping the remaining row plays it.
        links.performItemClick(null, 0, 0);
        assertEquals(SECOND, playedUrl());
    }
}
