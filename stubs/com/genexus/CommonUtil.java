// Stands in for the app runtime: number parsing helper.
package com.genexus;

import java.math.BigDecimal;

/** Parses decimal text written with a given decimal separator. */
public final class CommonUtil
{
	private CommonUtil() { }

	public static BigDecimal decimalVal(String s, String decimalSeparator)
	{
		if (s != null && decimalSeparator != null && !decimalSeparator.isEmpty() && !decimalSeparator.equals("."))
			s = s.replace(decimalSeparator, ".");
		return DecimalUtil.stringToDec(s);
	}
}
