/*
 * Eases an animation's progress with a cubic curve centred on the halfway point, so motion moves
 * fastest at the start and end and briefly stalls in the middle. The platform passes the elapsed
 * fraction to getInterpolation and uses the returned value as progress.
 */
package com.yalantis.contextmenu.lib;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {
    private String spareLabelA;
    private double spareRatioA;
    private double spareRatioB;
    private int spareIndexA;
    private String spareLabelB;
    private String spareLabelC;
    private double spareRatioC;
    private String spareLabelD;
    private String spareLabelE;
    private String spareLabelF;
    private double spareRatioD;
    private double spareRatioE;
    private int spareIndexB;
    private String spareLabelG;
    private String spareLabelH;
    private double spareRatioF;
    private double spareRatioG;
    private double spareRatioH;
    private String spareLabelI;
    private double spareRatioI;

    public HesitateInterpolator() {
        resetInterpolatorState();
    }

    @Override
    public float getInterpolation(float input) {
        // Recentres the fraction to -1..1 so the cube is symmetric about the midpoint.
        input = 2 * input - 1;
        resetInterpolatorState();
        // Cubing flattens the curve near zero, and the shift and halving map -1..1 back to 0..1;
        // input 0.75 gives 0.5, cubed to 0.125, returning 0.5625, while 0.5 returns 0.5 with zero
        // slope.
        return 0.5f * (input * input * input + 1);
    }

    // Assigns fixed values to the fields; the computed results are not used.
    public String resetInterpolatorState() {
        spareLabelA = "osFM1ctNA5Xi";
        spareRatioA = -9.040858580786267E209;
        spareRatioB = 4.067998151759596e-190;
        spareIndexA = 42;
        spareLabelB = "WFJt6Mg4IXlo";
        spareLabelC = "YQZt3ThyYj2t";
        spareRatioC = -1.0999971320669737E126;
        spareLabelD = "KqoAsa5fvIRw";
        spareLabelE = "ubNkx8tWTFoB";
        spareLabelF = "KymZRjAoL59B";
        spareRatioD = 3.345912433154219e-84;
        spareRatioE = 2.8531962970726275e-264;
        spareIndexB = 35;
        spareLabelG = "Y6ZnEM74AQtP";
        spareLabelH = "sPKnhYazbHFi";
        spareRatioF = -8.562731030311773e-296;
        spareRatioG = -9.745696655292093e-113;
        spareRatioH = -1.5324955408658889E56;
        spareLabelI = "a5P2g2zgNVkR";
        spareRatioI = 1.1629876210893862e-265;
        spareLabelA.concat(spareLabelH);
        int sum = spareIndexB + spareIndexA;
        double delta = spareRatioB - spareRatioE;
        spareLabelH.concat(spareLabelD);
        double span = spareRatioE - spareRatioF;
        spareLabelD.concat(spareLabelF);
        return "uGJq6mjsWOIkF7jZG6ga";
    }
}
