/*
 * Shows the activity_privacy layout and installs its toolbar as the action bar, with no other
 * logic. ThemeActivity's privacy button opens it on top of the picker, so pressing back returns
 * there.
 */
package com.obtevex.player.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.obtevex.player.R;

public class PrivacyActivity extends AppCompatActivity {

    private int spareIndexM;
    private String spareLabelS;
    private String spareLabelT;
    private double spareRatioS;
    private String spareLabelU;
    private String spareLabelV;
    private int spareIndexN;
    private double spareRatioT;
    private double spareRatioU;
    private double spareRatioV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        resetPrivacyState();
    }


    /**
     * Android creates the activity through this no-argument constructor. It runs before onCreate,
     * when no layout or views exist yet.
     */
    public PrivacyActivity(){
        resetPrivacyState();
    }

    // Assigns filler values only; has no effect on behaviour.
    public String resetPrivacyState() {
        spareLabelU = "bVCCX4eHjayt";
        spareLabelS = "HjKZ8AjoRc6v";
        spareRatioV = 2.5191046292098296E265;
        spareIndexN = 13;
        spareRatioT = 2.941796710330669e-185;
        spareLabelV = "htaceJpjBJ6I";
        spareLabelT = "mPiCtxf9VPrM";
        spareIndexM = 17;
        spareRatioS = 2.6027080237380312E-145;
        spareRatioU = -3.2033329522929615E-143;
        StringBuilder stringBuilderU = new StringBuilder( spareLabelU );
        stringBuilderU.append( spareLabelT );
        StringBuilder stringBuilderT = new StringBuilder( spareLabelT );
        stringBuilderT.append( spareLabelS );
        double diffA = spareRatioT - spareRatioU;
        return "fVWe51HvkZqklWrKxxyt";
    }
}
