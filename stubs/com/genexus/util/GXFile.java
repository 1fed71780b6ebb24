// Stands in for the app runtime: a file on the local file system.
package com.genexus.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A local file named by setSource. */
public class GXFile
{
	private String source = "";

	public GXFile() { }

	public void setSource(String path) { source = path == null ? "" : path; }

	public boolean exists() { return !source.isEmpty() && new File(source).exists(); }

	/** The whole file as text; an empty encoding means UTF-8. "" when it cannot be read. */
	public String readAllText(String encoding)
	{
		try
		{
			return new String(Files.readAllBytes(new File(source).toPath()), encoding == null || encoding.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(encoding));
		}
		catch (IOException e)
		{
			return "";
		}
	}
}
