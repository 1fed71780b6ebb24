// Stands in for a remote config service: fetch reads key=value lines (java.util.Properties) from the file named by
// the system property remote.config.file (or the environment variable REMOTE_CONFIG_FILE); apply makes them active.
package com.genexus.android.core.externalobjects;

import com.genexus.GXutil;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Properties;
import java.util.function.Function;

public final class RemoteConfigAPIOffline
{
	/** lastFetchStatus: no fetch yet, the last fetch succeeded, the last fetch failed. */
	private static final short NO_FETCH_YET = 0, SUCCESS = 1, FAILURE = 2;

	private static Properties fetched;
	private static Properties active = new Properties();
	private static Date lastSuccessfulFetch = GXutil.nullDate();
	private static short lastFetchStatus = NO_FETCH_YET;

	public static synchronized Boolean fetch()
	{
		String file = System.getProperty("remote.config.file", System.getenv("REMOTE_CONFIG_FILE"));
		Properties values = new Properties();
		try (Reader in = Files.newBufferedReader(Paths.get(file == null ? "" : file), StandardCharsets.UTF_8))
		{
			values.load(in);
		}
		catch (IOException | RuntimeException e)
		{
			lastFetchStatus = FAILURE;
			return false;
		}
		fetched = values;
		lastSuccessfulFetch = new Date();
		lastFetchStatus = SUCCESS;
		return true;
	}

	/** Makes the fetched values the active ones; false when nothing was fetched. */
	public static synchronized Boolean apply()
	{
		if (fetched == null)
			return false;
		active = fetched;
		return true;
	}

	public static Date lastSuccessfulFetch() { return lastSuccessfulFetch; }

	public static Short lastFetchStatus() { return lastFetchStatus; }

	public static Boolean hasValue(String key) { return active.containsKey(key); }

	public static String getStringValue(String key) { return value(key, v -> v, ""); }

	public static Integer getIntegerValue(String key) { return value(key, Integer::valueOf, 0); }

	public static BigDecimal getDecimalValue(String key) { return value(key, BigDecimal::new, BigDecimal.ZERO); }

	public static Boolean getBooleanValue(String key) { return value(key, Boolean::valueOf, false); }

	/** A date as yyyy-MM-dd (a date-time value gives its day). */
	public static Date getDateValue(String key) { return value(key, v -> toDate(LocalDate.parse(v.substring(0, Math.min(10, v.length()))).atStartOfDay()), GXutil.nullDate()); }

	/** A date-time as yyyy-MM-ddTHH:mm[:ss] (or with a space for T); a date alone is its midnight. */
	public static Date getDateTimeValue(String key) { return value(key, v -> toDate(v.length() <= 10 ? LocalDate.parse(v).atStartOfDay() : LocalDateTime.parse(v.replace(' ', 'T'))), GXutil.nullDate()); }

	private static Date toDate(LocalDateTime t) { return Date.from(t.atZone(ZoneId.systemDefault()).toInstant()); }

	/** The active value converted; the empty value when the key is absent or its text doesn't convert. */
	private static <T> T value(String key, Function<String, T> convert, T empty)
	{
		String v = active.getProperty(key);
		try
		{
			return v == null ? empty : convert.apply(v.trim());
		}
		catch (RuntimeException e)
		{
			return empty;
		}
	}
}
