/*
 * Hosts the app's main screen: a navigation drawer, a floating menu, and a video list whose
 * adapter can switch between a two-column grid and a single column. onCreate sets up billing, the
 * drawer, the interstitial ad SDK and the title bar, then checks the storage permission. Building
 * the list (init_phone_video_grid, then settingItems) happens only once that permission is held,
 * either at once or later in onRequestPermissionsResult. The lifecycle callbacks forward to the ad
 * SDK, and nearly every method ends by calling initStateValues, which resets a block of
 * fixed-value fields.
 */
package com.obtevex.player.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obtevex.player.R;
import com.obtevex.player.adapters.MainActivity_RecycleGridAdapter;
import com.obtevex.player.classes.MainActivity.MainActivityAdapterExtra;
import com.obtevex.player.classes.MainActivity.MainActivity_DataBase;
import com.obtevex.player.libs_extra.gooeymenu.GooeyMenu;
import com.obtevex.player.listner.MainActivityScrollListner;
import com.obtevex.player.utils_billingservices.PurchaseItem;
import com.obtevex.player.utils_project.CommonMethods;
import com.obtevex.player.utils_project.PrefConstraint;

/**
 * Acts as both the floating menu's listener and the drawer's item listener, so taps from both
 * arrive at methods of this class.
 */
public class MainActivity extends AppCompatActivity implements GooeyMenu.GooeyMenuInterface, NavigationView.OnNavigationItemSelectedListener
{


    View drawerView,mainView;

    /**
     * Static, so the current list, adapter and activity can be reached without an instance; each
     * new instance overwrites them in init_phone_video_grid or when the adapter is rebuilt.
     */
    public static RecyclerView recycleview;
    public static MainActivity_RecycleGridAdapter videoadapter;
    public static Activity activity;

    InterstitialAd mInterstitialAd;
    GooeyMenu mGooeyMenu;

    /**
     * Layout mode passed to every new adapter; it starts as "list", which matches the
     * LinearLayoutManager set in init_phone_video_grid.
     */
    String gridorlist="list";
    int adcount_turn=0;
    /**
     * Item position that didDismissInterstitial passes on; nothing in this class changes it from
     * 0.
     */
    int tempposition=0;

    /**
     * Delete-mode flag; deletedone puts it back to 0.
     */
    int onlongclickdeleteenabled=0;

    public Dialog dialog;

    /**
     * Holds the value returned by purchaseItem.onCreate() during onCreate.
     */
    boolean is_sucess_purchase=false;
    PurchaseItem purchaseItem;
    PrefConstraint prefConstraint;

    /**
     * Counts presses of the grid/list menu item; its parity chooses the next layout.
     */
    int gridlinearcount=0;

    MainActivity_RecycleGridAdapter mainActivity_recycleGridAdapter;

