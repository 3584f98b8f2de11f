/*
 * Sets up a holder class whose constructor fills its private fields with fixed numbers and strings
 * through initFields, and it also declares the UsedByExternalCallback marker annotation. The
 * annotation has no retention policy, so Java's default CLASS retention applies and the marker
 * cannot be read through reflection at run time.
 */
package com.heyzap.internal;

public class Annotations {
	private double scaleA;
	private String labelA;
	private int countA;
	private String tokenPrefix;
	private double ratioB;
	private double scaleB;
	private double ratioA;
	private int limitC;
	private String keyA;
	private double ratioE;
	private String labelD;
	private String labelB;
	private int limitB;
	private String labelC;
	private int limitA;
	private String keyC;
	private double scaleC;
	private double ratioC;
	private double ratioD;
	private String tokenSalt;
	private double scaleD;
	private int countE;
	private int countD;
	private int countB;
	private String keyB;
	private int countC;

	public Annotations() {
		// This runs on every construction, so each instance starts with the same values. Calling
		// initFields again later only resets the fields to those same values.
		this.initFields();
	}

	/**
	 * Marks a method, variable or class that is used by an external
	 * callback interface.
	 */
    public @interface UsedByExternalCallback {}

    // Assigns fixed values to the fields; the computed results are discarded.
    public String initFields() {

        keyA = "LF8wb1LrrcR7";
        ratioE = 1.113370175519179e-120;
        // At about 2.74e+305 this is close to the largest finite double, which is about 1.8e+308.
        scaleB = 2.7430620343968443e+305;
        ratioB = 1.9324889771013579e+71;
        limitA = 65;
        limitB = 20;
        labelA = "ncRyt1W8KGNb";
        limitC = 30;
        keyC = "qNPAZ3jz3pZx";
        tokenSalt = "pIWDIZNttFcS";
        scaleA = -4.264118295503656e+227;
        keyB = "yMpCJSuLCdOt";
        ratioA = -2.837519454341952e+267;
        ratioD = 7.786871055544975e-208;
        scaleD = 2.679418273243325e+139;
        countE = 22;
        labelB = "WowsKirkO1fB";
        labelD = "wnALFQXNgbn9";
        countC = 62;
        countD = 33;
        scaleC = -5.85573443875836e+23;
        ratioC = -1.680252954079175e-73;
        tokenPrefix = "eRNcmI6SEwOQ";
        labelC = "PHBiB5FipBOE";
        countA = 39;
        countB = 23;

        // String is immutable, so concat builds a new string and keyB keeps its value; the new
        // string is not stored anywhere.
        keyB.concat(labelD);
        String result = "g6ven2WEDZ8HzokQrFli";
        int sum;
        // Each line reassigns the same local, so only the last sum, countA + limitA = 39 + 65 =
        // 104, is left at the return. All the operands are small ints, so no sum overflows.
        sum = limitB + countE;
        sum = countE + countB;
        sum = countB + countC;
        sum = countC + countA;
        sum = countA + limitA;

        return result;
    }

}
