/*
 * Theme picker. A ViewPager shows six theme images through Theme_Adapter with a custom page
 * transform. One floating button saves the drawable id of the page in view to private shared
 * preferences and closes the screen. A second floating button opens PrivacyActivity, and a banner
 * ad is requested when the screen is created. The choice is stored under
 * StaticVariables.THEMESELECT in the file named by StaticVariables.SHAREDPREF, so any code that
 * reads the theme must use those same two keys.
 */
package com.obtevex.player.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtevex.player.CustomViews.Theme_Pagetransform;
import com.obtevex.player.R;
import com.obtevex.player.adapters.Theme_Adapter;
import com.obtevex.player.utils_project.CommonMethods;
import com.obtevex.player.utils_project.StaticVariables;

public class ThemeActivity extends AppCompatActivity {

    /**
     * Drawable ids in page order. The adapter is built from this array, and the save button
     * indexes it with the pager position, so page 0 maps to R.drawable.themeone and page 5 to
     * R.drawable.themesix. Reordering the array changes both the pages shown and the ids saved.
     */
    int[] mResources = {
            R.drawable.themeone,
            R.drawable.themetwo,
            R.drawable.themethree,
            R.drawable.themefour,
            R.drawable.themefive,
            R.drawable.themesix
    };
    Theme_Adapter mCustomPagerAdapter;
    ViewPager mViewPager;
    /**
     * Both are set in onCreate and used by the save listener, so they are null until onCreate has
     * run.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    private int spareIndexT;
    private int spareIndexU;
    private int spareIndexV;
    private double spareRatioAf;
    private String spareLabelAf;
    private int spareIndexW;
    private int spareIndexX;
    private int spareIndexY;
    private double spareRatioAg;
    private double spareRatioAh;
    private int spareIndexZ;
    private String spareLabelAi;
    private int spareIndexAa;
    private double spareRatioAi;
    private String spareLabelAj;
    private int spareIndexAb;
    private double spareRatioAj;
    private String spareLabelAk;
    private double spareRatioAk;
    private double spareRatioAl;
    private int spareIndexAc;
    private String spareLabelAm;
    private String spareLabelAn;
    private String spareLabelAt;
    private double spareRatioAm;
    private String spareLabelAu;
    private String spareLabelAh;
    private double spareRatioAn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Requests the banner with a default AdRequest. Loading runs asynchronously, so onCreate
        // does not wait for the ad.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        CommonMethods.setWindowsBackground(ThemeActivity.this);
        // The adapter must exist before setAdapter. It receives the same array the save button
        // later indexes.
        mCustomPagerAdapter = new Theme_Adapter(ThemeActivity.this, mResources);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mCustomPagerAdapter);
        // Passing true makes the pager draw pages from last to first, the order the supplied
        // transformer is set up to use.
        mViewPager.setPageTransformer(true, new Theme_Pagetransform());
        // MODE_PRIVATE restricts the preference file to this app.
        sharedpreferences = getSharedPreferences(StaticVariables.SHAREDPREF, Context.MODE_PRIVATE);
        // One editor is created here and reused for every save.
        editor = sharedpreferences.edit();
        FloatingActionButton fab_theme = (FloatingActionButton) findViewById(R.id.fab_theme);

        fab_theme.setOnClickListener(new View.OnClickListener() {
            {
                resetThemeButtonState();
            }

            @Override
            public void onClick(View view) {
                // The pager's current position indexes mResources directly. With the third page in
                // view, position 2 stores R.drawable.themethree.
                editor.putInt(StaticVariables.THEMESELECT, mResources[mViewPager.getCurrentItem()]);
                // commit writes synchronously and returns only after the preference file is
                // written, so the choice is on disk before the screen closes. apply would write in
                // the background instead.
                editor.commit();
                // finish only schedules the close, so the rest of onClick still runs.
                finish();

                resetThemeButtonState();
            }

            // Assigns filler values only; has no effect on behaviour.
            public String resetThemeButtonState() {
                spareLabelAq = "LMhQXsbiLSiU";
                spareIndexBb = 8;
                spareIndexAf = 39;
                spareIndexBc = 38;
                spareIndexAh = 65;
                spareIndexAj = 13;
                spareRatioAp = 9.974659986866641E-18;
                spareRatioAo = -3.3417625188782106E-213;
                spareIndexAi = 58;
                spareIndexAg = 37;
                spareLabelAo = "fWMOp52RTm5n";
                spareLabelAp = "aDj1z9D59UlI";
                spareIndexAm = 21;
                spareRatioAq = -3.0517578125E-4;
                spareIndexAd = 84;
                spareIndexAl = 47;
                StringBuilder stringBuilderAq = new StringBuilder( spareLabelAq );
                stringBuilderAq.append( spareLabelAp );
                int sumA = spareIndexAl + spareIndexAm;
                int sumB = spareIndexAm + spareIndexAh;
                return "cRf4lcjQs4OjvreCMDwB";
            }
            private String spareLabelAo;
            private String spareLabelAp;
            private int spareIndexAf;
            private String spareLabelAq;
            private int spareIndexBc;
            private int spareIndexAh;
            private double spareRatioAo;
            private double spareRatioAp;
            private int spareIndexAi;
            private double spareRatioAq;
            private int spareIndexBb;
            private int spareIndexAg;
            private int spareIndexAd;
            private int spareIndexAj;
            private int spareIndexAl;
            private int spareIndexAm;
        });

        // Opens the privacy screen on top of this one without finishing it, so returning from it
        // shows the picker again.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_privacy);
        fab.setOnClickListener(new View.OnClickListener() {
            {
                resetPrivacyButtonState();
            }

            @Override
            public void onClick(View view) {
                // The application context is used only to name the target class. The launch goes
                // through this activity's startActivity, so no new-task flag is needed.
                startActivity(new Intent(getApplicationContext(), PrivacyActivity.class));
                resetPrivacyButtonState();
            }

            // Assigns filler values only; has no effect on behaviour.
            public String resetPrivacyButtonState() {
                spareRatioAr = 4.9925457859115656E-281;
                spareLabelAr = "rtGPYRKRB7gL";
                return "MDbMRfD3nYJ81zzBHKYO";
            }
            private String spareLabelAr;
            private double spareRatioAr;
        });
        resetThemeState();
    }

    /**
     * Android calls this no-argument constructor when it creates the activity, before onCreate and
     * before any views exist.
     */
    public ThemeActivity(){
        resetThemeState();
    }

