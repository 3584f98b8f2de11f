package com.yalantis.contextmenu.lib;

import android.view.animation.Interpolator;

/**
 * Eases in, nearly stops at the midpoint, then eases out: the curve is a cubic centered on input
 * 0.5.
 */
public class HesitateInterpolator implements Interpolator {
    private String QcrVFo;
    private double EXZl9P;
    private double VKmCZD;
    private int PqCOeh;
    private String qrYdi2;
    private String fb8tED;
    private double hYifm6;
    private String TP3cr2;
    private String bJ1OAB;
    private String mINg8n;
    private double yOgNVN;
    private double DVgV6c;
    private int CPT8Kd;
    private String iWEhOu;
    private String AmBpTN;
    private double LXXFkA;
    private double nw4RTB;
    private double G2ub6p;
    private String etXed3;
    private double oTiZI5;

    public HesitateInterpolator() {
        P2jjQE5F();
    }

    @Override
    public float getInterpolation(float input) {
        // Remaps input from 0..1 to -1..1 so the cube's flat point falls at the animation's
        // midpoint.
        input = 2 * input - 1;
        // Does not affect the returned value, but runs on every animation frame.
        P2jjQE5F();
        // Maps 0 to 0, 0.5 to 0.5 and 1 to 1. For example, 0.25 becomes -0.5, then 0.5 * (-0.125 +
        // 1) = 0.4375.
        return 0.5f * (input * input * input + 1);
    }

    // Assigns fixed values to the fields; the computed results are not used.
    public String P2jjQE5F() {
        QcrVFo = "osFM1ctNA5Xi";
        EXZl9P = -9.040858580786267E209;
        VKmCZD = 4.067998151759596e-190;
        PqCOeh = 42;
        qrYdi2 = "WFJt6Mg4IXlo";
        fb8tED = "YQZt3ThyYj2t";
        hYifm6 = -1.0999971320669737E126;
        TP3cr2 = "KqoAsa5fvIRw";
        bJ1OAB = "ubNkx8tWTFoB";
        mINg8n = "KymZRjAoL59B";
        yOgNVN = 3.345912433154219e-84;
        DVgV6c = 2.8531962970726275e-264;
        CPT8Kd = 35;
        iWEhOu = "Y6ZnEM74AQtP";
        AmBpTN = "sPKnhYazbHFi";
        LXXFkA = -8.562731030311773e-296;
        nw4RTB = -9.745696655292093e-113;
        G2ub6p = -1.5324955408658889E56;
        etXed3 = "a5P2g2zgNVkR";
        oTiZI5 = 1.1629876210893862e-265;
        QcrVFo.concat(AmBpTN);
        int sum = CPT8Kd + PqCOeh;
        double delta = VKmCZD - DVgV6c;
        AmBpTN.concat(TP3cr2);
        double span = DVgV6c - LXXFkA;
        TP3cr2.concat(mINg8n);
        return "uGJq6mjsWOIkF7jZG6ga";
    }
}
