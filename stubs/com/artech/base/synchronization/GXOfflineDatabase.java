// Stands in for the app runtime: the base of the generated offline database, which takes the server's table
// checksums at a sync and keeps them once the generated code commits them (Application.commitDataStores).
package com.artech.base.synchronization;

import com.artech.base.services.IPropertiesObject;
import com.genexus.ModelContext;
import com.genexus.internet.StringCollection;
import com.google.gson.stream.JsonToken;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GXOfflineDatabase
{
	protected int remoteHandle;
	protected ModelContext context;
	private JsonReader reader;
	/** Table -> checksum read by the sync under way; null when none is staged (none under way, or committed). */
	private static Map<String, String> pending;

	public GXOfflineDatabase(int remoteHandle, ModelContext context, String location)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
	}

	public abstract boolean execute(IPropertiesObject parameters);
	public abstract void execute();
	public abstract void initialize();
	protected abstract void cleanup();
	public abstract boolean gxAllSync();
	public abstract void executeGXAllSync();
	public abstract String getSyncVersion();

	/**
	 * Runs a sync of the table checksums in json, e.g. [["Table1","abc"],["Table2","def"]]: the reader is
	 * placed inside the outer array and the generated executeGXAllSync reads it. True when the generated code
	 * committed; malformed input commits nothing.
	 */
	public boolean sync(String json)
	{
		synchronized (GXOfflineDatabase.class)
		{
			pending = new LinkedHashMap<>();
			reader = new JsonReader(json);
			try
			{
				if (reader.readBeginArray())
					executeGXAllSync();
				return pending == null;
			}
			finally
			{
				pending = null;
				reader = null;
			}
		}
	}

	public JsonReader getJsonReader()
	{
		return reader;
	}

	/** Stages one table's checksum: the collection holds the table name, then its checksum. */
	public void putTableChecksum(StringCollection tableData)
	{
		if (!tableData.isEmpty())
			pending.put(tableData.get(0), tableData.size() > 1 ? tableData.get(1) : "");
	}

	/** Hands the staged checksums to the commit (Application.commitDataStores), leaving none staged. */
	public static synchronized Map<String, String> takePendingChecksums()
	{
		Map<String, String> staged = pending == null ? new LinkedHashMap<>() : pending;
		pending = null;
		return staged;
	}

	/**
	 * Reads the sync data; after any malformed part (also anything after the outer array) every read fails
	 * (false) and endOfArray is true.
	 */
	public static class JsonReader
	{
		private final com.google.gson.stream.JsonReader in;
		private boolean failed;
		private int depth;

		public JsonReader(String json)
		{
			in = new com.google.gson.stream.JsonReader(new StringReader(json));
		}

		public boolean endOfArray()
		{
			try
			{
				return failed || in.peek() == JsonToken.END_ARRAY;
			}
			catch (Exception e)
			{
				return failed = true;
			}
		}

		public boolean readBeginArray()
		{
			try
			{
				in.beginArray();
				depth++;
				return !failed;
			}
			catch (Exception e)
			{
				failed = true;
				return false;
			}
		}

		public boolean readEndArray()
		{
			try
			{
				in.endArray();
				if (--depth == 0 && in.peek() != JsonToken.END_DOCUMENT)
					failed = true;
				return !failed;
			}
			catch (Exception e)
			{
				failed = true;
				return false;
			}
		}

		/** The values up to the end of the current array (the end itself is left to readEndArray). */
		public StringCollection readNextStringCollection()
		{
			StringCollection values = new StringCollection();
			while (!endOfArray())
			{
				try
				{
					values.add(in.nextString());
				}
				catch (Exception e)
				{
					failed = true;
				}
			}
			return values;
		}
	}
}
