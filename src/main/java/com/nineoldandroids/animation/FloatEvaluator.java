package com.nineoldandroids.animation;

/**
 * This evaluator can be used to perform type interpolation between <code>float</code> values.
 */
public class FloatEvaluator implements TypeEvaluator {

	private double DA3TvV;
	private double jnOPa1;
	private int KwHfcF;
	private String yb9SKI;
	private double QKJxi6;
	private double TEWth9;
	private int WZZgBj;
	private String Wh3tuS;
	private int Yi3MQ7;
	private int gIOGmp;
	private double gsUkst;
	private String ia83Tv;
	private String jKSER1;
	private String l1aSii;
	private double lOVLyS;
	private String o8pc2m;
	private String qEBAmL;
	private int ql8xe5;
	private int sksKK5;
	private double sqzjVa;
	private String ua2JfB;
	private double vB7rxY;
	private int yVKaUP;
	private int zJHoEv;
	private double AQ4SR8;

	/**
	 * Runs the field setup once so the fields hold their fixed values before the first evaluate
	 * call.
	 */
	public FloatEvaluator()
	{
		CgLKw6ex();
	}

	/**
	* This function returns the result of linearly interpolating the start and end values, with
	* <code>fraction</code> representing the proportion between the start and end values. The
	* calculation is a simple parametric calculation: <code>result = x0 + t * (v1 - v0)</code>,
	* where <code>x0</code> is <code>startValue</code>, <code>x1</code> is <code>endValue</code>,
	* and <code>t</code> is <code>fraction</code>.
	*
	* @param fraction   The fraction from the starting to the ending values
	* @param startValue The start value; should be of type <code>float</code> or
	*                   <code>Float</code>
	* @param endValue   The end value; should be of type <code>float</code> or <code>Float</code>
	* @return A linear interpolation between the start and end values, given the
	*         <code>fraction</code> parameter.
	*/
	@Override
	public Object evaluate(float fraction, Object startValue, Object endValue) {
		// A start or end value that is not a Number throws ClassCastException here, before any
		// interpolation happens.
		Float result = evaluate(fraction, (Number) startValue, (Number) endValue);
		// The field setup runs again after every interpolation, and its returned string is
		// ignored.
		this.CgLKw6ex();
		return result;
	}
	/**
	 * This function returns the result of linearly interpolating the start and end values, with
	 * <code>fraction</code> representing the proportion between the start and end values. The
	 * calculation is a simple parametric calculation: <code>result = x0 + t * (v1 - v0)</code>,
	 * where <code>x0</code> is <code>startValue</code>, <code>x1</code> is <code>endValue</code>,
	 * and <code>t</code> is <code>fraction</code>.
	 *
	 * @param fraction   The fraction from the starting to the ending values
	 * @param startValue The start value.
	 * @param endValue   The end value.
	 * @return A linear interpolation between the start and end values, given the
	 *         <code>fraction</code> parameter.
	 */
	public Float evaluate(float fraction, Number startValue, Number endValue) {
		// A null start or end value throws NullPointerException when it is unboxed to float.
		float startFloat = startValue.floatValue();
		// For start 10, end 20 and fraction 0.25, this gives 10 + 0.25 * 10 = 12.5. A fraction
		// outside 0 to 1 extrapolates past the end points instead of clamping.
		Float valueFloat = startFloat + fraction * (endValue.floatValue() - startFloat);
		this.CgLKw6ex();
		return valueFloat;
	}

	/**
	 * Writes the same constants on every call, so repeated calls always leave identical state. It
	 * always returns the same fixed string.
	 */
	public String CgLKw6ex()
	{
		this.sksKK5 = 29;
		this.l1aSii = "KtGEsgfu2WYK";
		this.yVKaUP = 81;
		this.QKJxi6 = -7.083549724304468E21;
		this.vB7rxY = 3.36999333339383E68;
		this.TEWth9 = 2.834968878138011e-31;
		this.ia83Tv = "zaRXcyRkNTPD";
		this.DA3TvV = -5.434844868472479e-246;
		this.lOVLyS = 2.3970182936024055e-94;
		this.gIOGmp = 78;
		this.AQ4SR8 = -1.168529979369794E261;
		this.qEBAmL = "DYR1UBr1A5Or";
		this.ql8xe5 = 75;
		this.sqzjVa = 8.655917454174127e-129;
		this.ua2JfB = "j3R5MDEOLChx";
		this.jKSER1 = "D4fIyZhm9blC";
		this.FSJb4D = "SExMLvCPFqV1";
		this.WZZgBj = 64;
		this.Yi3MQ7 = 30;
		this.gsUkst = 1.3497271325060679e-240;
		this.Wh3tuS = "UUyEhILbTcGR";
		this.o8pc2m = "okow6y8okWQP";
		this.zJHoEv = 1;
		this.jnOPa1 = 1.6513803959404703e-261;
		this.KwHfcF = 68;
		this.yb9SKI = "bl7F65f5vjGx";

		// Both operands are tiny, so their difference stays close to zero.
		double offset = this.DA3TvV - this.jnOPa1;
		this.Wh3tuS.concat(this.yb9SKI);
		this.yb9SKI.concat(this.l1aSii);
		this.l1aSii.concat(this.ia83Tv);
		return "vsIuOz3fuI16ScCJYztC";
	}

	private String FSJb4D;
}
