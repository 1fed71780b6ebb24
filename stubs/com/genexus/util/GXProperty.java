// Stands in for the app runtime: one key/value pair of GXProperties.
package com.genexus.util;

/** A key/value pair, as returned by GXProperties.first()/next(). */
public class GXProperty
{
	String key = "";
	String value = "";

	public GXProperty() { }

	GXProperty(String key, String value) { this.key = key; this.value = value; }

	public String getKey() { return key; }

	public String getValue() { return value; }
}
