// Stands in for the app runtime: commits what a sync staged (the offline database's table checksums).
package com.genexus;

import com.artech.base.synchronization.GXOfflineDatabase;
import com.genexus.db.IDataStoreProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class Application
{
	private static final Map<String, String> committedChecksums = new LinkedHashMap<>();

	/** Commits the table checksums staged by the sync under way (provider may be null). */
	public static void commitDataStores(ModelContext context, int remoteHandle, IDataStoreProvider provider, String name)
	{
		synchronized (committedChecksums)
		{
			committedChecksums.putAll(GXOfflineDatabase.takePendingChecksums());
		}
	}

	/** Table -> checksum, as committed so far. */
	public static Map<String, String> getCommittedChecksums()
	{
		synchronized (committedChecksums)
		{
			return new LinkedHashMap<>(committedChecksums);
		}
	}
}
