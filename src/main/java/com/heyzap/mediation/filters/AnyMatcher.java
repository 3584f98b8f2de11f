/*
 * Accepts every filter context: match returns true without reading its argument, so it accepts
 * even null. Construction and each match call run initState, which resets the private fields to
 * the same fixed values.
 */
package com.heyzap.mediation.filters;

class AnyMatcher implements Matcher {
	private int countA;
	private double ratioA;
	private String labelB;
	private double scaleA;
	private String labelA;
	private double scaleC;
	private String labelC;
	private String labelD;
	private double scaleB;

	AnyMatcher() {
		this.initState();
	}

    @Override
    public boolean match(FilterContext context) {
        this.initState();
        return true;
    }

    // Assigns fixed values to the fields; the computed results are discarded.
    public String initState() {

    labelA = "tZdCNT4fBwoE";
    countA = 0;
    labelC = "VkAVd2yuZqg7";
    scaleC = -4.255515010137828e+103;
    scaleA = 5.1650883406386745e+20;
    labelB = "CXFfy7cVqaej";
    scaleB = -1.2464527624396538e-217;
    ratioA = -15.5;
    labelD = "VgTMQvIZxHCe";

    // Neither label changes, because concat only returns a new string.
    labelB.concat(labelC);
    labelC.concat(labelD);
    String result = "VtpT4NWmslDSAVn1nupI";

    return result;
    }
}
