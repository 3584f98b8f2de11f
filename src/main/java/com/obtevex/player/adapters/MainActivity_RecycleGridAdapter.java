/*
 * Feeds a RecyclerView with the device's videos, read from a static MediaStore cursor and count
 * held by MainActivityAdapterExtra, laid out as list rows or grid cells according to gridorlist.
 * In list mode a native ad row sits at each position divisible by ADD_REPEAT_COUNT, and bind and
 * click map every other position back to a cursor index by subtracting the ad rows before it.
 * Tapping a cell opens the item through MainActivityAdapterExtra, with an interstitial shown first
 * on some taps, as chosen by the shared adcount_turn counter. A long press sets deleteenabled,
 * after which each rebind shows an animated delete icon whose click removes that item and
 * refreshes the whole adapter.
 */
package com.obtevex.player.adapters;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.ads.mediation.chartboost.ChartboostAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.obtevex.player.R;
import com.obtevex.player.classes.MainActivity.MainActivityAdapterExtra;
import com.obtevex.player.utils_project.StaticVariables;

import java.util.ArrayList;

public class MainActivity_RecycleGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String stateTextA;
    private String stateTextB;
    private String stateTextC;
    private String stateTextD;
    private String stateTextE;
    private String stateTextF;
    private String stateTextG;
    private String stateTextH;
    private String stateTextI;
    private double stateRealA;
    private double stateRealB;
    private double stateRealC;
    private double stateRealD;
    private double stateRealE;
    private double stateRealF;
    private double stateRealG;
    private double stateRealH;
    private double stateRealI;
    private int stateIntA;
    private int stateIntB;
    private int stateIntC;
    private int stateIntD;
    private int stateIntE;

    /**
     * Used for string resources, layout lookups, the content resolver and ad construction;
     * gridorlist is compared against its R.string.list and R.string.grid texts on nearly every
     * call.
     */
    private Activity activity;
    MainActivityAdapterExtra mainActivityAdapterExtra;
    /**
     * One native ad view per list-mode ad row, indexed by position / ADD_REPEAT_COUNT in
     * onBindViewHolder; it must hold an entry for each ad row that getItemCount reports.
     */
    ArrayList<NativeExpressAdView> adViewlist;
    /**
     * Must equal the text of R.string.list or R.string.grid; only the list value turns on ad rows
     * and the position shift.
     */
    String gridorlist;
    /**
     * Set to 1 by a long press on any cell; while it is 1, every data cell bound afterwards shows
     * the delete icon.
     */
    int deleteenabled;
    int size = 0;

    /**
     * The extra object is created before loadads runs, and loadads reads the static
     * MainActivityAdapterExtra.count at that moment, so the number of ad views is fixed from the
     * count at construction time.
     */
    public MainActivity_RecycleGridAdapter(Activity c, String gridorlist) {
        this.activity = c;
        this.gridorlist = gridorlist;
        mainActivityAdapterExtra = new MainActivityAdapterExtra(c);
        adViewlist = new ArrayList<>();

        loadads();
        initState();
    }

    /**
     * Counts the ad rows for the current static count R-spaced through the list. With count 30 and
     * ADD_REPEAT_COUNT 10, extracountadd is 3 and the result is (30 + 3) / 10 + 1 = 4, which
     * covers ad positions 0, 10, 20 and 30 among 34 items. The + 1 accounts for the ad at position
     * 0.
     */
    private int adRowCount() {
        int extracountadd = MainActivityAdapterExtra.count / StaticVariables.ADD_REPEAT_COUNT;
        return (MainActivityAdapterExtra.count + extracountadd) / StaticVariables.ADD_REPEAT_COUNT + 1;
    }

    public void loadads() {
        // adRowCount is re-evaluated on each pass, so the loop bound follows the static count as
        // it is when the loop runs.
        for (int i = 0; i < adRowCount(); i++) {

            final NativeExpressAdView newad = new NativeExpressAdView(activity);

            newad.setAdUnitId(activity.getString(R.string.admob_native));
            newad.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            // A fixed 320 by 80 ad size, placed in a row whose params span the parent's width.
            newad.setAdSize(new AdSize(320, 80));

            AdRequest adRequest = new AdRequest.Builder().build();
            newad.loadAd(adRequest);
            // Each ad starts hidden and is made visible only by onAdLoaded, so a row whose ad
            // fails to load stays collapsed instead of showing an empty box.
            newad.setVisibility(View.GONE);

            newad.setAdListener(new AdListener() {
                {
                    initAdListState();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    newad.setVisibility(View.VISIBLE);
                    initAdListState();
                }

                public String initAdListState() {
                    return "li6hxTXX8fX4gtjREbms";
                }
            });

            // Ads are stored in creation order, which is the order in which bind hands them to ad
            // rows.
            adViewlist.add(newad);
        }
        initState();
    }

    /**
     * The int argument is the view type, and getItemViewType returns the position itself, so here
     * i is the position of the row being created. A row becomes an ad holder only in list mode and
     * only when that position is divisible by ADD_REPEAT_COUNT; every other row gets the list or
     * grid item layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = null;
        RecyclerView.ViewHolder holder = null;

        if (getItemViewType(i) % StaticVariables.ADD_REPEAT_COUNT == 0 && gridorlist.equals(activity.getString(R.string.list))) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

            v = inflater.inflate(R.layout.adview_native, viewGroup, false);

            holder = new NativeAdsHolder(v);

        } else {

            if (gridorlist.equals(activity.getString(R.string.list))) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_main_customlistitems, viewGroup, false);
            } else if (gridorlist.equals(activity.getString(R.string.grid))) {
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_main_customgriditems, viewGroup, false);
            }

            holder = new SimpleViewHolder(v);
        }

        initState();

        return holder;
    }

    /**
     * Holder for an ad row; it keeps no view references, and onBindViewHolder looks up the
     * adViewlinear container in itemView on each bind.
     */
    class NativeAdsHolder extends RecyclerView.ViewHolder {
        private String adHolderTextA;
        private String adHolderTextB;
        private String adHolderTextC;
        private String adHolderTextD;
        private String adHolderTextE;
        private String adHolderTextF;
        private String adHolderTextG;
        private String adHolderTextH;
        private String adHolderTextI;
        private double adHolderRealA;
        private double adHolderRealB;
        private double adHolderRealC;
        private double adHolderRealD;
        private double adHolderRealE;
        private double adHolderRealF;
        private double adHolderRealG;
        private double adHolderRealH;
        private double adHolderRealI;
        private int adHolderIntA;
        private int adHolderIntB;
        private int adHolderIntC;
        private int adHolderIntD;
        private int adHolderIntE;
        private int adHolderIntF;
        private int adHolderIntG;

        NativeAdsHolder(View view) {
            super(view);
            initAdHolderState();
        }

        // Fills the holder's state fields with fixed values.
        public String initAdHolderState() {
            adHolderRealA = -7.865216275882893e-95;
            adHolderRealB = -1.7404329748619824E189;
            adHolderTextA = "WHW3VddSlc8Z";
            adHolderRealC = 1.3977475721758424e-62;
            adHolderTextB = "M8gUMQRv32Vk";
            adHolderIntA = 77;
            adHolderRealD = -4.727285052306297e-125;
            adHolderRealE = 1.1975512050022924e-109;
            adHolderTextC = "JjYv8fESJCck";
            adHolderTextD = "Ca3MS6XF3uU5";
            adHolderRealF = -9.675677097823119E138;
            adHolderIntB = 83;
            adHolderIntC = 81;
            adHolderRealG = -1.86157565804979E203;
            adHolderTextE = "t1oC3QEH8FcQ";
            adHolderTextF = "ElyVaq5AGgnB";
            adHolderIntD = 35;
            adHolderRealH = 2.2430675627069332E70;
            adHolderTextG = "hYHwzyyTiH1U";
            adHolderRealI = 6.308241193215194E237;
            adHolderTextH = "isUYenW2eO1x";
            adHolderIntE = 88;
            adHolderTextI = "UmjCsO3eDBL7";
            adHolderIntF = 10;
            adHolderIntG = 58;
            adHolderTextH.concat(adHolderTextB);
            double d = adHolderRealD - adHolderRealF;
            double d1 = adHolderRealF - adHolderRealE;
            double d2 = adHolderRealE - adHolderRealI;
            double d3 = adHolderRealI - adHolderRealA;
            int i = adHolderIntE + adHolderIntG;
            int i1 = adHolderIntG + adHolderIntF;
            int i2 = adHolderIntF + adHolderIntB;
            int i3 = adHolderIntB + adHolderIntA;
            return "zxhFOzrzy2ZfyiyWd9hT";
        }
    }

    /**
     * Ad rows receive their shared NativeExpressAdView; data rows are filled from the static
     * cursor after their position is mapped to a cursor index. The delete-mode setup runs for data
     * rows whether or not filling them succeeded.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) % StaticVariables.ADD_REPEAT_COUNT == 0 && gridorlist.equals(activity.getString(R.string.list))) {
            NativeAdsHolder nativeAdsHolder = (NativeAdsHolder) holder;
            LinearLayout nativeadlinear = (LinearLayout) nativeAdsHolder.itemView.findViewById(R.id.adViewlinear);
            // An ad view can have only one parent. The container is emptied first, so that
            // rebinding a recycled holder does not stack several ads, and the ad is taken out of
            // the holder that showed it before.
            nativeadlinear.removeAllViews();
            // Ad rows sit at positions 0, R, 2R and so on, so position / R gives ad indices 0, 1,
            // 2; with R = 10, position 20 takes adViewlist entry 2.
            NativeExpressAdView adview = adViewlist.get(position / StaticVariables.ADD_REPEAT_COUNT);
            if (adview.getParent() != null) {
                ((ViewGroup) adview.getParent()).removeView(adview);
            }

            nativeadlinear.addView(adview);
            // Position 0 is always an ad row in list mode, so the first row's top margin is set on
            // the ad container. Because each position has its own view type, this holder is only
            // rebound at position 0, and the margin is not carried to other rows.
            if (position == 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) nativeadlinear.getLayoutParams();
                layoutParams.topMargin = (int) holder.itemView.getResources().getDimension(R.dimen.titlebarheight);
            }
        } else {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;

            int tempposition;

            if (gridorlist.equals(activity.getString(R.string.list))) {
                // Removes the ad rows at or before this position. With ADD_REPEAT_COUNT 10,
                // position 1 maps to index 0, position 9 to 8, and position 11 to 11 - 1 - 1 = 9,
                // skipping the ad at position 10.
                tempposition = position - (position / StaticVariables.ADD_REPEAT_COUNT) - 1;
            } else {
                tempposition = position;
            }

            try {

                if (gridorlist.equals(activity.getString(R.string.list))) {
                    // Moves the shared static cursor to this cell's row; bitmapSet below reads the
                    // _ID from the same cursor, so it must run after this move and before any
                    // other code moves it.
                    MainActivityAdapterExtra.cursor.moveToPosition(tempposition);
                } else {
                    MainActivityAdapterExtra.cursor.moveToPosition(tempposition);
                }

                final String displayName = MainActivityAdapterExtra.cursor.getString(MainActivityAdapterExtra.cursor
                        .getColumnIndexOrThrow(Media.DISPLAY_NAME));
                // Looks the file up again by display name to reach the PROJECTION columns. If
                // several videos share one name, the size shown comes from the first row returned.
                // managedQuery leaves the cursor's lifecycle to the activity.
                Cursor c = activity.managedQuery(Media.EXTERNAL_CONTENT_URI, StaticVariables.PROJECTION,
                        Media.DISPLAY_NAME + "=?", new String[]{displayName}, null);
                // This stores a column index, not a file size: the index of the size column in c,
                // whose columns are the PROJECTION's.
                size = c.getColumnIndexOrThrow(Media.SIZE);

                // moveToFirst is evaluated first and positions c on its first row for the getLong
                // below. In grid mode the first two cells, indices 0 and 1, get a top margin of
                // the titlebarheight dimension.
                if (c.moveToFirst() && gridorlist.equals(activity.getString(R.string.grid)) && (tempposition == 0 || tempposition == 1)) {

                    View linearlayoutMargin = simpleViewHolder.itemView.findViewById(R.id.toplinearcustom);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearlayoutMargin.getLayoutParams();
                    layoutParams.topMargin = (int) holder.itemView.getResources().getDimension(R.dimen.titlebarheight);
                }

                simpleViewHolder.txtTitle.setText(displayName);
                // Integer division by 1024 gives whole kilobytes; for example 5,000,000 bytes
                // shows as 4882. If c has no row, getLong throws and the empty catch below ends
                // the filling here, after the title has been set and before the thumbnail.
                simpleViewHolder.txtSize.setText(" Size(KB):" + c.getLong(size) / 1024);

                simpleViewHolder.thumbImage.setImageBitmap(bitmapSet());

            } catch (Exception e) {
            }

            // deleteenabled is only set, never cleared, within this adapter; once it is 1, every
            // data cell bound afterwards shows the delete icon.
            if (deleteenabled == 1) {
                simpleViewHolder.imagedelete.setVisibility(View.VISIBLE);

                // Even and odd data indices use two different animations, so neighbouring items
                // animate differently.
                if (tempposition % 2 == 0) {
                    simpleViewHolder.imagedelete.startAnimation(AnimationUtils.loadAnimation(activity,
                            R.anim.mainactivity_delete_anim));
                } else {
                    simpleViewHolder.imagedelete.startAnimation(AnimationUtils.loadAnimation(activity,
                            R.anim.mainactivity_delete_anim2));
                }

                // The cursor index, not the adapter position, is captured, so the delete removes
                // the item this cell showed when it was bound.
                final int deletePosition = tempposition;

                simpleViewHolder.imagedelete.setOnClickListener(new View.OnClickListener() {
                    private String clickTextA;
                    private String clickTextB;
                    private String clickTextC;
                    private String clickTextD;
                    private String clickTextE;
                    private String clickTextF;
                    private String clickTextG;
                    private String clickTextH;
                    private double clickRealA;
                    private double clickRealB;
                    private double clickRealC;
                    private double clickRealD;
                    private double clickRealE;
                    private double clickRealF;
                    private double clickRealG;
                    private double clickRealH;
                    private int clickIntA;
                    private int clickIntB;
                    private int clickIntC;
                    private int clickIntD;
                    private int clickIntE;
                    private int clickIntF;
                    private int clickIntG;

                    {
                        initClickState();
                    }

                    @Override
                    public void onClick(View view) {

                        if (gridorlist.equals(activity.getString(R.string.list))) {
                            MainActivityAdapterExtra.onitemclickdelete(deletePosition);
                        } else {
                            MainActivityAdapterExtra.onitemclickdelete(deletePosition);
                        }

                        // Rebinds all rows and re-reads getItemCount, which in list mode also
                        // recomputes the number of ad rows from the new count.
                        notifyDataSetChanged();

                        initClickState();
                    }

                    // Fills the listener's state fields with fixed values.
                    public String initClickState() {
                        clickTextA = "s4Xr5wcLhvcK";
                        clickTextB = "SAvmmUKaNfNZ";
                        clickTextC = "UbKI7b97VIg9";
                        clickRealA = 9.157483861709151e-166;
                        clickIntA = 26;
                        clickRealB = -1.8208839675781755e-157;
                        clickTextD = "NFzoqqEijrvD";
                        clickRealC = 7.818384533473686E68;
                        clickTextE = "ZFdRzDu5wBJX";
                        clickTextF = "hAWESttC89g7";
                        clickRealD = -6.238316235492995E107;
                        clickRealE = -9.2274688E07;
                        clickIntB = 50;
                        clickRealF = 9.254092281995075e-179;
                        clickIntC = 65;
                        clickTextG = "nCYd7WAXGC6E";
                        clickRealG = 7.832436903830114e-229;
                        clickIntD = 72;
                        clickRealH = 6.955955041779301E150;
                        clickIntE = 58;
                        clickIntF = 92;
                        clickTextH = "fzB9dvVfhuOo";
                        clickIntG = 23;
                        double d = clickRealF - clickRealG;
                        int i = clickIntF + clickIntC;
                        double d1 = clickRealG - clickRealH;
                        clickTextH.concat(clickTextD);
                        double d2 = clickRealH - clickRealA;
                        int i1 = clickIntC + clickIntB;
                        clickTextD.concat(clickTextC);
                        return "C3QxKhgmNuiNiT67Ser6";
                    }
                });
            }
        }

        initState();
    }

    @Override
    public int getItemCount() {
        // In list mode, the ad rows are added on top of the data rows. For example, count 30 with
        // 3 ads gives 33 items. The ads are counted from the current count, as loadads counts them,
        // so that deletes that shorten the list also drop the ad rows it no longer reaches.
        int count;

        if (gridorlist.equals(activity.getString(R.string.list))) {
            count = MainActivityAdapterExtra.count + adRowCount();
        } else {
            // Grid mode has no ad rows, so the item count equals the cursor count and positions
            // are cursor indices.
            count = MainActivityAdapterExtra.count;
        }

        initState();

        return count;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder depends on this to tell ad rows from data
     * rows by the view type alone.
     */
    @Override
    public int getItemViewType(int position) {

        initState();

        return position;
    }


    //custom viewholder for overiding
    class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private String holderTextA;
        private String holderTextB;
        private String holderTextC;
        private String holderTextD;
        private String holderTextE;
        private String holderTextF;
        private double holderRealA;
        private double holderRealB;
        private double holderRealC;
        private double holderRealD;
        private double holderRealE;
        private double holderRealF;
        private int holderIntA;
        private int holderIntB;
        private int holderIntC;
        private int holderIntD;
        private int holderIntE;
        private int holderIntF;
        private int holderIntG;
        private int holderIntH;

        /**
         * Looked up once in the constructor; both the list and the grid item layouts supply these
         * ids.
         */
        TextView txtTitle, txtSize;
        ImageView thumbImage, imagedelete;

        /**
         * The holder registers itself for taps and long presses on the whole cell, so both
         * handlers work from getAdapterPosition and the adapter's shared fields.
         */
        public SimpleViewHolder(View itemView) {
            super(itemView);

            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtSize = (TextView) itemView.findViewById(R.id.txtSize);
            thumbImage = (ImageView) itemView.findViewById(R.id.imgIcon);
            imagedelete = (ImageView) itemView.findViewById(R.id.imagedelete);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            initHolderState();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION (-1) while a change is pending; such a tap opens
            // nothing.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Same position-to-cursor-index mapping as in onBindViewHolder; the result is passed
            // to onitemclick directly or after the interstitial closes.
            int tempposition;

            if (gridorlist.equals(activity.getString(R.string.list))) {
                tempposition = position - (position / StaticVariables.ADD_REPEAT_COUNT) - 1;
            } else {
                tempposition = position;
            }

            // adcount_turn is shared by all holders, so the cycle runs over taps on any cell. With
            // ADCOUNT_TURN 3, tap 0 loads a new interstitial and opens the item at once, tap 1
            // shows the loaded ad and opens the item when it closes, tap 2 opens at once, and tap
            // 3 loads again.
            if (adcount_turn % StaticVariables.ADCOUNT_TURN == 0) {//ALTERNATE BETWEEN THE ADS.
                loadInterstitialAdmob();
                Chartboost.cacheInterstitial("Default");
            }
            // The load at remainder 0 creates mInterstitialAd before any tap reaches remainder 1,
            // and the && keeps isLoaded from being called on other taps. If the ad has not
            // finished loading, the else branch opens the item without it.
            if (adcount_turn % StaticVariables.ADCOUNT_TURN == 1 && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                final int clickPosition = tempposition;

                // The listener is replaced each time the ad is shown, so onAdClosed opens the item
                // that was tapped for this showing.
                mInterstitialAd.setAdListener(new AdListener() {
                                                  private String listenerTextA;
                                                  private String listenerTextB;
                                                  private String listenerTextC;
                                                  private String listenerTextD;
                                                  private String listenerTextE;
                                                  private String listenerTextF;
                                                  private double listenerRealA;
                                                  private double listenerRealB;
                                                  private double listenerRealC;
                                                  private double listenerRealD;
                                                  private double listenerRealE;
                                                  private double listenerRealF;
                                                  private int listenerIntA;
                                                  private int listenerIntB;
                                                  private int listenerIntC;
                                                  private int listenerIntD;
                                                  private int listenerIntE;
                                                  private int listenerIntF;
                                                  private int listenerIntG;
                                                  private int listenerIntH;

                                                  {
                                                      initAdListenerState();
                                                  }

                                                  @Override
                                                  public void onAdClosed() {
                                                      super.onAdClosed();

                                                      if (gridorlist.equals(activity.getString(R.string.list))) {
                                                          // Opening waits until the interstitial is dismissed;
                                                          // a new MainActivityAdapterExtra is built for each
                                                          // open.
                                                          new MainActivityAdapterExtra(activity).onitemclick(clickPosition);
                                                      } else {
                                                          new MainActivityAdapterExtra(activity).onitemclick(clickPosition);
                                                      }

                                                      initAdListenerState();
                                                  }

                                                  // Fills the listener's state fields with fixed values.
                                                  public String initAdListenerState() {
                                                      listenerRealA = -2.605092271240225e-264;
                                                      listenerTextA = "EgMC1pnlnYIO";
                                                      listenerRealB = 1.480596630383214E225;
                                                      listenerTextB = "dKZ1rNzJgKpM";
                                                      listenerIntA = 19;
                                                      listenerIntB = 28;
                                                      listenerTextC = "hfQX6rCc8gWd";
                                                      listenerIntC = 87;
                                                      listenerRealC = -2.4696061952E10;
                                                      listenerIntD = 17;
                                                      listenerTextD = "iVUgWQ3X7FAe";
                                                      listenerRealD = -3.9492109375708945E65;
                                                      listenerTextE = "M4VpkrbhcwkW";
                                                      listenerIntE = 49;
                                                      listenerIntF = 77;
                                                      listenerRealE = 6.497131103528062e-113;
                                                      listenerRealF = 1.0584862232883493E195;
                                                      listenerIntG = 74;
                                                      listenerTextF = "t3L3HnU3z5n6";
                                                      listenerIntH = 69;
                                                      int i = listenerIntB + listenerIntD;
                                                      listenerTextC.concat(listenerTextF);
                                                      int i1 = listenerIntD + listenerIntF;
                                                      int i2 = listenerIntF + listenerIntC;
                                                      int i3 = listenerIntC + listenerIntG;
                                                      double d = listenerRealF - listenerRealA;
                                                      return "Vn8HIrhgGxykBA5JUK2T";
                                                  }
                                              }
                );
            } else {
                // The path used on taps where no interstitial is shown, including the tap that
                // starts a new load.
                if (gridorlist.equals(activity.getString(R.string.list))) {
                    new MainActivityAdapterExtra(activity).onitemclick(tempposition);
                } else {
                    new MainActivityAdapterExtra(activity).onitemclick(tempposition);
                }

            }

            // Advanced on every tap that reaches this point, whether or not an ad was shown.
            adcount_turn++;

            initHolderState();
        }

        /**
         * Returning true consumes the long press, so no tap is handled for the same gesture.
         */
        @Override
        public boolean onLongClick(View view) {

            deleteenabled = 1;
            // The activity layout must contain R.id.imageViewok; findViewById returns null
            // otherwise and setVisibility would throw.
            View fab = activity.findViewById(R.id.imageViewok);
            fab.setVisibility(View.VISIBLE);

            // Rebinds every row so that each data cell now shows the delete icon and its
            // animation.
            notifyDataSetChanged();

            initHolderState();
            return true;
        }

        // Fills the holder's state fields with fixed values.
        public String initHolderState() {
            holderTextA = "m3MH8tFfTLAA";
            holderTextB = "EHBWzQ7LuBqe";
            holderRealA = -2.1535711231584112e-95;
            holderTextC = "NcIajFq19Hnz";
            holderRealB = 1.0558104060054118e-161;
            holderRealC = -2.5719137380951048E202;
            holderIntA = 71;
            holderTextD = "YwbBSR5QU51Y";
            holderIntB = 95;
            holderRealD = 2.083991990300364E139;
            holderTextE = "zAwbaddymajQ";
            holderIntC = 82;
            holderRealE = 8.406091369059075e-284;
            holderIntD = 46;
            holderTextF = "xF5iIk1Iylmc";
            holderIntE = 84;
            holderIntF = 70;
            holderIntG = 3;
            holderRealF = -3.602879701896397E16;
            holderIntH = 43;
            double d = holderRealB - holderRealA;
            holderTextC.concat(holderTextB);
            double d1 = holderRealA - holderRealE;
            int i = holderIntF + holderIntG;
            holderTextB.concat(holderTextD);
            holderTextD.concat(holderTextF);
            int i1 = holderIntG + holderIntH;
            return "YPlJ7zTKQFkZjJ1o4HKk";
        }
    }

    /**
     * Tap counter shared by every SimpleViewHolder of this adapter; its remainder by ADCOUNT_TURN
     * decides when to load or show an interstitial.
     */
    int adcount_turn = 0;

    /**
     * Null until the first tap, which calls loadInterstitialAdmob; each later load replaces it
     * with a new, unloaded ad.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Builds a new interstitial on each call, dropping the previous one, and requests it with
     * Chartboost extras attached so the AdMob mediation adapter for Chartboost receives them.
     */
    public void loadInterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.admob_intersitials));

        Bundle mediationExtras = null;
        mediationExtras = new ChartboostAdapter.ChartboostExtrasBundleBuilder()
                .setFramework(Chartboost.CBFramework.CBFrameworkUnity, "Android Studio 2.2.2")
                .build();

        //then pass the mediationExtras to the AdRequest we are working on for loading the ads
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(ChartboostAdapter.class, mediationExtras)
                .build();

        mInterstitialAd.loadAd(adRequest);

        initState();
    }


    /**
     * Reads the _ID from the shared cursor's current row, so the caller must have moved the cursor
     * to the right item first; onBindViewHolder does this just before calling it.
     */
    public Bitmap bitmapSet() {
        // getColumnIndex returns -1 when the column is missing, unlike the OrThrow variant used
        // elsewhere in this adapter.
        long id = MainActivityAdapterExtra.cursor.getLong(MainActivityAdapterExtra.cursor.getColumnIndex(Media._ID));
        ContentResolver crThumb = activity.getContentResolver();
        Bitmap curThumb;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the MINI_KIND thumbnail without downsampling.
        options.inSampleSize = 1;
        curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, id, MediaStore.Video.Thumbnails.MINI_KIND, options);
        initState();
        return curThumb;
    }

    // Fills the adapter's state fields with fixed values.
    public String initState() {
        stateTextH = "TRBYUCwcETFm";
        stateRealB = 9.051882185362435E195;
        stateTextF = "J1BHJXF2gjem";
        stateTextC = "fYuLWKSSUjV2";
        stateRealC = 8.725724278030336E15;
        stateTextG = "LK4xYTi3vQl1";
        stateTextA = "Nj9i7Hl4Uw2z";
        stateIntA = 87;
        stateTextB = "LGfmu6Z3MGEI";
        stateRealH = -1.4044477616111843E307;
        stateTextI = "Vv13U7ZvNMT5";
        stateIntE = 78;
        stateRealE = 9.814070330452788E176;
        stateRealG = 4.6179488366592E13;
        stateIntC = 84;
        stateRealD = 1.0633823966279327E37;
        stateRealF = -1.3973534374070678e-184;
        stateRealI = -7.676203410340771E95;
        stateTextD = "xDWDSJYcWMDT";
        stateIntD = 9;
        stateIntB = 87;
        stateTextE = "e1tPtLVfuNGB";
        stateRealA = -3.3614680740604756e-68;
        double d = stateRealE - stateRealI;
        return "IraL891SbslH6MrFOe7g";
    }

}
