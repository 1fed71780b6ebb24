// Stands in for the app runtime: string, number and date functions used by the generated code.
package com.genexus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

/**
 * Static helpers of the generated code. Text positions are 1-based and a position of 0 means
 * "not found"; null text is treated as "".
 */
public final class GXutil
{
	private GXutil() { }

	private static String nn(String s) { return s == null ? "" : s; }

	/** 0 when both texts are equal, ignoring trailing blanks; otherwise their order. */
	public static int strcmp(String a, String b) { return rtrim(nn(a)).compareTo(rtrim(nn(b))); }

	public static boolean strcmp2(String a, String b) { return strcmp(a, b) == 0; }

	private static String rtrim(String s) { return s.replaceAll("\\s+$", ""); }

	public static String trim(String s) { return nn(s).trim(); }

	public static String ltrim(String s) { return nn(s).replaceAll("^\\s+", ""); }

	public static String lower(String s) { return nn(s).toLowerCase(); }

	public static String upper(String s) { return nn(s).toUpperCase(); }

	public static int len(String s) { return nn(s).length(); }

	/** The first n characters, the whole text when it is shorter. */
	public static String left(String s, int n) { s = nn(s); return n <= 0 ? "" : s.substring(0, Math.min(n, s.length())); }

	/** The last n characters, the whole text when it is shorter. */
	public static String right(String s, int n) { s = nn(s); return n <= 0 ? "" : s.substring(s.length() - Math.min(n, s.length())); }

	/** From 1-based start, length characters; a length of -1 takes the rest of the text. */
	public static String substring(String s, int start, int length)
	{
		s = nn(s);
		int from = Math.max(start, 1) - 1;
		if (from >= s.length() || length == 0 || length < -1) return "";
		return s.substring(from, length == -1 ? s.length() : Math.min(s.length(), from + length));
	}

	/** The character at 1-based position i, or "" when i is outside the text. */
	public static String charAt(String s, int i) { s = nn(s); return i < 1 || i > s.length() ? "" : s.substring(i - 1, i); }

	/** Literal (non-regex) replacement of every occurrence. */
	public static String strReplace(String s, String oldText, String newText)
	{
		return nn(oldText).isEmpty() ? nn(s) : nn(s).replace(oldText, nn(newText));
	}

	/** 1-based position of the first occurrence of sub at or after start, 0 when absent. */
	public static int strSearch(String s, String sub, long start)
	{
		return nn(s).indexOf(nn(sub), (int) Math.max(start, 1) - 1) + 1;
	}

	/** 1-based position of the last occurrence of sub at or before start (-1 = from the end), 0 when absent. */
	public static int strSearchRev(String s, String sub, int start)
	{
		s = nn(s);
		return s.lastIndexOf(nn(sub), start < 0 ? s.length() : start - 1) + 1;
	}

	public static boolean startsWith(String s, String prefix) { return nn(s).startsWith(nn(prefix)); }

	public static boolean endsWith(String s, String suffix) { return nn(s).endsWith(nn(suffix)); }

	public static boolean contains(String s, String sub) { return nn(s).contains(nn(sub)); }

	/** Left-pads s to n characters with the first character of fill. */
	public static String padl(String s, long n, String fill)
	{
		StringBuilder b = new StringBuilder();
		char c = nn(fill).isEmpty() ? ' ' : fill.charAt(0);
		for (long i = len(s); i < n; i++) b.append(c);
		return b.append(nn(s)).toString();
	}

	public static String newLine() { return "\n"; }

	/** The number rounded to dec decimals, right-aligned and blank-padded to width len (left unpadded when longer). */
	public static String str(BigDecimal v, int len, int dec) { return pad(num(v).setScale(dec, RoundingMode.HALF_UP), len); }

	public static String str(long v, int len, int dec) { return str(BigDecimal.valueOf(v), len, dec); }

	/** As str, but surplus decimals are cut off instead of rounded. */
	public static String strNoRound(BigDecimal v, int len, int dec) { return pad(num(v).setScale(dec, RoundingMode.DOWN), len); }

	public static String ltrimstr(BigDecimal v, int len, int dec) { return ltrim(str(v, len, dec)); }

	public static String ltrimstr(long v, int len, int dec) { return ltrim(str(v, len, dec)); }

	private static BigDecimal num(BigDecimal v) { return v == null ? BigDecimal.ZERO : v; }

	private static String pad(BigDecimal v, int len) { return padl(v.toPlainString(), len, " "); }

	/** Replaces %1..%9 in fmt by the matching argument. */
	public static String format(String fmt, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8, String a9)
	{
		String[] args = { a1, a2, a3, a4, a5, a6, a7, a8, a9 };
		fmt = nn(fmt);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < fmt.length(); i++)
		{
			char c = fmt.charAt(i);
			if (c == '%' && i + 1 < fmt.length() && fmt.charAt(i + 1) >= '1' && fmt.charAt(i + 1) <= '9')
				b.append(nn(args[fmt.charAt(++i) - '1']));
			else
				b.append(c);
		}
		return b.toString();
	}

	/** The integer value of the text's leading number (0 when there is none). */
	public static long lval(String s) { return DecimalUtil.stringToDec(s).longValue(); }

	public static boolean notNumeric(String s) { return !trim(s).matches("([+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)?"); }

	public static String booltostr(boolean b) { return b ? "true" : "false"; }

	public static boolean boolval(String s) { return trim(s).equalsIgnoreCase("true") || trim(s).equals("1"); }

	/** Encodes text for use as a URL component (UTF-8, blanks as %20). */
	public static String URLEncode(String s) { return URLEncoder.encode(nn(s), StandardCharsets.UTF_8).replace("+", "%20"); }

	public static int byteCount(String s, String charset) { return nn(s).getBytes(Charset.forName(charset)).length; }

	public static BigDecimal truncDecimal(BigDecimal v, int dec) { return num(v).setScale(dec, RoundingMode.DOWN); }

	/** The empty date, 0001-01-01 00:00. */
	public static Date nullDate()
	{
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(1, Calendar.JANUARY, 1);
		return c.getTime();
	}

	/** The same day at 00:00:00.000. */
	public static Date resetTime(Date d)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	public static Date nowms() { return new Date(); }

	/** a - b in seconds, with milliseconds as the fraction. */
	public static double dtdiffms(Date a, Date b) { return (a.getTime() - b.getTime()) / 1000.0; }
}
