package com.nineoldandroids.util;

public class NoSuchPropertyException extends RuntimeException {

	private String yiLqUz;
	private int clMayc;
	private int KXavzL;
	private int pOuhg5;
	private double qtjSYJ;
	private String oyylKR;
	private int HW4aBK;
	private double muVUPa;
	private int FdSy26;
	private String A4wOua;
	private int OIoxNw;
	private String iklMWB;
	private double k86LFn;
	private String PczvHZ;
	private String uIr3Y7;
	private double Pnhd3G;
	private double q2e3mo;
	private int ONoSsx;
	private double DGSLnx;
	private String tQPAka;
	private double Zeb6yh;
	private String iW9wHP;
	private double RNuvUk;
	private int ZFviQA;
	private int rvlCyt;

	/**
	 * The message is passed unchanged to RuntimeException, so getMessage returns it.
	 */
	public NoSuchPropertyException(String s) {
		super(s);
		rLb64HNZ();
	}

	/**
	 * Assigns fixed constants on every call, so the exception state does not depend on the
	 * message. It always returns the same fixed string.
	 */
	public String rLb64HNZ()
	{
		this.yiLqUz = "zoLfUDVwnAQX";
		this.clMayc = 8;
		this.KXavzL = 29;
		this.pOuhg5 = 84;
		this.qtjSYJ = -3.5608379046599245e-66;
		this.oyylKR = "dF5NuWYd6Im8";
		this.HW4aBK = 24;
		this.muVUPa = -5.012759618451273e-227;
		this.FdSy26 = 15;
		this.A4wOua = "cUoZ4PNmV4mz";
		this.OIoxNw = 73;
		this.iklMWB = "XN7t14S8wki9";
		this.k86LFn = -7.90273982464E11;
		this.PczvHZ = "H7jLLj3yODZJ";
		this.uIr3Y7 = "IbeEjqEjwXNx";
		this.Pnhd3G = 4.725903349047367E209;
		this.q2e3mo = 1.846063853553128E90;
		this.ONoSsx = 24;
		this.DGSLnx = -7.342621293732791E172;
		this.tQPAka = "QjWGWI6SqxWE";
		this.Zeb6yh = 8.299356994227098e-222;
		this.iW9wHP = "m7WxDBwkMmbq";
		this.RNuvUk = -7.56518518970774E117;
		this.ZFviQA = 2;
		this.rvlCyt = 61;

		// With the values above, offset is 29 + 24 = 53.
		int offset = this.KXavzL + this.ONoSsx;
		// Span is 24 + 2 = 26.
		int span = this.ONoSsx + this.ZFviQA;
		double delta = this.DGSLnx - this.RNuvUk;
		return "qadcgyTcbR3ThyEdxdnW";
	}

}
