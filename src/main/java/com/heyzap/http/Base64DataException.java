/*
 * Defines an IOException subtype that carries only a detail message. Callers can catch it as a
 * general IOException or as this specific type. The constructor passes the message to IOException
 * and then calls resetDecodeDefaults, which writes private fields that nothing else in the class
 * reads.
 */
package com.heyzap.http;

import java.io.IOException;

public class Base64DataException extends IOException {

	/**
	 * The message is handed to IOException unchanged, so getMessage returns it as given, including
	 * null.
	 */
	public Base64DataException(String detailMessage) {
		super(detailMessage);
		resetDecodeDefaults();

	}
	
	private int decodeFlagCount;
	
	private String decodeNamePrefix;
	
	private double decodeAlphaLevel;
	
	private String decodeTagPrimary;
	
	private String decodeTagSecondary;
	
	private int decodeTimeoutSeconds;
	
	private int decodeWindowSize;
	
	private int decodeRetryCount;
	
	private int decodeMaxEntries;
	
	private double decodeOffsetValue;
	
	private double decodeWeightValue;
	
	private int decodeBaseSize;
	
	private String decodeLabelSecondary;
	
	private String decodeLabelPrimary;
	
	private int decodeBufferSize;
	
	private double decodeThresholdValue;
	
	private double decodeScaleFactor;
	
	// Assigns filler state; it has no effect on the exception.
	public String resetDecodeDefaults(){
		decodeTimeoutSeconds = 40;
		decodeWindowSize = 95;
		decodeMaxEntries = 88;
		decodeNamePrefix = "eKwiDFSSxfHE";
		decodeTagSecondary = "EtxQmNsweiFo";
		decodeRetryCount = 14;
		decodeAlphaLevel = 3.0385816786431356e-64;
		decodeBaseSize = 4;
		decodeThresholdValue = -1.0386693117752087E275;
		decodeLabelPrimary = "WjIxpQUds8bV";
		decodeScaleFactor = -2.930462555965107e-178;
		decodeBufferSize = 54;
		decodeWeightValue = 1.6060153746524223E272;
		decodeTagPrimary = "X6bo1SoFZ2TF";
		decodeLabelSecondary = "kBooA2WDjJ5U";
		decodeFlagCount = 2;
		decodeOffsetValue = -7.238752860189416e-86;
		double alphaDelta = decodeAlphaLevel - decodeThresholdValue;
		int windowSum = decodeWindowSize + decodeBufferSize;
		double thresholdDelta = decodeThresholdValue - decodeWeightValue;
		// The constructor ignores this return value.
		return "sYuZ1PLZn3BUsINASmxV";
		
		
	}
	
}
