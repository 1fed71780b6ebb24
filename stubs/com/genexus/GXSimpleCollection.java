// Stands in for the app runtime: a collection of simple values (JSON array, XML elements with text).
package com.genexus;

import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Collection;
import java.util.Vector;

public class GXSimpleCollection<T> extends Vector<T>
{
	private final Class<T> itemClass;

	public GXSimpleCollection(Class<T> itemClass, String type, String ns)
	{
		this.itemClass = itemClass;
	}

	public GXSimpleCollection(Class<T> itemClass, String type, String ns, Collection<? extends T> items)
	{
		this(itemClass, type, ns);
		addAll(items);
	}

	/** A JSON array of the values, e.g. ["a","b"]. */
	public String toJSonString()
	{
		JsonArray a = new JsonArray();
		for (T item : this)
			a.add(GXBaseCollection.GSON.toJsonTree(item));
		return GXBaseCollection.GSON.toJson(a);
	}

	public String toJSonString(boolean includeState) { return toJSonString(); }

	public boolean fromJSonString(String json) { return fromJSonString(json, null); }

	/** Appends the values of a JSON array to this instance; false when the text is not a JSON array. */
	public boolean fromJSonString(String json, GXBaseCollection<SdtMessages_Message> msgs)
	{
		JsonElement e = GXBaseCollection.parse(json, msgs);
		if (e == null || !e.isJsonArray())
			return false;
		for (JsonElement el : e.getAsJsonArray())
			add(value(el));
		return true;
	}

	@SuppressWarnings("unchecked")
	private T value(JsonElement el)
	{
		if (itemClass == String.class)
			return (T) (el.isJsonPrimitive() ? el.getAsString() : el.isJsonNull() ? "" : el.toString());
		return GXBaseCollection.GSON.fromJson(el, itemClass);
	}

	/** Entered on the collection's start tag; adds the text of each itemName child and stops on the collection's end tag. */
	public short readxmlcollection(XMLReader reader, String collName, String itemName)
	{
		short res = reader.read();
		while (res > 0 && !(reader.getNodeType() != 1 && reader.getLocalName().equals(collName)))
		{
			if (reader.getNodeType() == 1 && reader.getLocalName().equals(itemName))
				add(itemClass == String.class ? itemClass.cast(reader.getValue()) : value(JsonParser.parseString(reader.getValue())));
			res = reader.read();
		}
		return res;
	}

	/** <collName xmlns=collNs> with one <itemName>value</itemName> per item; a "[*:nosend]" namespace writes no xmlns. */
	public void writexmlcollection(XMLWriter writer, String collName, String collNs, String itemName, String itemNs)
	{
		writer.writeStartElement(collName);
		GXBaseCollection.writeNamespace(writer, collNs);
		for (T item : this)
		{
			writer.writeElement(itemName, item == null ? "" : item instanceof java.math.BigDecimal ? ((java.math.BigDecimal) item).toPlainString() : item.toString());
			GXBaseCollection.writeNamespace(writer, itemNs);
		}
		writer.writeEndElement();
	}
}
