// Stands in for the app runtime: the application context that creates entities and property objects.
package com.artech.base.services;

import java.util.HashMap;

public final class AndroidContext
{
	public static final AppContext ApplicationContext = new AppContext();

	public static class AppContext
	{
		private final Session session = new Session();

		public IEntity createEntity(String module, String type, IEntity parent)
		{
			return new PropertiesEntity();
		}

		/** The caller adds the entity to the list itself. */
		public IEntity createEntity(String module, String type, IEntity parent, IEntityList list)
		{
			return new PropertiesEntity();
		}

		public IEntityList<IEntity> createEntityList()
		{
			return new EntityList<IEntity>();
		}

		public IPropertiesObject createPropertyObject()
		{
			return new PropertiesEntity();
		}

		/**
		 * The named objects ("quarovo.*.inference.cloud.*") are server procedures that are not part of
		 * the app, so there is nothing to run here: null, which every caller handles (their outputs keep
		 * their empty defaults).
		 */
		public IPropertiesObject runGxObjectFromProcedure(String objectName, IPropertiesObject parameters)
		{
			return null;
		}

		public Session getAndroidSession()
		{
			return session;
		}
	}

	/** The session's values by key; "" for a key that was never set. */
	public static class Session extends HashMap<String, String> implements IAndroidSession
	{
		public String getValue(String key)
		{
			String value = get(key);
			return value == null ? "" : value;
		}
	}
}
