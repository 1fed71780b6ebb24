// Stands in for the app runtime: the collection of SDTs (JSON array, XML collection, sort by properties).
package com.genexus;

import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.lang.reflect.Method;
import java.util.Vector;

/** Items are SDTs of the item class given to the constructor (kept to create items from JSON and XML); type and ns are not needed. */
public class GXBaseCollection<T> extends Vector<T>
{
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private Class<T> itemClass;
	private int remoteHandle = -1;

	public GXBaseCollection() { }

	public GXBaseCollection(Class<T> itemClass, String type, String ns)
	{
		this(itemClass, type, ns, -1);
	}

	public GXBaseCollection(Class<T> itemClass, String type, String ns, int remoteHandle)
	{
		this.itemClass = itemClass;
		this.remoteHandle = remoteHandle;
	}

	/** Inserts at the 0-based position: 0 puts the item first. */
	public void add(T item, int index) { insertElementAt(item, index); }

	/** Removes the item at the 1-based position. */
	public void removeItem(int index) { remove(index - 1); }

	/**
	 * Sorts by a comma list of bracketed item properties, e.g. "[confidence],[label]", each descending (highest
	 * first); later keys break ties. A property is read through the item's getgxTv_<Type>_<Name> getter, the name
	 * matched ignoring case.
	 */
	public void sort(String keys)
	{
		String[] ks = keys.replace("[", "").replace("]", "").split(",");
		sort((a, b) -> {
			for (String k : ks)
			{
				int c = compare(property(a, k.trim()), property(b, k.trim()));
				if (c != 0)
					return -c;
			}
			return 0;
		});
	}

	private static Object property(Object item, String name)
	{
		if (item == null)
			return null;
		String prefix = "getgxTv_" + item.getClass().getSimpleName() + "_";
		for (Method m : item.getClass().getMethods())
		{
			if (m.getParameterCount() == 0 && m.getName().startsWith(prefix) && m.getName().substring(prefix.length()).equalsIgnoreCase(name))
			{
				try
				{
					return m.invoke(item);
				}
				catch (Exception e)
				{
					return null;
				}
			}
		}
		return null;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static int compare(Object a, Object b)
	{
		if (a == null || b == null)
			return a == null ? (b == null ? 0 : -1) : 1;
		if (a instanceof Comparable && a.getClass() == b.getClass())
			return ((Comparable) a).compareTo(b);
		return a.toString().compareTo(b.toString());
	}

	/** A JSON array of the items' JSON objects. */
	public String toJSonString(boolean includeState)
	{
		JsonArray a = new JsonArray();
		for (T item : this)
			a.add(JsonParser.parseString(((GXXMLSerializable) item).toJSonString(includeState, true)));
		return GSON.toJson(a);
	}

	public boolean fromJSonString(String json)
	{
		return fromJSonString(json, null);
	}

	/** Appends one new item per element of a JSON array; false when the text is not a JSON array. */
	public boolean fromJSonString(String json, GXBaseCollection<SdtMessages_Message> msgs)
	{
		JsonElement e = parse(json, msgs);
		if (e == null || !e.isJsonArray() || itemClass == null)
			return false;
		for (JsonElement el : e.getAsJsonArray())
		{
			T item = newItem();
			if (((GXXMLSerializable) item).fromJSonString(el.toString(), msgs))
				add(item);
		}
		return true;
	}

	private T newItem()
	{
		try
		{
			try
			{
				return itemClass.getConstructor(int.class, ModelContext.class).newInstance(remoteHandle, new ModelContext(itemClass));
			}
			catch (NoSuchMethodException e)
			{
				return itemClass.getConstructor().newInstance();
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("Cannot create " + itemClass.getName(), e);
		}
	}

	/** The parsed JSON, or null (with an error message in msgs) when the text is not JSON. */
	static JsonElement parse(String json, GXBaseCollection<SdtMessages_Message> msgs)
	{
		try
		{
			return JsonParser.parseString(json);
		}
		catch (RuntimeException ex)
		{
			addError(msgs, "Invalid JSON: " + ex.getMessage());
			return null;
		}
	}

	static void addError(GXBaseCollection<SdtMessages_Message> msgs, String text)
	{
		if (msgs == null)
			return;
		SdtMessages_Message m = new SdtMessages_Message();
		m.setgxTv_SdtMessages_Message_Type((byte) 1);
		m.setgxTv_SdtMessages_Message_Description(text);
		msgs.add(m);
	}

	/** Appends the items of XML whose root is rootName (each child element is an item); false when it is not such XML. */
	public boolean fromxml(String xml, GXBaseCollection<SdtMessages_Message> msgs, String rootName)
	{
		XMLReader r = new XMLReader();
		r.openFromString(xml);
		if (r.read() <= 0 || !r.getLocalName().equals(rootName))
		{
			addError(msgs, "Not XML of " + rootName);
			return false;
		}
		if (r.getIsSimple() != 0 || readItems(r, rootName, null) > 0)
			return true;
		addError(msgs, "Error reading " + rootName);
		return false;
	}

	/**
	 * Entered on the collection's start tag; reads each itemName child through a new item's readxml. Returns with the
	 * reader on the collection's end tag; a result of 0 or less is an error.
	 */
	public short readxmlcollection(XMLReader reader, String collName, String itemName)
	{
		return readItems(reader, collName, itemName);
	}

	private short readItems(XMLReader r, String collName, String itemName)
	{
		short res = r.read();
		while (res > 0 && !(r.getNodeType() != 1 && r.getLocalName().equals(collName)))
		{
			if (r.getNodeType() == 1 && (itemName == null || r.getLocalName().equals(itemName)))
			{
				T item = newItem();
				res = ((GXXMLSerializable) item).readxml(r, r.getLocalName());
				if (res <= 0)
					return res;
				add(item);
			}
			res = r.read();
		}
		return res;
	}

	/** <collName xmlns=collNs> and each item's writexml(itemName, itemNs); a "[*:nosend]" namespace writes no xmlns. */
	public void writexmlcollection(XMLWriter writer, String collName, String collNs, String itemName, String itemNs)
	{
		writer.writeStartElement(collName);
		writeNamespace(writer, collNs);
		for (T item : this)
			((GXXMLSerializable) item).writexml(writer, itemName, itemNs);
		writer.writeEndElement();
	}

	static void writeNamespace(XMLWriter writer, String ns)
	{
		if (ns != null && !ns.isEmpty() && !ns.startsWith("[*:nosend]"))
			writer.writeAttribute("xmlns", ns);
	}
}
