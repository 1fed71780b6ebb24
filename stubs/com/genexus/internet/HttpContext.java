// Stands in for the app runtime: the HTTP context of a procedure (message texts).
package com.genexus.internet;

/** Message texts: there is no translation table, so each key is its own text. */
public class HttpContext
{
	public String getMessage(String key, String language) { return key; }

	public String getMessage(String key) { return key; }
}
