package com.nineoldandroids.animation;

/**
 * This evaluator can be used to perform type interpolation between <code>float</code> values.
 */
public class FloatEvaluator implements TypeEvaluator {

	private double spareRatioA;
	private double spareRatioB;
	private int spareIndexA;
	private String spareLabelA;
	private double spareRatioC;
	private double spareRatioD;
	private int spareIndexB;
	private String spareLabelB;
	private int spareIndexC;
	private int spareIndexD;
	private double spareRatioE;
	private String spareLabelC;
	private String spareLabelD;
	private String spareLabelE;
	private double spareRatioF;
	private String spareLabelF;
	private String spareLabelG;
	private int spareIndexE;
	private int spareIndexF;
	private double spareRatioG;
	private String spareLabelH;
	private double spareRatioH;
	private int spareIndexG;
	private int spareIndexH;
	private double spareRatioI;

	/**
	 * Runs the field setup once so the fields hold their fixed values before the first evaluate
	 * call.
	 */
	public FloatEvaluator()
	{
		resetEvaluatorState();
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
		this.resetEvaluatorState();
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
		this.resetEvaluatorState();
		return valueFloat;
	}

	/**
	 * Writes the same constants on every call, so repeated calls always leave identical state. It
	 * always returns the same fixed string.
	 */
	public String resetEvaluatorState()
	{
		this.spareIndexF = 29;
		this.spareLabelE = "KtGEsgfu2WYK";
		this.spareIndexG = 81;
		this.spareRatioC = -7.083549724304468E21;
		this.spareRatioH = 3.36999333339383E68;
		this.spareRatioD = 2.834968878138011e-31;
		this.spareLabelC = "zaRXcyRkNTPD";
		this.spareRatioA = -5.434844868472479e-246;
		this.spareRatioF = 2.3970182936024055e-94;
		this.spareIndexD = 78;
		this.spareRatioI = -1.168529979369794E261;
		this.spareLabelG = "DYR1UBr1A5Or";
		this.spareIndexE = 75;
		this.spareRatioG = 8.655917454174127e-129;
		this.spareLabelH = "j3R5MDEOLChx";
		this.spareLabelD = "D4fIyZhm9blC";
		this.spareLabelI = "SExMLvCPFqV1";
		this.spareIndexB = 64;
		this.spareIndexC = 30;
		this.spareRatioE = 1.3497271325060679e-240;
		this.spareLabelB = "UUyEhILbTcGR";
		this.spareLabelF = "okow6y8okWQP";
		this.spareIndexH = 1;
		this.spareRatioB = 1.6513803959404703e-261;
		this.spareIndexA = 68;
		this.spareLabelA = "bl7F65f5vjGx";

		// Both operands are tiny, so their difference stays close to zero.
		double offset = this.spareRatioA - this.spareRatioB;
		this.spareLabelB.concat(this.spareLabelA);
		this.spareLabelA.concat(this.spareLabelE);
		this.spareLabelE.concat(this.spareLabelC);
		return "vsIuOz3fuI16ScCJYztC";
	}

	private String spareLabelI;
}
