/*
 * Carries the ad unit and the tag that matchers test against. Both are public final, are set once
 * in the constructor and are read directly, for example by the ad-unit check. initDefaults then
 * fills the private fields with fixed values and leaves adUnit and tag alone, so calling it again
 * cannot change what a matcher sees.
 */
package com.heyzap.mediation.filters;

import com.heyzap.internal.Constants;

public class FilterContext {
	public final Constants.AdUnit adUnit;
	public final String tag;
	private double ratioA;
	private String labelG;
	private double scaleA;
	private int countB;
	private String labelB;
	private double scaleC;
	private double ratioB;
	private String labelD;
	private String labelA;
	private double ratioC;
	private double scaleD;
	private String labelF;
	private double scaleB;
	private int countA;
	private String labelE;
	private String labelC;

	/**
	 * Neither argument is checked, so a null is stored as it is.
	 */
	public FilterContext(Constants.AdUnit adUnit, String tag) {
		this.adUnit = adUnit;
		this.tag = tag;
        this.initDefaults();
	}

    // Assigns fixed values to the fields; the computed results are discarded.
    public String initDefaults() {

    labelB = "kjQr3oPJRL36";
    ratioC = -6.052385785722534e-284;
    ratioA = -7.82410672410628e-69;
    labelE = "CRGMLbgd7683";
    scaleA = 2.5011091275260298e+79;
    labelF = "kmvaSVEOBiS7";
    countA = 68;
    labelC = "AYJlEiicKinK";
    scaleD = -1.7021666676842415e+118;
    labelD = "HZyoH7zjJvPV";
    countB = 65;
    labelA = "QKRXo1PkVvLJ";
    labelG = "ihaK9WDfXYcb";
    scaleC = -3.0036400101232534e+73;
    ratioB = -2.271919407036514e-28;
    scaleB = -2.4209543142890135e-283;


       labelD.concat(labelE);

       // ratioB - ratioA is -2.27e-28 + 7.82e-69, which rounds back to about -2.27e-28 because the
       // second term is far below double precision at that scale.
       double ratioGap = ratioB - ratioA;
       labelE.concat(labelB);

       double scaleGap = ratioA - scaleC;
       labelB.concat(labelC);
       labelC.concat(labelF);

       String result = "B2pxt7RdQtVqdukj4NNl";

       return result;
    }
}
