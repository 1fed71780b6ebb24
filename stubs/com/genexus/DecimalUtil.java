// Stands in for the app runtime: decimal conversions used by the generated code.
package com.genexus;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Conversions between text, double and BigDecimal. */
public final class DecimalUtil
{
	public static final BigDecimal ZERO = BigDecimal.ZERO;

	private static final Pattern NUMBER = Pattern.compile("^[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	private DecimalUtil() { }

	/** The value of the text's leading number ("." as decimal point); ZERO when there is none. */
	public static BigDecimal stringToDec(String s)
	{
		Matcher m = NUMBER.matcher(s == null ? "" : s.trim());
		return m.find() ? new BigDecimal(m.group()) : ZERO;
	}

	public static BigDecimal doubleToDec(double d) { return BigDecimal.valueOf(d); }

	public static double decToDouble(BigDecimal d) { return d == null ? 0 : d.doubleValue(); }
}
