package com.quarovo.quarovo.configuration;

import com.genexus.GXSimpleCollection;
import com.genexus.internet.HttpContext;

import java.util.TreeMap;

/**
 * Provider types. Only "MLK" (on-device) is named by the code; other types go to the app server
 * and have no description here.
 */
public final  class gxdomainprovidertype
{
	private static TreeMap<String, String> domain = new TreeMap<>();
	static
	{
		domain.put("MLK", "On-device ML" );
	}

	public static String getDescription( HttpContext httpContext ,
																			 String key )
	{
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
