// Stands in for the printer device: its one device is a text file named by the system property printer.output.file
// (or the environment variable PRINTER_OUTPUT_FILE); print and cutPaper append to it.
package com.genexus.android.printer;

import com.genexus.GXSimpleCollection;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public final class PrinterAPIOffline
{
	private static String printerName = "";
	private static short dpi;
	private static short width;

	private static String device()
	{
		String file = System.getProperty("printer.output.file", System.getenv("PRINTER_OUTPUT_FILE"));
		if (file == null || file.isEmpty())
			throw new IllegalStateException("No printer: set printer.output.file");
		return file;
	}

	private static void append(String text)
	{
		try
		{
			Files.write(Paths.get(device()), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static GXSimpleCollection<String> getDevices()
	{
		GXSimpleCollection<String> devices = new GXSimpleCollection<>(String.class, "internal", "");
		devices.add(device());
		return devices;
	}

	/** Prints the text as one line. */
	public static void print(String text)
	{
		append(text + "\n");
	}

	/** A text file has no print formats, so the format is not shown. */
	public static void print(String text, Byte format)
	{
		print(text);
	}

	public static void cutPaper()
	{
		append("---- cut ----\n");
	}

	public static String getPrinterName() { return printerName; }

	public static void setPrinterName(String value) { printerName = value; }

	public static Short getDpi() { return dpi; }

	public static void setDpi(Short value) { dpi = value; }

	public static Short getWidth() { return width; }

	public static void setWidth(Short value) { width = value; }
}
