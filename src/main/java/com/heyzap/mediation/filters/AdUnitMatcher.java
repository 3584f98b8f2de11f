/*
 * Accepts a filter context only when its ad unit is the one given at construction. The constructor
 * stores that ad unit and then runs initConfig to set the other private fields to fixed values.
 * Each match call compares first and runs initConfig afterwards, so those fields never change the
 * outcome.
 */
package com.heyzap.mediation.filters;

import com.heyzap.internal.Constants;

class AdUnitMatcher implements Matcher {
	private int countA;
	private double scaleC;
	private String labelC;
	private int limitA;
	private Constants.AdUnit adUnit;
	private double scaleE;
	private double ratioB;
	private String labelD;
	private int countF;
	private String keyD;
	private double ratioD;
	private double ratioC;
	private int countD;
	private int countC;
	private double scaleB;
	private int countB;
	private double scaleA;
	private String labelB;
	private String keyE;
	private double ratioA;
	private String keyA;
	private double ratioE;
	private int limitD;
	private String keyB;
	private int codeValue;
	private String keyC;
	private int limitB;
	private int limitC;
	private String labelA;
	private String labelE;
	private double scaleD;

	public AdUnitMatcher(Constants.AdUnit adUnit) {
		this.adUnit = adUnit;
		this.initConfig();
	}

    @Override
    public boolean match(FilterContext context){
		// This is an identity comparison, so it is true only when both refer to the same AdUnit
		// object. A null adUnit matches only a context whose adUnit is also null, and a null
		// context throws NullPointerException here.
		boolean matches = context.adUnit == adUnit;
		// This runs after the comparison, so resetting the fields cannot change the value that is
		// returned.
		this.initConfig();
		return matches;
	}

    // Assigns fixed values to the fields; the computed results are discarded.
    public String initConfig() {

        ratioC = -3.177213869564793e-197;
        scaleA = 2.0054146075282887e-171;
        countA = 67;
        scaleD = 1.0007489605456399e+188;
        countB = 7;
        scaleB = 4.05827311541079e+145;
        limitC = 77;
        scaleE = -1.261420949994326e+231;
        keyC = "WxepzvcSUIRB";
        limitB = 64;
        labelA = "US1LI7W9qmZJ";
        ratioE = 4.9947976805055876e+147;
        keyB = "GONQJIE5ZjCy";
        ratioB = -1.4637067577342992e-32;
        labelB = "uv39NSmue91u";
        countD = 79;
        keyA = "C9ML8TZpCtnY";
        scaleC = -4.169421319053301e-283;
        limitD = 66;
        countC = 71;
        keyE = "KT74TpyM2ggj";
        labelD = "w48uzwfdThWc";
        labelE = "V4ojueuleQEW";
        countF = 56;
        limitA = 6;
        ratioD = 1.6440443578198605e-293;
        keyD = "ZKeeF1EjTwWY";
        codeValue = 82;
        ratioA = 2.2017586713504687e+108;
        labelC = "TUBJb3k6q882";

     // Both differences stay finite. For example, ratioA - scaleE is 2.2e+108 + 1.26e+231, which
     // rounds to about 1.26e+231.
     double ratioGap = ratioA - scaleE;
     double scaleGap = scaleE - scaleD;
     String result = "Ix4xYvoZ9C9WjRHD2EgS";

     return result;
    }
}
