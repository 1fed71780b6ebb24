// Stands in for the app runtime: the XML writer that generated writexml methods fill.
package com.genexus.xml;

import java.util.ArrayDeque;

/**
 * Builds XML text. An element written by writeElement stays open for attributes until the next call, so
 * writeAttribute applies to it; otherwise writeAttribute applies to the start tag just opened.
 */
public class XMLWriter
{
	private final StringBuilder sb = new StringBuilder();
	private final ArrayDeque<String> open = new ArrayDeque<>();
	private boolean tagOpen;
	private String pendName;
	private String pendText;
	private final StringBuilder pendAttrs = new StringBuilder();

	public void writeStartElement(String name)
	{
		flush();
		sb.append('<').append(name);
		open.push(name);
		tagOpen = true;
	}

	/** A complete element with escaped text. */
	public void writeElement(String name, String text)
	{
		flush();
		pendName = name;
		pendText = text;
		pendAttrs.setLength(0);
	}

	public void writeAttribute(String name, String value)
	{
		String a = " " + name + "=\"" + escape(value, true) + "\"";
		if (pendName != null)
			pendAttrs.append(a);
		else if (tagOpen)
			sb.append(a);
	}

	/** Closes the last started element. */
	public void writeEndElement()
	{
		flushPending();
		String name = open.pop();
		if (tagOpen)
			sb.append("/>");
		else
			sb.append("</").append(name).append('>');
		tagOpen = false;
	}

	/** The XML written so far. */
	public String getResultingString()
	{
		flush();
		return sb.toString();
	}

	private void flush()
	{
		flushPending();
		if (tagOpen)
			sb.append('>');
		tagOpen = false;
	}

	private void flushPending()
	{
		if (pendName == null)
			return;
		if (tagOpen)
			sb.append('>');
		tagOpen = false;
		sb.append('<').append(pendName).append(pendAttrs).append('>').append(escape(pendText, false)).append("</").append(pendName).append('>');
		pendName = null;
	}

	private static String escape(String s, boolean attr)
	{
		if (s == null)
			return "";
		s = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return attr ? s.replace("\"", "&quot;") : s;
	}
}
