// Stands in for the app runtime: the XML reader that generated readxml methods walk.
package com.genexus.xml;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Walks a parsed document one tag at a time. read() visits start tags (node type 1) and end tags (node type 2),
 * skipping text. An element without child elements (text-only or empty) is "simple": it has no end-tag stop, so
 * after reading its value one read() lands on the next sibling or on the parent's end tag.
 */
public class XMLReader
{
	private final List<Element> nodes = new ArrayList<>();
	private final List<Boolean> ends = new ArrayList<>();
	private int pos = -1;

	/** Parses the text and puts the reader before its root element; text that is not XML leaves nothing to read. */
	public void openFromString(String xml)
	{
		nodes.clear();
		ends.clear();
		pos = -1;
		try
		{
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			javax.xml.parsers.DocumentBuilder b = f.newDocumentBuilder();
			b.setErrorHandler(new DefaultHandler());
			walk(b.parse(new InputSource(new StringReader(xml))).getDocumentElement());
		}
		catch (Exception e)
		{
			nodes.clear();
			ends.clear();
		}
	}

	private void walk(Element e)
	{
		nodes.add(e);
		ends.add(false);
		if (isSimple(e))
			return;
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				walk((Element) c);
		nodes.add(e);
		ends.add(true);
	}

	private static boolean isSimple(Element e)
	{
		for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				return false;
		return true;
	}

	private Element cur() { return pos >= 0 && pos < nodes.size() ? nodes.get(pos) : null; }

	/** Moves to the next start or end tag: 1 when there is one, 0 at the end of the document. */
	public short read()
	{
		if (pos < nodes.size())
			pos++;
		return (short) (pos < nodes.size() ? 1 : 0);
	}

	public String getName() { return cur() == null ? "" : cur().getNodeName(); }

	public String getLocalName()
	{
		Element e = cur();
		if (e == null)
			return "";
		return e.getLocalName() != null ? e.getLocalName() : e.getNodeName().substring(e.getNodeName().indexOf(':') + 1);
	}

	/** 1 for a start tag, 2 for an end tag, 0 outside the document. */
	public int getNodeType() { return cur() == null ? 0 : ends.get(pos) ? 2 : 1; }

	/** Not 0 on the start tag of an element without child elements, such as <X/>, <X></X> or <X>text</X>. */
	public short getIsSimple() { return (short) (getNodeType() == 1 && isSimple(cur()) ? 1 : 0); }

	/** The text of the current start tag's element; "" on an end tag. */
	public String getValue() { return getNodeType() == 1 ? cur().getTextContent() : ""; }

	/** The XML of the current element (its end tag when on one), for error messages. */
	public String readRawXML()
	{
		Element e = cur();
		if (e == null)
			return "";
		if (ends.get(pos))
			return "</" + e.getNodeName() + ">";
		try
		{
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(e), new StreamResult(w));
			return w.toString();
		}
		catch (Exception ex)
		{
			return "<" + e.getNodeName() + ">";
		}
	}
}
