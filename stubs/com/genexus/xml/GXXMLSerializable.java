// Stands in for the app runtime: the base of every SDT (JSON text through tojson/setters, XML through readxml/writexml).
package com.genexus.xml;

import com.genexus.GXBaseCollection;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;
import com.genexus.SdtMessages_Message;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LazilyParsedNumber;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Map;

/**
 * An SDT's JSON is what its tojson adds through AddObjectProperty, in call order. It is read back member by member
 * through the public setgxTv_<type>_<Name> setters (name matched ignoring case); nested SDTs and collections are
 * taken from the lazy getgxTv_<type>_<Name> getters and filled in place.
 */
public abstract class GXXMLSerializable implements Cloneable
{
	static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	protected int remoteHandle;
	protected ModelContext context;
	private final String gxTypeName;
	private transient JsonObject gxJson;

	public GXXMLSerializable(ModelContext context, String typeName)
	{
		this(-1, context, typeName);
	}

	public GXXMLSerializable(int remoteHandle, ModelContext context, String typeName)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
		this.gxTypeName = typeName;
		initialize();
	}

	/** A shallow copy. */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public abstract void initialize();

	public abstract short readxml(XMLReader oReader, String sName);

	public abstract void writexml(XMLWriter oWriter, String sName, String sNameSpace);

	public abstract void writexml(XMLWriter oWriter, String sName, String sNameSpace, boolean sIncludeState);

	public abstract void tojson();

	public abstract void tojson(boolean includeState);

	public abstract void tojson(boolean includeState, boolean includeNonInitialized);

	public abstract String getJsonMap(String value);

	public byte isNull() { return 0; }

	private void put(String name, JsonElement value)
	{
		if (gxJson != null)
			gxJson.add(name, value);
	}

	public void AddObjectProperty(String name, String value, boolean b1, boolean b2) { put(name, value == null ? null : new JsonPrimitive(value)); }

	public void AddObjectProperty(String name, BigDecimal value, boolean b1, boolean b2)
	{
		put(name, value == null ? null : new JsonPrimitive(new LazilyParsedNumber(value.stripTrailingZeros().toPlainString())));
	}

	public void AddObjectProperty(String name, short value, boolean b1, boolean b2) { put(name, new JsonPrimitive(value)); }

	public void AddObjectProperty(String name, int value, boolean b1, boolean b2) { put(name, new JsonPrimitive(value)); }

	public void AddObjectProperty(String name, byte value, boolean b1, boolean b2) { put(name, new JsonPrimitive(value)); }

	public void AddObjectProperty(String name, boolean value, boolean b1, boolean b2) { put(name, new JsonPrimitive(value)); }

	public void AddObjectProperty(String name, GXXMLSerializable value, boolean b1, boolean b2)
	{
		if (value != null)
			put(name, value.toJsonObject(false, true));
	}

	public void AddObjectProperty(String name, GXBaseCollection<?> value, boolean b1, boolean b2)
	{
		if (value != null)
			put(name, JsonParser.parseString(value.toJSonString(false)));
	}

	public void AddObjectProperty(String name, GXSimpleCollection<?> value, boolean b1, boolean b2)
	{
		if (value != null)
			put(name, JsonParser.parseString(value.toJSonString()));
	}

	private JsonObject toJsonObject(boolean includeState, boolean includeNonInitialized)
	{
		JsonObject saved = gxJson;
		gxJson = new JsonObject();
		try
		{
			tojson(includeState, includeNonInitialized);
			return gxJson;
		}
		finally
		{
			gxJson = saved;
		}
	}

	/** The JSON object that tojson describes. */
	public String toJSonString(boolean includeState, boolean includeNonInitialized)
	{
		return GSON.toJson(toJsonObject(includeState, includeNonInitialized));
	}

	/** Loads the members of a JSON object; false (nothing loaded) when the text is not a JSON object. */
	public boolean fromJSonString(String json, GXBaseCollection<SdtMessages_Message> msgs)
	{
		JsonElement e;
		try
		{
			e = JsonParser.parseString(json);
		}
		catch (RuntimeException ex)
		{
			addError(msgs, "Invalid JSON: " + ex.getMessage());
			return false;
		}
		if (!e.isJsonObject())
			return false;
		fill(e.getAsJsonObject(), msgs);
		return true;
	}

	private void fill(JsonObject o, GXBaseCollection<SdtMessages_Message> msgs)
	{
		String prefix = "setgxTv_" + gxTypeName + "_";
		for (Map.Entry<String, JsonElement> m : o.entrySet())
		{
			String p = getJsonMap(m.getKey()) != null ? getJsonMap(m.getKey()) : m.getKey();
			JsonElement v = m.getValue();
			if (v.isJsonNull())
				continue;
			for (Method s : getClass().getMethods())
			{
				if (s.getParameterCount() != 1 || !s.getName().startsWith(prefix) || !s.getName().substring(prefix.length()).equalsIgnoreCase(p))
					continue;
				try
				{
					Class<?> t = s.getParameterTypes()[0];
					if (GXXMLSerializable.class.isAssignableFrom(t) || GXBaseCollection.class.isAssignableFrom(t) || GXSimpleCollection.class.isAssignableFrom(t))
					{
						Object child = getClass().getMethod("g" + s.getName().substring(1)).invoke(this);
						if (child instanceof GXXMLSerializable && v.isJsonObject())
							((GXXMLSerializable) child).fill(v.getAsJsonObject(), msgs);
						else if (child instanceof GXBaseCollection)
							((GXBaseCollection<?>) child).fromJSonString(v.toString(), msgs);
						else if (child instanceof GXSimpleCollection)
							((GXSimpleCollection<?>) child).fromJSonString(v.toString(), msgs);
					}
					else
						s.invoke(this, scalar(v, t));
				}
				catch (Exception ex)
				{
					addError(msgs, "Cannot load " + m.getKey() + ": " + ex);
				}
				break;
			}
		}
	}

	private static Object scalar(JsonElement v, Class<?> t)
	{
		if (t == String.class)
			return v.isJsonPrimitive() ? v.getAsString() : v.toString();
		JsonPrimitive p = v.getAsJsonPrimitive();
		if (t == boolean.class || t == Boolean.class)
			return p.isBoolean() ? p.getAsBoolean() : p.getAsString().trim().equalsIgnoreCase("true") || p.getAsString().trim().equals("1");
		BigDecimal d = p.isBoolean() ? (p.getAsBoolean() ? BigDecimal.ONE : BigDecimal.ZERO) : new BigDecimal(p.getAsString().trim());
		if (t == BigDecimal.class)
			return d;
		if (t == byte.class || t == Byte.class)
			return d.byteValue();
		if (t == short.class || t == Short.class)
			return d.shortValue();
		if (t == int.class || t == Integer.class)
			return d.intValue();
		if (t == long.class || t == Long.class)
			return d.longValue();
		if (t == double.class || t == Double.class)
			return d.doubleValue();
		return GSON.fromJson(v, t);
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

	/** The XML text that writexml produces, optionally after an XML declaration. */
	public String toxml(boolean includeHeader, boolean includeState, String name, String namespace)
	{
		XMLWriter w = new XMLWriter();
		writexml(w, name, namespace, includeState);
		return (includeHeader ? "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" : "") + w.getResultingString();
	}

	/** Loads XML whose root element is rootName through readxml; true when it read without error. */
	public boolean fromxml(String xml, GXBaseCollection<SdtMessages_Message> msgs, String rootName)
	{
		XMLReader r = new XMLReader();
		r.openFromString(xml);
		if (r.read() <= 0 || !r.getLocalName().equals(rootName))
		{
			addError(msgs, "Not XML of " + rootName);
			return false;
		}
		if (readxml(r, rootName) > 0)
			return true;
		addError(msgs, context.globals.sSOAPErrMsg);
		return false;
	}
}