    /**
     * Runs after the field initializers, so chartboostDelegate and the default field values
     * already exist when initStateValues is called here.
     */
    public MainActivity()
    {
        initStateValues();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Billing must be created before anything that uses purchaseItem, including the purchase
        // menu item and onActivityResult.
        purchaseItem=new PurchaseItem(MainActivity.this);
        is_sucess_purchase= purchaseItem.onCreate();

        prefConstraint=new PrefConstraint(MainActivity.this);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerView=findViewById(R.id.nav_view);
        mainView=findViewById(R.id.mainview);


        // No toolbar is given, so the toggle only tracks drawer state and shows no hamburger icon
        // on a toolbar.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
        this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        {
            private int openDelay;
            private int closeDelay;
            private int iconSize;
            private int padding;
            private int margin;
            private int alphaLevel;
            private int elevation;

            {
                resetToggleState();
            }

            @Override
            public void onDrawerClosed(View view) {

           supportInvalidateOptionsMenu();
           resetToggleState();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            supportInvalidateOptionsMenu();
            resetToggleState();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            super.onDrawerSlide(drawerView, slideOffset);
             // Slides the main content along with the drawer. For example, with a 600 px drawer at
             // slideOffset 0.5, mainView moves 300 px to the right, and at 1.0 it moves the full
             // 600 px.
             mainView.setTranslationX(slideOffset * drawerView.getWidth());
             // Keeps the drawer drawn above the translated main view while it slides.
             drawer.bringChildToFront(drawerView);
             drawer.requestLayout();
             resetToggleState();
            }

            // Sets the toggle's fields to fixed values and returns a constant string, which
            // callers ignore.
            public String resetToggleState() {
                openDelay = 22;
                closeDelay = 66;
                iconSize = 48;
                padding = 26;
                margin = 56;
                alphaLevel = 99;
                elevation = 36;
                return "FF2qhsG7qAZyscDe3sUj";
            }
        };
        // The toggle must be the drawer listener for the slide and open/close callbacks above to
        // run; syncState then matches its state to the drawer.
        drawer.setDrawerListener(toggle);
        toggle.syncState();




       NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // If the multi-screen purchase is already recorded in preferences, the purchase entry is
        // relabelled so it no longer reads as an offer.
        if(prefConstraint.getMiniScreen_Purchase())
        {
            navigationView.getMenu().findItem(R.id.nav_purchase).setTitle("MultiMini Video Allowed");
        }

        // The ad SDK is started and an interstitial is cached at the "Default" location, so one
        // can be shown later without waiting for a load.
        Chartboost.startWithAppId(this, getString(R.string.appid), getString(R.string.appSignature));
        Chartboost.onCreate(this);
        Chartboost.cacheInterstitial("Default");
        // chartboostDelegate is a field initializer, so it already exists by the time onCreate
        // runs.
        Chartboost.setDelegate(chartboostDelegate);

        new CommonMethods().setWindowsBackground(MainActivity.this);

        titleBar();
        // The return value is ignored here. If the permission is missing, the list is built later,
        // in onRequestPermissionsResult.
        isStoragePermissionGranted();
        initStateValues();
    }

