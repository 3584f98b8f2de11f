/*
 * Provides an object of the mediation library's NetworkExtras type without implementing any
 * method, so that interface requires none here. Its only state is private fields, which the
 * constructor sets to fixed numbers and strings through initSettings.
 */
package com.heyzap.sdk.integrations.admob;

import com.google.ads.mediation.NetworkExtras;

public class AdapterExtras implements NetworkExtras {

	private double scaleA;
	private String labelD;
	private double ratioB;
	private int limitA;
	private int countC;
	private int countD;
	private double scaleC;
	private String labelA;
	private String labelB;
	private String labelE;
	private double scaleD;
	private int countB;
	private int countA;
	private String labelF;
	private double ratioA;
	private double scaleB;
	private String labelC;

	public AdapterExtras() {
		this.initSettings();
	}

    // Assigns fixed values to the fields; the computed results are discarded.
    public String initSettings() {
        scaleA = 3.827839060267109e-303;
        labelD = "buZlYoP9InEQ";
        ratioB = -8.284095222689914e-91;
        limitA = 88;
        countC = 39;
        countD = 37;
        scaleC = -4.250991275318984e+172;
        labelA = "P48HujluuMzL";
        labelB = "rZ2Dv9KMWy5o";
        labelE = "yhBDOGN4s3or";
        scaleD = -2.5996740824992986e+28;
        countB = 58;
        countA = 50;
        labelF = "eToVJWIVnZXc";
        ratioA = 5.922619060476848e-176;
        scaleB = 5.441254645867764e+299;
        labelC = "Fe78DN34syeY";

        // scaleC - scaleB is -4.25e+172 - 5.44e+299, which rounds to about -5.44e+299. Both
        // operands are well inside the double range, so the result does not become infinite.
        double scaleGap = scaleC - scaleB;
        labelD.concat(labelC);
        double scaleRange = scaleB - scaleD;

        // 39 + 37 = 76 here, and 37 + 58 = 95 below, both far from int overflow.
        int countSum = countC + countD;
        double offset = scaleD - scaleA;
        double ratioGap = scaleA - ratioB;
        int countTotal = countD + countB;
        labelC.concat(labelE);
        labelE.concat(labelA);
        String result = "tyN5v2JVYoBDrDaNNP7Z";

      return result;
    }
}
