/*
 * Defines an unchecked exception that carries only a message string. Its constructor passes the
 * message to RuntimeException and then calls resetExceptionState, which fills every private field
 * with a fixed value.
 */
package com.nineoldandroids.util;

public class NoSuchPropertyException extends RuntimeException {

	private String spareLabelA;
	private int spareIndexA;
	private int spareIndexB;
	private int spareIndexC;
	private double spareRatioA;
	private String spareLabelB;
	private int spareIndexD;
	private double spareRatioB;
	private int spareIndexE;
	private String spareLabelC;
	private int spareIndexF;
	private String spareLabelD;
	private double spareRatioC;
	private String spareLabelE;
	private String spareLabelF;
	private double spareRatioD;
	private double spareRatioE;
	private int spareIndexG;
	private double spareRatioF;
	private String spareLabelG;
	private double spareRatioG;
	private String spareLabelH;
	private double spareRatioH;
	private int spareIndexH;
	private int spareIndexI;

	public NoSuchPropertyException(String s) {
		super(s);
		resetExceptionState();
	}

	/**
	 * Assigns a fixed literal to each of the twenty-five private fields and returns a fixed
	 * string. The result does not depend on the message or on any earlier state, so calling it
	 * again gives the same field values.
	 */
	public String resetExceptionState()
	{
		this.spareLabelA = "zoLfUDVwnAQX";
		this.spareIndexA = 8;
		this.spareIndexB = 29;
		this.spareIndexC = 84;
		this.spareRatioA = -3.5608379046599245e-66;
		this.spareLabelB = "dF5NuWYd6Im8";
		this.spareIndexD = 24;
		this.spareRatioB = -5.012759618451273e-227;
		this.spareIndexE = 15;
		this.spareLabelC = "cUoZ4PNmV4mz";
		this.spareIndexF = 73;
		this.spareLabelD = "XN7t14S8wki9";
		this.spareRatioC = -7.90273982464E11;
		this.spareLabelE = "H7jLLj3yODZJ";
		this.spareLabelF = "IbeEjqEjwXNx";
		this.spareRatioD = 4.725903349047367E209;
		this.spareRatioE = 1.846063853553128E90;
		this.spareIndexG = 24;
		this.spareRatioF = -7.342621293732791E172;
		this.spareLabelG = "QjWGWI6SqxWE";
		this.spareRatioG = 8.299356994227098e-222;
		this.spareLabelH = "m7WxDBwkMmbq";
		this.spareRatioH = -7.56518518970774E117;
		this.spareIndexH = 2;
		this.spareIndexI = 61;

		// These sums and the difference are held only in locals and change no field.
		int offset = this.spareIndexB + this.spareIndexG;
		int span = this.spareIndexG + this.spareIndexH;
		double delta = this.spareRatioF - this.spareRatioH;
		return "qadcgyTcbR3ThyEdxdnW";
	}

}
