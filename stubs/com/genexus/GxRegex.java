// Stands in for the app runtime: regular expressions (Java syntax) used by the generated code.
package com.genexus;

import java.util.Arrays;
import java.util.regex.Pattern;

/** Regular expression helpers over java.util.regex. */
public final class GxRegex
{
	private GxRegex() { }

	/** Replaces every match; the replacement may refer to groups as $1, $2... */
	public static String Replace(String input, String pattern, String replacement)
	{
		return Pattern.compile(pattern).matcher(input == null ? "" : input).replaceAll(replacement);
	}

	/** True when the pattern matches anywhere in the input. */
	public static boolean IsMatch(String input, String pattern)
	{
		return Pattern.compile(pattern).matcher(input == null ? "" : input).find();
	}

	/** The pieces between matches; text without a match gives one piece. */
	public static GXSimpleCollection<String> Split(String input, String regex)
	{
		return new GXSimpleCollection<String>(String.class, "internal", "", Arrays.asList(Pattern.compile(regex).split(input == null ? "" : input, -1)));
	}
}
