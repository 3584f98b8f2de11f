/*
 * Drives MainActivity end to end on the host that AppTestBase installs. It covers the video list
 * built from the media store and its ad rows every twelve rows, taps, long-press delete mode, the
 * gooey menu and the numbered menu items. It also covers the storage permission path, first-start
 * instructions, the drawer and back key, and three billing outcomes. Most tests start the
 * activity, lay the list out so every row has a view, and then read started intents from the
 * activity's shadow, which consumes each one. Row positions include the ad rows, so in list mode
 * position 0 is an ad slot and videos follow it.
 */
package com.obtevex.player.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.obtevex.player.AppTestBase;
import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.libs_extra.gooeymenu.GooeyMenu;
import com.obtevex.player.utils_project.PrefConstraint;
import com.android.vending.billing.BillingServiceStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /**
     * Only valid after layOut; an unbound position has no view holder, and this then throws
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Looks the list up again and lays it out on each call, so callers fetch it anew after any
     * change to the rows.
     */
    private static RecyclerView list(MainActivity main) {
        return layOut((RecyclerView) main.findViewById(R.id.recycleview));
    }

    @Test
    public void startListsTheMediaStoreVideosWithNameSizeAndThumbnail() throws Exception {
        // Three videos give four rows: an ad slot at 0 and one row per video.
        videos(3);
        RecyclerView list = list(startMain().get());

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("video00.mp4", text(list, 1, R.id.txtTitle));
        // Row 3 is video02.mp4, written as 3 * 1024 + 2 = 3074 bytes, which the app shows as 3 KB
        // after a leading space.
        assertEquals(" Size(KB):3", text(list, 3, R.id.txtSize));
        assertTrue(((ImageView) row(list, 2).findViewById(R.id.imgIcon)).getDrawable() != null);
    }

    @Test
    public void listModeKeepsEveryTwelfthRowForAnAdThatStaysHidden() throws Exception {
        videos(25);
        RecyclerView list = list(startMain().get());

        // 25 videos plus ad rows at positions 0, 12 and 24 give 28 rows.
        assertEquals(28, list.getAdapter().getItemCount());
        for (int position : new int[]{0, 12, 24}) {
            ViewGroup slot = (ViewGroup) row(list, position).findViewById(R.id.adViewlinear);
            assertTrue(slot.getChildAt(0) instanceof NativeExpressAdView);
            // Each slot holds an ad view that stays GONE, so no ad shows.
            assertEquals(View.GONE, slot.getChildAt(0).getVisibility());
        }
        // Rows 1 to 11 hold video00 to video10; row 12 is an ad, so video11 moves to row 13 and
        // video24 to row 27.
        assertEquals("video10.mp4", text(list, 11, R.id.txtTitle));
        assertEquals("video11.mp4", text(list, 13, R.id.txtTitle));
        assertEquals("video24.mp4", text(list, 27, R.id.txtTitle));

        RecyclerView.Adapter adapter = list.getAdapter();
        // A second holder bound to ad position 12 takes the ad view over: it now sits in the new
        // slot and the old row's slot is empty, since a view has only one parent.
        RecyclerView.ViewHolder another = adapter.createViewHolder(list, adapter.getItemViewType(12));
        adapter.bindViewHolder(another, 12);
        assertTrue(((ViewGroup) another.itemView.findViewById(R.id.adViewlinear)).getChildAt(0) instanceof NativeExpressAdView);
        assertEquals(0, ((ViewGroup) row(list, 12).findViewById(R.id.adViewlinear)).getChildCount());
    }

    @Test
    public void everyTapOnARowOpensThePlayerOnThatVideoWhenNoInterstitialIsLoaded() throws Exception {
        List<File> files = videos(3);
        MainActivity main = startMain().get();
        RecyclerView list = list(main);

        // Done twice because, with no interstitial loaded, either tap must open the player
        // directly.
        for (int tap = 0; tap < 2; tap++) {
            // Row 2 is the second video, files.get(1).
            row(list, 2).performClick();
            Intent player = shadowOf(main).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(files.get(1).getAbsolutePath(), ((Video) player.getSerializableExtra("videoclass")).getUrl());
        }
    }

    @Test
    public void longPressShowsDeleteIconsThatDeleteAndOkEndsDeleteMode() throws Exception {
        List<File> files = videos(3);
        MainActivity main = startMain().get();
        RecyclerView list = list(main);

        // A long press on a row enters delete mode; the list is fetched again because the rows are
        // rebound.
        row(list, 1).performLongClick();
        list = list(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageViewok).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.imagedelete).getVisibility());

        // Deleting row 2 removes video01.mp4 from disk and from the list, so video02 moves up to
        // row 2 and the count drops from 4 to 3.
        row(list, 2).findViewById(R.id.imagedelete).performClick();
        list = list(main);
        assertFalse(files.get(1).exists());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("video02.mp4", text(list, 2, R.id.txtTitle));

        // OK ends delete mode: the OK icon turns INVISIBLE and the row delete icons GONE.
        main.findViewById(R.id.imageViewok).performClick();
        list = list(main);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.imageViewok).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imagedelete).getVisibility());
    }

    @Test
    public void deletingBelowATwelveRowBoundaryDropsItsAdRow() throws Exception {
        videos(13);
        MainActivity main = startMain().get();
        RecyclerView list = list(main);
        // 13 videos give 15 rows: ads at 0 and 12, with 11 videos between them and 2 after.
        assertEquals(15, list.getAdapter().getItemCount());

        row(list, 1).performLongClick();
        // Two deletions at row 1 remove video00 and video01, leaving 11 videos that all fit before
        // row 12, so the second ad row goes: 11 plus one ad is 12 rows, with video12 last at row
        // 11.
        for (int delete = 0; delete < 2; delete++) {
            list = list(main);
            row(list, 1).findViewById(R.id.imagedelete).performClick();
        }
        list = list(main);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("video12.mp4", text(list, 11, R.id.txtTitle));
    }

    private static void tap(View view, float x, float y) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at the same point with time 0 form one quick tap at (x, y).
            MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void gooeyMenuOpensShowsItsItemsAndAnItemTapRunsItAndCloses() throws Exception {
        videos(1);
        MainActivity main = startMain().get();
        list(main);
        // Clears the instructions intent that the first start queues, so later checks see only the
        // menu's intent.
        shadowOf(main).getNextStartedActivity();
        GooeyMenu menu = (GooeyMenu) main.findViewById(R.id.gooey_menu);
        float density = main.getResources().getDisplayMetrics().density;
        // The menu's main button is taken to sit 44 dp in from the bottom-right corner, converted
        // to pixels with the density.
        float buttonX = menu.getWidth() - 44 * density;
        float buttonY = menu.getHeight() - 44 * density;

        // A tap far from the button starts nothing.
        tap(menu, 10, 10);
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(menu, buttonX, buttonY);
        // The first tap opens the menu; the item straight above the button sits min(buttonX,
        // buttonY) - 26 dp higher, and tapping it starts ThemeActivity.
        tap(menu, buttonX, buttonY - (Math.min(buttonX, buttonY) - 26 * density));
        assertEquals(ThemeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The same spot after the menu closed hits no item, so nothing starts.
        tap(menu, buttonX, buttonY - (Math.min(buttonX, buttonY) - 26 * density));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuItemsRunStreamStoreShareAndListOrGrid() throws Exception {
        videos(13);
        MainActivity main = startMain().get();

        // Item 2 opens the stream dialog with its URL field.
        main.menuItemClicked(2);
        assertTrue(main.dialog.isShowing());
        assertTrue(main.dialog.findViewById(R.id.editText_url) != null);

        // Item 3 views the developer page on the Google Play store.
        main.menuItemClicked(3);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        // Item 4 shares the app's store link through a chooser.
        main.menuItemClicked(4);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obtevex.player",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Item 5 switches to a two-span grid without ad rows, so 13 videos make 13 items and
        // video12 is at position 12.
        main.menuItemClicked(5);
        RecyclerView grid = list(main);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(13, grid.getAdapter().getItemCount());
        assertEquals("video12.mp4", text(grid, 12, R.id.txtTitle));

        // Item 5 again returns to one span with the two ad rows, 15 items.
        main.menuItemClicked(5);
        RecyclerView back = list(main);
        assertEquals(1, ((GridLayoutManager) back.getLayoutManager()).getSpanCount());
        assertEquals(15, back.getAdapter().getItemCount());
    }

    @Test
    public void withoutStoragePermissionItAsksAndAfterAPermanentDenialLeadsToTheAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = startMain().get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand with request code 1, as Robolectric does not answer the
        // request; -1 is PERMISSION_DENIED.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Permission Dialog", shadowOf(dialog).getTitle().toString());
        // The dialog's positive button leads to the app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.obtevex.player", settings.getDataString());
    }

    @Test
    public void theFirstStartOnlyOpensTheTwoPageInstructions() {
        // With fresh preferences the first start opens the instructions, and a second start in the
        // same test opens nothing.
        assertEquals(SplashInstrucationActivity.class.getName(),
                shadowOf(startMain().get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(startMain().get()).getNextStartedActivity());

        SplashInstrucationActivity instructions = Robolectric.buildActivity(SplashInstrucationActivity.class).setup().get();
        ImageView page = (ImageView) instructions.findViewById(R.id.imageView_introducation);
        // getCreatedFromResId tells which drawable resource the page image was built from.
        assertEquals(R.drawable.instrucationone, shadowOf(page.getDrawable()).getCreatedFromResId());
        instructions.findViewById(R.id.buttonok).performClick();
        assertEquals(R.drawable.instrucationtwo, shadowOf(page.getDrawable()).getCreatedFromResId());
        // The first OK only turns to the second page; the second OK finishes the activity.
        assertFalse(instructions.isFinishing());
        instructions.findViewById(R.id.buttonok).performClick();
        assertTrue(instructions.isFinishing());
    }

    @Test
    public void drawerOpensPrivacyAndBackClosesAnOpenDrawerBeforeLeaving() {
        MainActivity main = startMain().get();
        shadowOf(main).getNextStartedActivity();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        NavigationView navigation = (NavigationView) main.findViewById(R.id.nav_view);

        // performIdentifierAction runs the navigation menu's selection handling for the privacy
        // entry.
        navigation.getMenu().performIdentifierAction(R.id.nav_PrivacyPolicy, 0);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(PrivacyActivity.class).setup().get().findViewById(R.id.toolbar) != null);

        // Opened without animation so it is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Closing animates, so the loop advances 16 ms frames, up to 100 of them, calling
        // computeScroll each frame to move the drawer, and stops once it is closed.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closed the drawer.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void anUnpaidPurchaseEndsInAnErrorWithNothingUnlocked() {
        MainActivity main = startMain().get();
        NavigationView navigation = (NavigationView) main.findViewById(R.id.nav_view);

        // The billing service has not been told to sell, so the purchase ends in an error dialog.
        navigation.getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        idle();

        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .startsWith("Error: Error purchasing: IabResult: Unable to buy item"));
        // The drawer item keeps its buy title, so nothing was unlocked.
        assertEquals("Buy MultiMini Video", navigation.getMenu().findItem(R.id.nav_purchase).getTitle().toString());
    }

    @Test
    public void aSoldPurchaseIsRecordedAndTheDrawerItemThenOnlySaysAlreadyPurchased() {
        // The billing service now sells, so the purchase yields an intent sender whose result the
        // test hands back itself.
        billing.sellItems(true);
        MainActivity main = startMain().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        idle();
        ShadowActivity.IntentSenderRequest buy = shadowOf(main).getLastIntentSenderRequest();
        // The intent saved in the pending intent is passed back as the purchase result, with the
        // request code the purchase used.
        Intent playResult = shadowOf(((RoboIntentSender) buy.intentSender).getPendingIntent()).getSavedIntent();
        shadowOf(main).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, playResult);
        // The purchase is recorded in preferences.
        assertTrue(new PrefConstraint(main).getMiniScreen_Purchase());

        // A new start reads the record and retitles the drawer item; tapping it then only shows a
        // toast.
        MainActivity again = startMain().get();
        NavigationView navigation = (NavigationView) again.findViewById(R.id.nav_view);
        assertEquals("MultiMini Video Allowed", navigation.getMenu().findItem(R.id.nav_purchase).getTitle().toString());
        navigation.getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        assertEquals("Already Purchased", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutABillingServiceThePurchaseReportsBillingUnavailable() {
        // Binding with the billing action now fails, so the setup reports response 3, Billing
        // Unavailable.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BillingServiceStandIn.BIND_ACTION);
        MainActivity main = startMain().get();

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchase, 0);
        idle();

        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString()
                .contains("3:Billing Unavailable"));
        // Nothing is recorded as purchased.
        assertFalse(new PrefConstraint(main).getMiniScreen_Purchase());
    }
}
