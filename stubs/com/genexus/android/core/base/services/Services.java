// Stands in for the app runtime: the holder of the runtime's services (so far only the log).
package com.genexus.android.core.base.services;

public final class Services
{
	public static final LogService Log = new LogService();

	/** Writes to System.err. */
	public static final class LogService
	{
		public void error(String message, Exception e)
		{
			System.err.println("ERROR " + message);
			if (e != null)
				e.printStackTrace();
		}

		public void debug(String message, String topic)
		{
			System.err.println("DEBUG [" + topic + "] " + message);
		}
	}
}
