/*
 * Shows a small video player in an overlay window that floats above other apps and can be dragged
 * and pinch-scaled. onCreate sizes the window from screen density, inflates the layout, adds it to
 * the WindowManager and then wires the gesture detectors and button listeners. onStartCommand
 * takes the Video from the start intent and begins playback. The shared params object is the
 * window's position: the touch listener moves the window by editing it. The cancel and change-view
 * buttons, and removal of the app's task, take the view down and stop the service; change-view
 * also hands the same Video to the full-screen player.
 */
package com.obtevex.player.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtevex.player.CustomViews.VodView;
import com.obtevex.player.R;
import com.obtevex.player.classes.Video;
import com.obtevex.player.listner.MiniScreenScaleGestureListner;
import com.obtevex.player.listner.MiniScreenSimpleGestureListener;
import com.obtevex.player.ui.activities.VideoPlayerActivity;
import com.obtevex.player.utils_project.PrefConstraint;
import com.obtevex.player.utils_project.StaticVariables;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FloatingScreenService extends Service {
    /**
     * Built once in createWindowParams and passed to addView. The drag listener keeps a reference
     * to this same object, so its x and y are the window's live position.
     */
    WindowManager.LayoutParams params;
    WindowManager wm;
    ViewGroup mTopView;
    private VodView videoView;
    ImageView imageViewcancel, imageViewchangeview, imageVieworientation, imageViewminiscreenplaypause;
    LinearLayout linearoption;
    LayoutInflater li;
    /**
     * Defaults only; createWindowParams always overwrites width and height before params is built.
     */
    int width = 650;
    int height = 420;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN. Each move is measured as an offset from
     * them.
     */
    float touchedx, touchedy;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Window position captured at ACTION_DOWN, which the drag offset is added to. Reset to 0 in
     * onCreate.
     */
    int x_cood, y_cood;
    /**
     * Created in onCreate, so it is bound to the main thread's Looper. stopViewDisplay posts
     * through it so view removal runs on the UI thread and not on the scheduler thread.
     */
    private Handler mUiHandler;
    /**
     * Set only by onStartCommand when the intent carries the caller extra; until then it is null.
     * The change-view button forwards it to VideoPlayerActivity.
     */
    Video video;
    PrefConstraint prefConstraint;

    //<editor-fold desc="Servicemethods">

    private String titleText;
    private int slotIndex;
    private String tagText;
    private int frameIndex;
    private double edgeRatio;
    private int retryCount;
    private double baseOffset;
    private double minRatio;
    private double lastScaleFactor;
    private int maxSlots;
    private String footerText;
    private double startRatio;
    private String headerText;
    private double maxDelta;
    private String cachedLabel;
    private int upperBound;
    private String statusText;
    private int lowerBound;

    public FloatingScreenService() {
        initServiceState();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Service lifecycle callbacks run on the main thread, so this no-argument Handler posts
        // work back to the UI thread.
        mUiHandler = new Handler();
        x_cood = 0;
        y_cood = 0;
        prefConstraint = new PrefConstraint(getApplicationContext());
        createWindowParams(this);
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root leaves mTopView without layout params until addView attaches
        // it with params.
        mTopView = (ViewGroup) li.inflate(R.layout.service_floatingscreen, null);
        imageViewcancel = (ImageView) mTopView.findViewById(R.id.imageViewcancel);
        imageViewchangeview = (ImageView) mTopView.findViewById(R.id.imageViewchangeview);
        imageVieworientation = (ImageView) mTopView.findViewById(R.id.imageVieworientation);
        videoView = (VodView) mTopView.findViewById(R.id.fragmentvideoplayer_videoview);
        linearoption = (LinearLayout) mTopView.findViewById(R.id.linearoption);
        imageViewminiscreenplaypause = (ImageView) mTopView.findViewById(R.id.imageViewminiscreenplaypause);
        // The options row starts visible. Dragging hides it and lifting the finger shows it again.
        linearoption.setVisibility(View.VISIBLE);
        // params must already exist here, so createWindowParams has to run before this line or addView
        // gets null layout params.
        wm.addView(mTopView, params);
        // The layout params are read only after addView, since before that call the inflated root
        // has none. The scale listener gets those params, the video view and the service.
        mScaleGestureDetector = new ScaleGestureDetector(this, new MiniScreenScaleGestureListner(mTopView.getLayoutParams(), videoView, this));
        // Tap-style gestures go to this listener together with the video view and the play/pause
        // icon, separate from the drag handling in the touch listener.
        mGestureDetector = new GestureDetector(this, new MiniScreenSimpleGestureListener(getApplicationContext(), videoView, imageViewminiscreenplaypause));
        // Must come after the findViewById calls and detector creation above, because the
        // listeners it installs use those views and detectors.
        settingthings();
        initServiceState();
    }

    /**
     * Picks a pixel size for the overlay from display density, checking the largest threshold
     * first so each branch covers its threshold up to the next one. For example, density 2.625
     * fails the 4.0 and 3.0 tests and matches 2.0, giving 550x320. Density 1.5 gives 450x220, and
     * any density below 1.0 falls to the else branch and gets 650x420.
     */
    private void createWindowParams(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            width = 650;
            height = 420;
        } else if (density >= 3.0) {
            width = 650;
            height = 420;
        } else if (density >= 2.0) {
            width = 550;
            height = 320;
        } else if (density >= 1.5) {
            width = 450;
            height = 220;
        } else if (density >= 1.0) {
            width = 350;
            height = 120;
        } else {
            width = 650;
            height = 420;
        }
        System.out.println(height + " " + width);
        // TYPE_SYSTEM_ALERT puts the window above other apps, which needs the overlay permission.
        // FLAG_NOT_FOCUSABLE keeps key input with the app behind, and FLAG_NOT_TOUCH_MODAL lets
        // touches outside the window reach the windows underneath.
        params = new WindowManager.LayoutParams(
                width,
                height,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        initServiceState();
    }


    /**
     * Installs the button and drag listeners. It relies on onCreate having already found every
     * view and built both gesture detectors.
     */
    public void settingthings() {
        imageVieworientation.setVisibility(View.GONE);
        // The cancel button closes the overlay and ends the service without opening the player.
        imageViewcancel.setOnClickListener(new View.OnClickListener() {

            private String labelOne;
            private String labelTwo;
            private String labelThree;
            private String labelFour;
            private String labelFive;
            private String labelSix;
            private String labelSeven;
            private String labelEight;
            private double ratioOne;
            private double ratioTwo;
            private double ratioThree;
            private double ratioFour;
            private double ratioFive;
            private double ratioSix;
            private double ratioSeven;
            private double ratioEight;
            private int countOne;
            private int countTwo;
            private int countThree;
            private int countFour;
            private int countFive;
            private int countSix;
            private int countSeven;
            private int countEight;

            {
                initViewState();
            }

            @Override
            public void onClick(View v) {
                // The view is removed here directly. The later stopViewDisplay task then finds it
                // has no parent and skips a second removal.
                wm.removeView(mTopView);
                stopViewDisplay();
                stopSelf();
                initViewState();
            }

            public String initViewState() {
                ratioFive = 9.85287982728387e-47;
                ratioSix = -7.526501504504085E43;
                labelTwo = "O7B1suRnpAMf";
                countSix = 81;
                countEight = 20;
                labelSix = "sOE39FpugzN6";
                labelSeven = "OGJy3sLQqsIG";
                ratioOne = -8.788794008375919e-25;
                countThree = 97;
                labelThree = "onnCFNkGmzyF";
                labelFour = "McWZaWfMeoBi";
                countFive = 83;
                countFour = 23;
                ratioEight = -1.5836534278089654E241;
                ratioThree = 2.3667594994877803E272;
                ratioTwo = -1.8751400625759678E301;
                countSeven = 25;
                ratioFour = 2.7879108444817915e-58;
                countOne = 93;
                labelFive = "GCXcI72vp4DN";
                labelOne = "nrCzTnTuPedP";
                countTwo = 34;
                labelEight = "otrHtnbl2yve";
                ratioSeven = 7.331847272399051e-149;
                labelThree.concat(labelOne);
                labelOne.concat(labelFive);
                labelFive.concat(labelEight);
                double ratioGap = ratioEight - ratioThree;
                labelEight.concat(labelTwo);
                labelTwo.concat(labelSeven);
                double ratioSpan = ratioThree - ratioOne;
                return "KdMiKlqJBKYptPFGINVw";
            }

        });
        // The change-view button switches from the floating window to the full-screen player
        // activity.
        imageViewchangeview.setOnClickListener(new View.OnClickListener() {

            private String labelOne;
            private String labelTwo;
            private String labelThree;
            private String labelFour;
            private String labelFive;
            private String labelSix;
            private double ratioOne;
            private double ratioTwo;
            private double ratioThree;
            private double ratioFour;
            private double ratioFive;
            private double ratioSix;
            private int countOne;
            private int countTwo;
            private int countThree;

            {
                initDragState();
            }

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(FloatingScreenService.this, VideoPlayerActivity.class);
                intent.putExtra(StaticVariables.CALLEDFROM_LAYOUT, "FloatingScreenService");
                intent.putExtra(StaticVariables.VIDEOCLASS, video);
                // Starting an activity from a Service context, which is not an Activity, requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // The overlay is removed before the service stops, so the floating window does not
                // linger on top of the newly opened player.
                wm.removeView(mTopView);
                // Stops this service through the application context, which has the same effect as
                // stopSelf here.
                getApplicationContext().stopService(new Intent(getApplicationContext(), FloatingScreenService.class));
                initDragState();
            }

            public String initDragState() {
                labelFour = "MjfgUNPYODkp";
                ratioFive = -5.686995171182009E52;
                labelOne = "qrSAFR7Ob6UH";
                labelFive = "C8uqpqGgkVXh";
                labelSix = "P4yJ7r2RqwjL";
                ratioThree = -1.6518948325557463e-304;
                countTwo = 1;
                ratioSix = 5.5271478752604446e-74;
                ratioOne = -5.618011625630638e-95;
                labelThree = "RkM7yykHxmqg";
                labelTwo = "j5eewITW6i1m";
                ratioFour = 6.5253044679985245e-53;
                countOne = 84;
                ratioTwo = -1.2212446911748192E76;
                countThree = 32;
                labelThree.concat(labelSix);
                labelSix.concat(labelOne);
                int countSum = countTwo + countOne;
                double ratioGap = ratioFour - ratioThree;
                labelOne.concat(labelFive);
                labelFive.concat(labelTwo);
                int countTotal = countOne + countThree;
                labelTwo.concat(labelFour);
                return "w8lmEy6pbBOpVnbD4G9q";
            }


        });
        mTopView.setOnTouchListener(new View.OnTouchListener() {

            private int offsetOne;

            // Captured when the listener is created, after createWindowParams, so it points to the
            // same object as params and not a copy.
            WindowManager.LayoutParams tempparams = params;

            private int sizeTwo;

            private int offsetTwo;

            private int sizeOne;

            {
                initDragState();
            }

            public String initDragState() {
                sizeOne = 65;
                offsetTwo = 96;
                sizeTwo = 29;
                offsetOne = 36;
                return "JOZPoRyFm7s1UVAvsnSc";
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors see every event before the drag switch, so taps and pinches are
                // recognised while drag tracking still runs on the same stream.
                mGestureDetector.onTouchEvent(event);
                mScaleGestureDetector.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window's start position and the finger's start point so that
                        // moves are relative and the window does not jump under the finger.
                        x_cood = tempparams.x;
                        y_cood = tempparams.y;
                        touchedx = event.getRawX();
                        touchedy = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // For example, with the window at x=100 and the finger down at rawX=300, a
                        // move to rawX=350 sets x to 100 + 50 = 150. Raw coordinates are used
                        // because the view itself is moving, which would shift view-relative
                        // coordinates.
                        tempparams.x = (int) (x_cood + (event.getRawX() - touchedx));
                        tempparams.y = (int) (y_cood + (event.getRawY() - touchedy));
                        wm.updateViewLayout(mTopView, tempparams);
                        // The options row is hidden while dragging, and ACTION_UP shows it again.
                        linearoption.setVisibility(View.INVISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        linearoption.setVisibility(View.VISIBLE);
                        break;
                }
                initDragState();
                // Consuming the touch-down keeps the following move and up events coming here.
                return true;
            }
        });
        initServiceState();
    }

    //</editor-fold>

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Runs when the app's task is removed from recents. Taking the overlay down and stopping
        // here keeps the floating window from outliving the app's task.
        System.out.println("onTaskRemoved called");
        super.onTaskRemoved(rootIntent);
        stopViewDisplay();
        stopSelf();
        initServiceState();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, and other starts may lack the caller extra.
        // In both cases playback is left untouched.
        if (intent != null && intent.getStringExtra(StaticVariables.CALLEDFROM_LAYOUT) != null) {
            video = (Video) intent.getSerializableExtra(StaticVariables.VIDEOCLASS);
            // Each qualifying start replaces the video view's current source with the new Video's
            // URL and starts it.
            videoView.setVideoURI(Uri.parse(video.getUrl()));
            videoView.start();
        }
        // Passes the base class's result through unchanged, so restart behaviour follows the
        // framework default.
        int result = super.onStartCommand(intent, flags, startId);
        initServiceState();
        return result;
    }

    //<editor-fold desc="BindIService">

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        initServiceState();
        // Returning null means the service cannot be bound and is used only in its started form.
        return null;
    }
    //</editor-fold>

    /**
     * Removes the floating view from the window on the UI thread if it is still attached.
     */
    public void stopViewDisplay() {
        // Each call creates a new single-thread scheduler, which its first run shuts down, so the
        // removal task runs once and its thread ends.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
        // Initial delay 0 and period 1 second. The first run posts the removal and shuts the
        // scheduler down, which cancels later periodic runs.
        scheduler.scheduleAtFixedRate
                (new Runnable() {

                    private String labelOne;
                    private String labelTwo;
                    private String labelThree;
                    private String labelFour;
                    private String labelFive;
                    private String labelSix;
                    private String labelSeven;
                    private double ratioOne;
                    private double ratioTwo;
                    private double ratioThree;
                    private double ratioFour;
                    private double ratioFive;
                    private double ratioSix;
                    private double ratioSeven;

                    {
                        initRunState();
                    }

                    @Override
                    public void run() {
                        // The scheduler thread must not touch views, so the removal is handed to
                        // the UI thread.
                        mUiHandler.post(new Runnable(){

                            private String labelOne;
                            private String labelTwo;
                            private String labelThree;
                            private double ratioOne;
                            private double ratioTwo;
                            private double ratioThree;
                            private int countOne;
                            private int countTwo;
                            private int countThree;
                            private int countFour;
                            private int countFive;
                            private int countSix;
                            private int countSeven;
                            private int countEight;
                            private int countNine;

                            {
                                initRemoveState();
                            }

                            public String initRemoveState() {
                                labelThree = "iPjz3OIKILHR";
                                countFour = 2;
                                labelTwo = "K1JcA7soGr93";
                                labelOne = "sEBcTJ1ICubd";
                                countTwo = 68;
                                ratioOne = -3.78259259485387E117;
                                countThree = 2;
                                countSeven = 73;
                                countEight = 3;
                                countNine = 60;
                                ratioThree = -6.776263578034403e-19;
                                countSix = 63;
                                countOne = 4;
                                ratioTwo = -3.0096084961900558e-136;
                                countFive = 63;
                                int countSum = countTwo + countFive;
                                int countTotal = countFive + countOne;
                                double ratioGap = ratioThree - ratioOne;
                                labelOne.concat(labelTwo);
                                labelTwo.concat(labelThree);
                                double ratioSpan = ratioOne - ratioTwo;
                                return "UcurvdSTrCAh66VKYicD";
                            }

                            @Override
                            public void run() {
                                // If the view was already removed, for example by the cancel
                                // button, its parent is null. Calling removeView on a detached
                                // view would throw, so the call is skipped.
                                if (mTopView != null && mTopView.getParent() != null) {
                                    wm.removeView(mTopView);
                                }
                                initRemoveState();
                            }

                        });
                        // shutdown is called after the post is queued, so the removal still
                        // happens even though no further periodic runs occur.
                        scheduler.shutdown();
                        initRunState();
                    }

                    public String initRunState() {
                        labelFour = "HTl4txjh48AC";
                        ratioSix = 2.466341007804043E34;
                        ratioTwo = 1.1456011363123518e-151;
                        ratioThree = 1.0978724287627669e-268;
                        labelSeven = "rRFUEqut2Vf4";
                        labelSix = "MPsFdyGLCKYw";
                        labelThree = "xgIjD1oqAEqy";
                        labelTwo = "humgKD2kJAnI";
                        labelFive = "yIEUDkogTgBL";
                        ratioFour = 7.31511930420656e-99;
                        labelOne = "FWg2IYjfruum";
                        ratioSeven = -1.9389255097350045e-126;
                        ratioOne = -2.27243122320531E199;
                        ratioFive = -3.694822225952521e-13;
                        labelTwo.concat(labelFour);
                        double ratioGap = ratioFour - ratioThree;
                        labelFour.concat(labelThree);
                        double ratioSpan = ratioThree - ratioSix;
                        double ratioDelta = ratioSix - ratioTwo;
                        return "orSzcHWPso6lGBb9BP42";
                    }

                }, 0, 1, TimeUnit.SECONDS);
        initServiceState();
   }

    public String initServiceState() {
        maxDelta = -3.3881317890172014e-20;
        lastScaleFactor = 2.5608093576810874E143;
        edgeRatio = -1.0774409103408238e-288;
        titleText = "RbPNE8GifxBF";
        cachedLabel = "qbod9lZyzdOh";
        frameIndex = 88;
        slotIndex = 89;
        minRatio = -1.976662114355723e-82;
        upperBound = 79;
        startRatio = -3.9272747722381812e-90;
        retryCount = 31;
        footerText = "nnng3aNDPre8";
        lowerBound = 90;
        headerText = "ezOfZeVYOm6E";
        maxSlots = 56;
        baseOffset = -9.542673375689288E114;
        tagText = "Fbl6GwK5BKyt";
        statusText = "UF6d5kZ95lnN";
        double ratioGap = maxDelta - startRatio;
        int countSum = lowerBound + frameIndex;
        headerText.concat(statusText);
        int countTotal = frameIndex + slotIndex;
        statusText.concat(footerText);
        double ratioSpan = startRatio - lastScaleFactor;
        return "gn5uOjUhYR6YJiqMDXRL";
    }

    }
