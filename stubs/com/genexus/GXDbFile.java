// Stands in for the app runtime: blob file path helper.
package com.genexus;

import com.genexus.internet.HttpContext;
import java.io.File;

/** Turns a blob path into a URL that can be fetched. */
public final class GXDbFile
{
	private GXDbFile() { }

	/** A path that already is a URL (scheme:...) stays; a local path becomes its file: URI. */
	public static String pathToUrl(String path, HttpContext httpContext)
	{
		if (path == null || path.isEmpty() || path.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*")) return path == null ? "" : path;
		return new File(path).toURI().toString();
	}
}