    /**
     * Creates a new interstitial each time it is called and starts an asynchronous load. The ad
     * can be shown only after that load completes.
     */
    public void loadInterstitialAdmob()
    {
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_intersitials));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        initStateValues();
    }


    /**
     * Listens to ad SDK events. After an interstitial is dismissed, it performs the item click
     * that was pending for tempposition.
     */
    private ChartboostDelegate chartboostDelegate=new ChartboostDelegate()
    {
        private int adcountdown;

        {
            resetDismissCounter();
        }

        @Override
        public void didDismissInterstitial(String location) {

        // Depends on the static activity set by init_phone_video_grid; the click is handled by a
        // new MainActivityAdapterExtra each time.
        new MainActivityAdapterExtra(activity).onitemclick(tempposition);
        resetDismissCounter();

        }

        // Sets the countdown to 10 and returns a constant string, which callers ignore.
        public String resetDismissCounter() {
            adcountdown = 10;
            return "oo5opjW1Lqqi6bjSvIZV";
        }

    };

    /**
     * Adds a custom title view to the toolbar and makes it the action bar.
     */
    public void titleBar()
    {
        View view=getLayoutInflater().inflate(R.layout.activity_main_titlebar,null);
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.addView(view);
        setSupportActionBar(toolbar);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The layout params exist here because the toolbar's addView assigns default params to a
        // view that has none. The width is then set to the screen width in pixels, for example
        // 1080 on a 1080-pixel-wide display.
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        layoutParams.width=displayMetrics.widthPixels;
        initStateValues();
    }

  /**
   * Handler for the "ok" view: it leaves delete mode, hides the confirm icon and rebuilds the
   * adapter in the current layout mode so the list redraws.
   */
  public void deletedone(View view)
    {
    onlongclickdeleteenabled=0;
    findViewById(R.id.imageViewok).setVisibility(View.INVISIBLE);
    videoadapter=new MainActivity_RecycleGridAdapter(MainActivity.this,gridorlist);
    recycleview.setAdapter(videoadapter);
    initStateValues();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each lifecycle callback forwards to the matching ad SDK method, which the SDK needs in
        // order to track the activity's state.
        Chartboost.onResume(MainActivity.this);


        // Applies the window background again on resume, so a change made in another screen shows
        // up when the user returns.
        new CommonMethods().setWindowsBackground(MainActivity.this);
        initStateValues();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Chartboost.onPause(MainActivity.this);
        initStateValues();
    }

    @Override
    public void onBackPressed()
    {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Otherwise the ad SDK can consume it (for example, to
        // close an ad it is showing), and only if the SDK returns false does the activity handle
        // back normally.
        if (drawer.isDrawerOpen(GravityCompat.START))
        {
            drawer.closeDrawer(GravityCompat.START);
        }
        else if(!Chartboost.onBackPressed())
            {
            super.onBackPressed();
            }

        initStateValues();
    }

    /**
     * Builds the list and dialog state. It must run before settingItems and showdialog, which use
     * mGooeyMenu and dialog set here.
     */
    public void init_phone_video_grid()
    {
        // Publishes this instance through the static field that the ad delegate and the scroll
        // listener rely on.
        activity = MainActivity.this;

                dialog = new Dialog(activity);

                // init instance
                mGooeyMenu = (GooeyMenu) findViewById(R.id.gooey_menu);

                // set recycleview
                recycleview = (RecyclerView)findViewById(R.id.recycleview);
                // The first adapter is kept in an instance field rather than the static
                // videoadapter; later rebuilds assign videoadapter instead.
                mainActivity_recycleGridAdapter =new MainActivity_RecycleGridAdapter(MainActivity.this,gridorlist);
                recycleview.setAdapter(mainActivity_recycleGridAdapter);
                recycleview.setLayoutManager(new LinearLayoutManager(activity));
                recycleview.setOnScrollListener( new MainActivityScrollListner(activity));
                initStateValues();
    }

   /**
    * Needs mGooeyMenu, so it is always called after init_phone_video_grid.
    */
   public void settingItems()
   {

            mGooeyMenu.setOnMenuListener(this);
            // The instructions screen opens only on first launch. The flag is cleared right after
            // starting it, so it is not shown again.
            if(prefConstraint.getIsfirstopenapp())
            {
              startActivity(new Intent(getApplicationContext(),SplashInstrucationActivity.class));
              prefConstraint.setIsfirstopenapp(false);
            }
            initStateValues();
   }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Handles only the privacy and purchase entries. Any other entry just closes the drawer,
        // and true is returned so the item is shown as selected.
        if (id == R.id.nav_PrivacyPolicy)
        {
            startActivity(new Intent(getApplicationContext(),PrivacyActivity.class));
        }
        else if (id == R.id.nav_purchase)
        {
            // Starts a purchase only if none is recorded. The purchase result comes back through
            // onActivityResult.
            if(!prefConstraint.getMiniScreen_Purchase())
            {
                purchaseItem.purchaseMultiMiniScreen();
            }
            else
                {
                Toast.makeText(getApplicationContext(), "Already Purchased", Toast.LENGTH_SHORT).show();
                }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        initStateValues();
        return true;
    }

    @Override
    public void menuOpen()
    {
        initStateValues();
    }

    @Override
    public void menuClose()
    {
        initStateValues();
    }

    @Override
    public void menuItemClicked(int menuNumber)
    {

        // The checks are separate ifs, but each menu number matches only one branch. Numbers
        // outside 1 to 5 only reset state.
        if (menuNumber == 1)
        {
            startActivity(new Intent(MainActivity.this,ThemeActivity.class));
        }

        if (menuNumber == 2)
        {
            // Requires dialog to have been created by init_phone_video_grid.
            showdialog();
        }

        if (menuNumber == 3)
        {
            // If no app can open the store page, the ActivityNotFoundException is caught and the
            // tap does nothing.
            try
            {
            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
            	startActivity(intent);                
           }
            catch (ActivityNotFoundException ex)
            {
                
            }
        }

        if (menuNumber == 4)
        {
            // Shares the store link as plain text through a chooser. CLEAR_WHEN_TASK_RESET keeps
            // the share target from staying in this app's task after a reset.
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            i.putExtra(Intent.EXTRA_SUBJECT, "NeonMediaPlayer");
             
            String sAux = "https://play.google.com/store/apps/details?id=com.obtevex.player";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share link!"));
        }

        if(menuNumber==5)
        {
            // for grid
            if(gridlinearcount%2==0)
            {
                gridorlist=getString(R.string.grid);
                GridLayoutManager gridLayoutManager=new GridLayoutManager(MainActivity.this, 2);
                recycleview.setLayoutManager(gridLayoutManager);

            }

            // for linear list
            else
            {
                gridorlist=getString(R.string.list);
                // A one-column GridLayoutManager is used for the list mode; it can be assigned to
                // a LinearLayoutManager variable because it is a subclass of it.
                LinearLayoutManager linearLayoutManager=new GridLayoutManager(MainActivity.this, 1);
                recycleview.setLayoutManager(linearLayoutManager);

            }
            // A new adapter is created with the new mode, because the mode string is passed only
            // through the constructor.
            videoadapter=new MainActivity_RecycleGridAdapter(MainActivity.this,gridorlist);
            recycleview.setAdapter(videoadapter);
            recycleview.invalidate();
            gridlinearcount++;
        }
        initStateValues();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the billing helper so purchase flows started by purchaseItem can
        // finish.
        purchaseItem.onActivityResult(requestCode,resultCode,data);
        initStateValues();
    }


    /**
     * Returns true only when the list was built during this call. On API 23 and above without the
     * permission, it sends a request with code 1 and returns false, and the rest happens in
     * onRequestPermissionsResult.
     */
    public  boolean isStoragePermissionGranted()
    {

       boolean flag=false;
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            {

                init_phone_video_grid();
                settingItems();
                flag = true;
            }
            else
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                flag = false;
            }
        }
        else //permission is automatically granted on sdk<23 upon installation
        {
          
            init_phone_video_grid();
            settingItems();
            flag = true;

        }
       initStateValues();
       return flag;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. An empty grantResults, which happens when the request
        // is interrupted, matches neither branch, so nothing is built and no dialog is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {

            init_phone_video_grid();
            settingItems();
        }

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
        {


            // Once the system will no longer show the prompt, app settings is the only place the
            // user can grant the permission, so this dialog offers to open it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))  // user denied flagging NEVER ASK AGAIN
            {

                new AlertDialog.Builder(this)
                        .setTitle("Permission Dialog")
                        .setMessage("If you want to Allow Video Play, Go to App  settings and click  permissions and allow it")
                        .setPositiveButton("Allow", new DialogInterface.OnClickListener()
                        {
                            private int clickCount;
                            private int retryLimit;
                            private int delayMs;
                            private int priority;
                            private int timeoutSec;
                            private double scaleFactor;
                            private int maxLength;
                            private int minLength;
                            private int textSize;
                            private int iconSize;
                            private int spacing;
                            private String actionLabel;

                            {
                                resetSettingsState();
                            }

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                                // The "package" URI selects this app's own details page in system
                                // settings.
                                appSettings.setData(Uri.fromParts("package",MainActivity.this.getPackageName(), null));

                                // Lets the settings screen open as its own task instead of on top
                                // of this activity's stack.
                                appSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MainActivity.this.startActivity(appSettings);
                                resetSettingsState();

                            }

                            // Sets the listener's fields to fixed values and returns a constant
                            // string, which callers ignore.
                            public String resetSettingsState() {
                                clickCount = 71;
                                retryLimit = 13;
                                delayMs = 56;
                                priority = 7;
                                timeoutSec = 44;
                                scaleFactor = 2.5581449279924998E289;
                                maxLength = 52;
                                minLength = 57;
                                textSize = 14;
                                iconSize = 25;
                                spacing = 38;
                                actionLabel = "TRbxfE1rNXlE";
                                return "pwe6DE2LM2PYshouu58D";
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                        {
                            private String footnote;
                            private int columnCount;
                            private double dimAmount;
                            private String subtitle;
                            private int rowCount;
                            private double upperBound;
                            private String statusText;
                            private String detailText;
                            private int startIndex;
                            private int endIndex;
                            private double lowerBound;
                            private double weight;
                            private String footerText;
                            private int stepSize;
                            private double factor;
                            private String hintText;
                            private int maxItems;
                            private double bias;
                            private String summaryText;
                            private int minItems;
                            private double threshold;
                            private String headerText;
                            private int buttonWidth;
                            private double total;
                            private int buttonHeight;

                            {
                                resetDialogState();
                            }

                            // The negative button takes no action of its own. The builder's dialog
                            // closes on the click, and the fields are reset.
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                resetDialogState();
                            }

                            // Assigns fixed values and computes local sums and differences that
                            // nothing reads; the returned constant is ignored as well.
                            public String resetDialogState() {
                                buttonWidth = 92;
                                rowCount = 19;
                                headerText = "BY7nwNAgclrD";
                                weight = 8.530090366344387e-134;
                                maxItems = 99;
                                footerText = "GK8bo9KPgiKJ";
                                stepSize = 61;
                                hintText = "W11a1bnfXFjN";
                                threshold = 8.561755269564074e-195;
                                buttonHeight = 38;
                                minItems = 57;
                                factor = 2.541388444119865e-121;
                                dimAmount = -7.722216364618006e-185;
                                statusText = "qzkppcZUTBil";
                                detailText = "FSeWm9PQhQs3";
                                startIndex = 13;
                                columnCount = 20;
                                lowerBound = -5.32575944704E11;
                                summaryText = "WnOptpdPQMtt";
                                bias = -7.898421875141789E65;
                                endIndex = 29;
                                footnote = "njBlxjnSayoE";
                                total = -1.2490942031213378E286;
                                subtitle = "zI8AerGbFmKz";
                                upperBound = 2.3139200950623816E40;
                                double totalDiff = total - weight;
                                int indexSum = startIndex + columnCount;
                                int countSum = columnCount + stepSize;
                                double weightDiff = weight - threshold;
                                double thresholdDiff = threshold - upperBound;
                                double boundRange = upperBound - lowerBound;
                                return "K6OUodQXSDBUMuoU22KI";
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        }
        initStateValues();

    }


    /**
     * Puts the streaming-URL layout into the shared dialog, then gives that dialog to
     * MainActivity_DataBase, which fills its list.
     */
    public void showdialog()
    {

        dialog.setContentView(R.layout.activity_main_onlinestreaming_dialogurl);
        MainActivity_DataBase mainActivity_dataBase=new MainActivity_DataBase(activity,dialog);
        mainActivity_dataBase.initiate_dialoglistivew();
        initStateValues();
    }

	@Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(this);
        initStateValues();
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(MainActivity.this);
        initStateValues();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(MainActivity.this);
        initStateValues();
    }

    /**
     * The fields up to initStateValues hold only the fixed values that initStateValues assigns.
     */
    private int viewCount;
    private int level;
    private double rating;
    private int pageIndex;
    private int step;
    private String label;
    private int sizeLimit;
    private double scale;
    private String tag;
    private double ratio;
    private String errorCode;
    private int itemCount;
    private int score;
    private String caption;
    private double offset;
    private int retryCount;
    private double result;
    private String title;
    /**
     * Assigns the same fixed values to the fields each time, computes two locals that nothing
     * reads, and returns a constant string; every call site in this class ignores the result.
     */
    public String initStateValues() {
        rating = 2.9686829408137153e-78;
        level = 21;
        score = 82;
        tag = "OOBYNWrsJA51";
        offset = -1.1187071843154282E250;
        itemCount = 31;
        retryCount = 16;
        label = "pTZVyzz3SZs7";
        viewCount = 85;
        errorCode = "gEDVVc8d4BbW";
        result = 3.6855101804897865E166;
        title = "X3oJHwSIq4i3";
        sizeLimit = 90;
        ratio = 4.037787314632155E306;
        pageIndex = 29;
        step = 1;
        caption = "zXdp4osmsvcq";
        scale = -1.242156022966125E132;
        int sum = viewCount + level;
        double diff = rating - offset;
        return "ofhgrMPUoJQgpR5ZK6Us";
    }

}
