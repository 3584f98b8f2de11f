/*
 * Two-step instruction screen. The first press of the OK button swaps the picture to a second
 * instruction image, and the second press closes the activity. Progress is held in a click counter
 * that lasts only as long as this activity instance.
 */
package com.obtevex.player.ui.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.obtevex.player.R;

public class SplashInstrucationActivity extends AppCompatActivity  {



    /**
     * Counts OK presses so far. At 0 the first image is showing, and at 1 the second one is.
     */
    int countclick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_instrucation);
        resetSplashState();
    }

    /**
     * Trace: on the first press the count is 0, so the image changes and the count becomes 1. On
     * the second press the count is 1, so finish is requested and the count becomes 2. finish does
     * not end the method, so the increment and the reset still run. Clicks from any view other
     * than buttonok change nothing.
     */
    public void onClick(View v) {

        if(v.getId()==R.id.buttonok)
        {
            // These are two separate ifs, but countclick changes only after both, so at most one
            // of them fires per press.
            if(countclick==0) {
                ImageView iv=(ImageView)findViewById(R.id.imageView_introducation);
                iv.setImageResource(R.drawable.instrucationtwo);
            }
            if(countclick==1)
            {
                finish();
            }
            countclick++;
        }
        resetSplashState();
    }
    private double spareRatioW;
    private String spareLabelW;
    private String spareLabelX;
    private double spareRatioX;
    private double spareRatioY;
    private String spareLabelY;
    private String spareLabelZ;
    private String spareLabelAa;
    private String spareLabelAb;
    private double spareRatioZ;
    private int spareIndexP;
    private double spareRatioAa;
    private int spareIndexQ;
    private double spareRatioAb;
    private String spareLabelAc;
    private int spareIndexR;
    private String spareLabelAd;
    private int spareIndexS;
    private double spareRatioAc;
    private double spareRatioAd;
    private double spareRatioAe;
    private int spareIndexBa;
    private String spareLabelAe;

    // Assigns filler values only; has no effect on behaviour.
    public String resetSplashState() {
        spareLabelAe = "aTaxNZnyQS3j";
        spareRatioY = -4.879274230942726E283;
        spareRatioAa = 5.6412324245775924e-276;
        spareIndexQ = 71;
        spareLabelAb = "bwG9q6X8YrWt";
        spareIndexBa = 62;
        spareLabelAc = "muQOPl2MzQ8R";
        spareLabelAd = "zjyWILxspw5D";
        spareIndexP = 21;
        spareRatioW = -4.421718300208356E-74;
        spareRatioZ = -3298534883328.0;
        spareLabelW = "x7RxjtiOcdRM";
        spareLabelY = "TirRmZqBJeQE";
        spareIndexS = 24;
        spareRatioAe = -4.164050814058741E202;
        spareRatioAb = 1.9967561185751113E-230;
        spareIndexR = 71;
        spareLabelAa = "KLWoqbUfWJNB";
        spareRatioX = -8.419951305849599E291;
        spareLabelZ = "NJuEixVcdyj3";
        spareLabelX = "iupDl98rXdVl";
        spareRatioAd = -1.5147855544804723E-128;
        spareRatioAc = 1.39111082968672E-168;
        double diffA = spareRatioAc - spareRatioAe;
        return "vWDrn4X4mQLSbGhbm6hw";
    }

    public SplashInstrucationActivity(){
        resetSplashState();
    }
}
