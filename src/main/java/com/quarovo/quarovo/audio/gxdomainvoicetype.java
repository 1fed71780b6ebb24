/*
 * Maps voice-type keys to description strings held in a sorted map that is filled once at class
 * load. getDescription looks up a trimmed key and translates the result through the HTTP context
 * when one is given, and getValues lists the keys in sorted order.
 */
package com.quarovo.quarovo.audio;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.TreeMap;

public final  class gxdomainvoicetype
{
	private static TreeMap<String, String> domain = new TreeMap<>();
	static
	{
		domain.put("Female", "Female" );
		domain.put("Male", "Male" );
	}

	public static String getDescription( HttpContext httpContext ,
																			 String key )
	{
		// The key is trimmed before the lookup, so " Male " matches "Male". An unknown key yields
		// an empty string, and a null key throws NullPointerException.
		if ( domain.containsKey( key.trim()))
		{
			return httpContext != null ? httpContext.getMessage(domain.get(key.trim())) : domain.get(key.trim());
		}
		else
		{
			return "";
		}
	}

	public static GXSimpleCollection<String> getValues()
	{
		GXSimpleCollection<String> gxValues = new GXSimpleCollection<String>(String.class, "internal", "");
		for(String currKey : domain.keySet())
		{
			gxValues.add(currKey);
		}
		return gxValues;
	}
}