    // Assigns filler values only; has no effect on behaviour.
    public String resetThemeState() {
        spareRatioAk = -4.347471901112063E149;
        spareIndexAc = 24;
        spareIndexU = 57;
        spareLabelAk = "efxce8k4l1GB";
        spareLabelAu = "au3UjPpajQXr";
        spareIndexW = 7;
        spareIndexY = 50;
        spareLabelAi = "jxWa5y48p3Hn";
        spareLabelAt = "ZvunEX9R9Dg1";
        spareIndexX = 76;
        spareRatioAg = -1.7201239619925536E106;
        spareIndexV = 49;
        spareIndexZ = 72;
        spareIndexAa = 92;
        spareRatioAn = -3.837614121784679E28;
        spareLabelAh = "NZabbDFyfEg5";
        spareRatioAi = -3.256237484844319E137;
        spareRatioAj = -1.2366520073655227E175;
        spareLabelAm = "QsVgXctanJhZ";
        spareRatioAh = 1.6192816040802084E-78;
        spareIndexAb = 64;
        spareLabelAj = "Lrt2tbhXCOjm";
        spareRatioAf = 4.0091470651382935E-50;
        spareLabelAf = "y1U9UJ2SlNWN";
        spareLabelAn = "I5xLMj7rpOmS";
        spareIndexT = 2;
        spareRatioAl = -1.6225927682921336E34;
        spareRatioAm = -8.787942429541353E58;
        StringBuilder stringBuilderAk = new StringBuilder( spareLabelAk );
        stringBuilderAk.append( spareLabelAn );
        int sumA = spareIndexZ + spareIndexU;
        double diffA = spareRatioAg - spareRatioAf;
        StringBuilder stringBuilderAn = new StringBuilder( spareLabelAn );
        stringBuilderAn.append( spareLabelAf );
        StringBuilder stringBuilderAf = new StringBuilder( spareLabelAf );
        stringBuilderAf.append( spareLabelAt );
        double diffB = spareRatioAf - spareRatioAl;
        double diffC = spareRatioAl - spareRatioAh;
        int sumB = spareIndexU + spareIndexT;
        double diffD = spareRatioAh - spareRatioAj;
        int sumC = spareIndexT + spareIndexW;
        StringBuilder stringBuilderAt = new StringBuilder( spareLabelAt );
        stringBuilderAt.append( spareLabelAi );
        return "pToiEz8U2MbKXdll4Vz3";
    }
}
