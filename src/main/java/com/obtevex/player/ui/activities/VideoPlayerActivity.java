/*
 * Plays a single video in a VodView driven by a MediaController, fills a description panel from
 * the video's metadata, and offers a context menu for leaving, rotating, moving playback into a
 * floating service and loading subtitles. Setup runs through permissionValidate, which calls
 * initialize, titleBar, setthings and updateLayoutOrientation in that order. initialize must come
 * first because it sets the content view and creates the controller, configuration and fragment
 * that the later steps use. State shared beyond this instance includes the static
 * StaticVariables.ORIENTATIONCHANGE counter, which decides forced and toggled orientation, and the
 * static mp field, which holds the last prepared MediaPlayer. Choosing the floating mini-screen
 * hands the Video to FloatingScreenService and finishes the activity.
 */
package com.obtevex.player.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.classes.VideoPlayerActivity.VideoPlayer_Extra;
import com.obtevex.player.classes.VideoPlayerActivity.VideoPlayer_Extras_subtitles;
import com.obtevex.player.libs_extra.contextmenuoptionlib.ContextMenuDialogFragment;
import com.obtevex.player.libs_extra.contextmenuoptionlib.MenuParams;
import com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces.OnMenuItemClickListener;
import com.obtevex.player.listner.FullScreenTouchListner;
import com.obtevex.player.service.FloatingScreenService;
import com.obtevex.player.service.FloatingScreenServicesExtra;
import com.obtevex.player.utils_project.PrefConstraint;
import com.obtevex.player.utils_project.StaticVariables;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, OnMenuItemClickListener {

    /**
     * Stays null until initialize runs, so onResume uses a null value to tell that setup has not
     * happened yet.
     */
    private VodView videoView;
    private TextView videoDuration, videoTitle, videoCredits, videoDescription, videoCategory, videoAlbum, videoResolution, txtDisplay;
    /**
     * Captured at the end of initialize; updateLayoutOrientation decides between landscape and
     * portrait handling from its orientation field.
     */
    private Configuration configuration;
    private MediaController controller;
    private Fragment videodescriptionFragment;
    /**
     * Holds the launch intent, whose CALLEDFROM_LAYOUT extra selects the video source and the
     * portrait layout; startservicesfunc later overwrites it with the service intent.
     */
    private Intent intent;
    private TextView textViewtoolbarvideotitle;


    PrefConstraint prefConstraint;
    Toolbar toolbar;

    ContextMenuDialogFragment mMenuDialogFragment;
    MenuParams menuParams;


    VideoPlayer_Extra videoPlayer_extra;
    VideoPlayer_Extras_subtitles videoPlayer_extras_subtitles;
    Video video;
    /**
     * Created in setthings and kept here so that onDestroy can cancel its timer.
     */
    FullScreenTouchListner fullScreenTouchListner;

    int position;
    /**
     * Records which container currently holds videoView; while false, the next toolbar toggle
     * moves the view into the linear container.
     */
    boolean isParentLinear = false;
    /**
     * Static, so it keeps the most recently prepared player reachable without an activity
     * instance; it is written by both onPrepared callbacks in lanchVideo.
     */
    public static MediaPlayer mp;


    /**
     * All view setup happens inside permissionValidate; prefConstraint is created afterwards
     * because only startservicesfunc reads it, and that runs only after a menu choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionValidate(savedInstanceState);
        prefConstraint = new PrefConstraint(this);

    }

    // on M and above the player is only set up once the write-settings permission is granted
    public void permissionValidate(Bundle savedInstanceState) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Without the permission no layout is set and no field is initialized; the activity
            // stays open empty behind the settings screen, and onResume sets it up when the user
            // comes back with the permission granted.
            if (Settings.System.canWrite(getApplicationContext())) {
                // The order matters: titleBar looks up the toolbar in the layout that initialize
                // sets, and setthings needs the controller and videoView that initialize creates.
                initialize();
                titleBar();
                setthings(savedInstanceState);
                updateLayoutOrientation();
            } else {
                // Opens the system write-settings screen for this package only; the activity
                // itself stays uninitialized.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            initialize();
            titleBar();
            setthings(savedInstanceState);
            updateLayoutOrientation();
        }
    }

    /**
     * Needs the content view already set; it installs the toolbar as the action bar, adds the
     * inflated title row to it and routes option-icon clicks to onClick.
     */
    public void titleBar() {
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Inflated with no parent, so the row is attached afterwards with addView rather than at
        // inflate time.
        View mCustomView = this.getLayoutInflater().inflate(R.layout.activity_detailed_videoplayer_titlebar, null);
        toolbar.addView(mCustomView);
        //this will allow activity class to set onclick on view
        toolbar.findViewById(R.id.imageViewoptionmenu).setOnClickListener(this);

        //make the toolbar width as wide as the device display so the title bar items get aligned
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mCustomView.setMinimumWidth(metrics.widthPixels);
        textViewtoolbarvideotitle = (TextView) toolbar.findViewById(R.id.textViewtoolbarvideotitle);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null videoView means setup never completed, for example on returning from the
        // write-settings screen; passing null as the bundle makes playback start at position 0.
        if (videoView == null && Settings.System.canWrite(getApplicationContext())) {
            permissionValidate(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The touch listener's timer would go on refreshing the toolbar of the closed screen.
        if (fullScreenTouchListner != null) {
            fullScreenTouchListner.timer.cancel();
        }
    }

    /**
     * Reads the launch intent to build the Video, builds the context menu, inflates the layout and
     * creates the back-aware controller.
     */
    public void initialize() {
        //initialize the variables and paths
        intent = getIntent();
        // With CALLEDFROM_LAYOUT present, the caller sent a full serialized Video with its
        // metadata; otherwise a Video is built from the intent's data URI alone.
        if (intent != null) {
            if (intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT) != null) {
                video = (Video) intent.getSerializableExtra(StaticVariables.VIDEOCLASS);

            } else {
                video = new Video(String.valueOf(intent.getData()));
            }
        }

        videoPlayer_extra = new VideoPlayer_Extra(this);
        videoPlayer_extras_subtitles = new VideoPlayer_Extras_subtitles(this);

        // initialize option items for fragment option menu like video setting option
        menuParams = new MenuParams();
        // The menu is sized from the toolbar height dimension, and its items come from the
        // helper's menu object list, whose indexes onMenuItemClick switches on.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuParams.setMenuObjects(videoPlayer_extra.getMenuObjects(this));
        menuParams.setClosableOutside(true);
        mMenuDialogFragment = ContextMenuDialogFragment.newInstance(menuParams);
        // Item clicks come back to this activity's onMenuItemClick.
        mMenuDialogFragment.setItemClickListener(this);
        // Must run before every findViewById below, since those views exist only after the layout
        // is inflated.
        setContentView(R.layout.activity_detailed_videoplayer);
        videoView = (VodView) findViewById(R.id.fragmentvideoplayer_videoview);
        videoDuration = (TextView) findViewById(R.id.fragmentvideodescription_durationtextview);
        videoTitle = (TextView) findViewById(R.id.fragmentvideodescription_titletextview);
        videoCredits = (TextView) findViewById(R.id.fragmentvideodescription_authortextview);
        videoDescription = (TextView) findViewById(R.id.fragmentvideodescription_descriptiontextView);
        videoCategory = (TextView) findViewById(R.id.fragmentvideodescription_categorytextview);
        videoAlbum = (TextView) findViewById(R.id.fragmentvideodescription_albumtextview);
        videoResolution = (TextView) findViewById(R.id.fragmentvideodescription_resolutiontextview);
        txtDisplay = (TextView) findViewById(R.id.textViewtitle);
        videodescriptionFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_videodetails);


        controller = new MediaController(this) {
            @Override
            /*
            dispatchKeyEvent is called when the controller receives KeyEvents
            we first check if we pressed back and then we
            pass the event to mediacontroller's dispatchKeyEvent() and return*/
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Back finishes the activity, but the event is still passed on to the controller's
                // own handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    VideoPlayerActivity.this.finish();
                }
                return super.dispatchKeyEvent(event);
            }
        };
        configuration = getResources().getConfiguration();
    }


    public void setthings(final Bundle savedInstanceState) {
        // The touch listener receives both the controller and the view, so touches on the video
        // are handled there rather than in this class.
        fullScreenTouchListner = new FullScreenTouchListner(this, controller, videoView);
        videoView.setOnTouchListener(fullScreenTouchListner);
        controller.setAnchorView(videoView);
        controller.setMediaPlayer(videoView);
        // MediaController takes the next listener first and the previous listener second, matching
        // nextVideoPlay and preVideoPlay here.
        controller.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer_extra.nextVideoPlay(video);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer_extra.preVideoPlay(video);

            }
        });
        // ORIENTATIONCHANGE is static and is incremented only by the rotate menu item, so
        // landscape is forced only while no rotation has been chosen in this process.
        if (StaticVariables.ORIENTATIONCHANGE == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        int position = 0;
        // Bundle.getInt returns 0 when the key is absent, so a bundle saved before setup completed
        // also restarts at the beginning.
        if (savedInstanceState != null) {
            // onSaveInstanceState stores "videoPosition", so playback goes on where it was.
            position = savedInstanceState.getInt("videoPosition");

        }
        lanchVideo(position);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Fixes the drawing surface to the full display size in pixels, for example 1920 by 1080
        // on such a screen, whatever size the view has.
        videoView.getHolder().setFixedSize(metrics.widthPixels, metrics.heightPixels);


    }

    /**
     * Sets the video URI and controller, fills the description texts only when the caller sent a
     * full Video, then seeks and starts; any exception from these steps is reported with a toast
     * instead of crashing.
     */
    public void lanchVideo(int position) {
        try {
            if (intent != null) {
                if (intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT) != null) {
                    videoView.setVideoURI(Uri.parse(video.getUrl()));
                    videoView.setMediaController(controller);
                    videoTitle.setText(video.getTitle());
                    textViewtoolbarvideotitle.setText(video.getTitle());
                    videoCredits.setText(getResources().getString(R.string.By) + video.getArtist());
                    // Shows a placeholder until the player is prepared and its length is known.
                    videoDuration.setText(getResources().getString(R.string.Duration) + "--:--");
                    videoCategory.setText(getResources().getString(R.string.Category) + video.getCategory());
                    videoAlbum.setText(getResources().getString(R.string.Album) + video.getAlbum());
                    videoResolution.setText(getResources().getString(R.string.Resolution) + video.getResolution());
                    videoDescription.setText(video.getDescription());
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {//show the total duration of the video once it is prepared
                            // Replaces the placeholder with the real length; getDuration is valid
                            // only once the player is prepared, which is why this runs in the
                            // callback.
                            videoDuration.setText(getResources().getString(R.string.Duration) + videoPlayer_extras_subtitles.getTime(videoView.getDuration()));
                            VideoPlayerActivity.mp = mp;
                        }
                    });
                } else {
                    // A video opened by URI alone has no metadata, so only playback is wired and
                    // the description texts are left as they are.
                    videoView.setVideoURI(Uri.parse(video.getUrl()));
                    videoView.setMediaController(controller);
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        public void onPrepared(MediaPlayer mp) {
                            VideoPlayerActivity.mp = mp;
                        }
                    });
                }
            }
            // The position is in milliseconds; a restored value of 90000 resumes playback at 1:30.
            videoView.seekTo(position);
            videoView.start();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Some Issue Occur ..Plz recheck Network and Url", Toast.LENGTH_LONG).show();
        }


    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Skipped when setup never ran, so a restore then falls back to position 0.
        if (videoView != null) {
            savedInstanceState.putInt("videoPosition", videoView.getCurrentPosition());
        }


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @SuppressLint("InlinedApi")
    private void updateLayoutOrientation() {
        // Landscape hides the description fragment, sets fullscreen, hides the navigation bar and
        // hides the controller so that the video fills the screen.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().hide(videodescriptionFragment).commit();
            WindowManager.LayoutParams attrsLand = getWindow().getAttributes();
            // OR sets only the fullscreen bit and keeps the other window flags.
            attrsLand.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrsLand);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                View main_layout = findViewById(android.R.id.content).getRootView();
                main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            }
            controller.hide();
        } else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait shows the description only for callers tagged as the main activity or the
            // floating service; a video opened by URI alone has no metadata, so the panel stays
            // hidden.
            if (intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT) != null) {
                if (intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT).equals(StaticVariables.MAINACTIVITY) || intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT).equals("FloatingScreenService")) {

                    FragmentManager fm = getSupportFragmentManager();
                    fm.beginTransaction().show(videodescriptionFragment).commit();
                }
            } else {
                FragmentManager fm = getSupportFragmentManager();
                fm.beginTransaction().hide(videodescriptionFragment).commit();
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                View main_layout = findViewById(android.R.id.content).getRootView();
                main_layout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            WindowManager.LayoutParams attrsLand = getWindow().getAttributes();
            // AND with the complement clears only the fullscreen bit, undoing the landscape
            // branch.
            attrsLand.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrsLand);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewoptionmenu:
                mMenuDialogFragment.show(getSupportFragmentManager(), "ContextMenuDialogFragment");
                break;
            case R.id.buttonsettingcaption:
                startActivity(new Intent(Settings.ACTION_CAPTIONING_SETTINGS));
                break;
            case R.id.imageViewtoolbarscreensetting:
                // move the video view between the relative and the linear container
                ((ViewGroup) videoView.getParent()).removeView(videoView);
                if (isParentLinear) {
                    // MATCH_PARENT with alignment to all four parent edges makes the video fill
                    // the relative container.
                    RelativeLayout.LayoutParams relativeparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    relativeparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    relativeparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    relativeparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    relativeparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


                    videoView.setLayoutParams(relativeparams);
                    // Only the container that holds the video is left visible.
                    findViewById(R.id.linear_videoview).setVisibility(View.GONE);
                    findViewById(R.id.relative_videoview).setVisibility(View.VISIBLE);
                    ((RelativeLayout) findViewById(R.id.relative_videoview)).addView(videoView);
                } else {
                    LinearLayout.LayoutParams linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    videoView.setLayoutParams(linearparams);

                    findViewById(R.id.relative_videoview).setVisibility(View.GONE);
                    findViewById(R.id.linear_videoview).setVisibility(View.VISIBLE);
                    ((LinearLayout) findViewById(R.id.linear_videoview)).addView(videoView);
                }
                // Flipped after the move, so it always describes the container now in use.
                isParentLinear = !isParentLinear;
                break;
        }
    }


    @Override
    public void onMenuItemClick(View clickedView, int position) {

        switch (position) {
            case 0://back btn
                finish();
                break;
            case 1://screen rotate btn
                Handler handler = new Handler();
                // Runs after the menu's animation delay, so rotation happens only once the menu
                // has finished its animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {// even counts switch to portrait, odd counts to landscape
                        // Example: with the counter at 0, the first press asks for portrait and
                        // sets it to 1, and the next press asks for landscape and sets it to 2.
                        if (StaticVariables.ORIENTATIONCHANGE % 2 == 0) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        StaticVariables.ORIENTATIONCHANGE++;
                        updateLayoutOrientation();
                    }
                }, (menuParams.getAnimationDelay()));
                break;
            case 2:
                checkDrawOverlayPermission();
                break;
            case 3:
                videoPlayer_extras_subtitles.subtitlesDialog(videoView, txtDisplay);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subtitle request returns a picked file; its path is handed to the subtitle helper.
        if (requestCode == StaticVariables.REQUESTCODE_FORSUBTITLES_FILES && resultCode == RESULT_OK) {
            // Only the path of the chosen file's URI is passed on.
            videoPlayer_extras_subtitles.setFilesubtitle(data.getData().getPath());
        }
        // The overlay request is the one checkDrawOverlayPermission starts.
        if (requestCode == StaticVariables.MINISCREEN_REQUEST_CODE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    startservicesfunc();
                }

            }
        }

    }

    /**
     * Below M there is no runtime overlay permission, so the service starts at once; on M and
     * above it first checks for the permission and asks for it if it is missing.
     */
    public void checkDrawOverlayPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.getPackageName()));
                startActivityForResult(intent, StaticVariables.MINISCREEN_REQUEST_CODE);
            } else {
                startservicesfunc();
            }
        } else {
            startservicesfunc();
        }
    }


    /**
     * Stops any running floating service first when the mini-screen purchase flag is set, then
     * starts the service with the current Video and a caller tag and closes this player.
     */
    private void startservicesfunc() {
        if (prefConstraint.getMiniScreen_Purchase()) {
            FloatingScreenServicesExtra servicesextra = new FloatingScreenServicesExtra(this);
            servicesextra.stopifservicesrunning();
        }
        // Overwrites the launch intent field, which is not read again because the activity
        // finishes right after.
        intent = new Intent(getApplicationContext(), FloatingScreenService.class);
        intent.putExtra(StaticVariables.CALLEDFROM_LAYOUT, "VideoPlayerActivity");
        intent.putExtra(StaticVariables.VIDEOCLASS, video);
        startService(intent);
        finish();
    }
}
