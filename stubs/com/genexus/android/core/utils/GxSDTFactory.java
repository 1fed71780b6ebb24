// Stands in for the app runtime: creates SDT collections by item class name.
package com.genexus.android.core.utils;

import com.genexus.GXBaseCollection;

public final class GxSDTFactory
{
	/** A new empty collection of the first of the two item classes that exists; type and ns as GXBaseCollection takes them. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static GXBaseCollection<?> newSdtCollection(String className, String fallbackClassName, String type, String ns)
	{
		Class itemClass;
		try
		{
			itemClass = Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			try
			{
				itemClass = Class.forName(fallbackClassName);
			}
			catch (ClassNotFoundException e2)
			{
				throw new IllegalArgumentException("Neither " + className + " nor " + fallbackClassName + " exists", e2);
			}
		}
		return new GXBaseCollection(itemClass, type, ns);
	}
}
