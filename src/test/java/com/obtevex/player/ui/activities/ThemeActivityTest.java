/*
 * Drives ThemeActivity under Robolectric. The theme button saves the theme shown in the pager and
 * closes the screen, and a MainActivity started afterwards paints that theme as its background;
 * the privacy button starts PrivacyActivity.
 */
package com.obtevex.player.ui.activities;

import android.support.v4.view.ViewPager;

import com.obtevex.player.AppTestBase;
import com.obtevex.player.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemeActivityTest extends AppTestBase {

    @Test
    public void theThemeButtonSavesTheShownThemeAndTheMainScreenShowsIt() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ViewPager pager = (ViewPager) themes.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());

        // Page 2 is the third of the six themes, which is why the background checked below is
        // themethree.
        pager.setCurrentItem(2);
        themes.findViewById(R.id.fab_theme).performClick();
        assertTrue(themes.isFinishing());

        MainActivity main = startMain().get();
        assertEquals(R.drawable.themethree,
                shadowOf(main.findViewById(R.id.linear_toparent).getBackground()).getCreatedFromResId());
    }

    @Test
    public void thePrivacyButtonOpensThePolicy() {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        themes.findViewById(R.id.fab_privacy).performClick();

        assertEquals(PrivacyActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
    }
}
