// Stands in for the app runtime: string-to-string map with a cursor and JSON conversion.
package com.genexus.util;

import com.genexus.GXBaseCollection;
import com.genexus.SdtMessages_Message;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Map;

/**
 * Ordered string-to-string map (keys are case-sensitive, a missing key reads as ""). first()/next()/eof()
 * walk the pairs in insertion order; set() on an existing key keeps its place.
 */
public class GXProperties
{
	private final ArrayList<GXProperty> items = new ArrayList<>();
	private int cursor;

	public GXProperties() { }

	private GXProperty find(String key)
	{
		for (GXProperty p : items) if (p.key.equals(key)) return p;
		return null;
	}

	public void set(String key, String value)
	{
		GXProperty p = find(key);
		if (p == null) items.add(new GXProperty(key, value == null ? "" : value));
		else p.value = value == null ? "" : value;
	}

	public String get(String key)
	{
		GXProperty p = find(key);
		return p == null ? "" : p.value;
	}

	public GXProperty first() { cursor = 0; return current(); }

	public GXProperty next() { cursor++; return current(); }

	public boolean eof() { return cursor >= items.size(); }

	private GXProperty current() { return eof() ? null : items.get(cursor); }

	/** {"key":"value",...} */
	public String toJSonString()
	{
		JsonObject o = new JsonObject();
		for (GXProperty p : items) o.addProperty(p.key, p.value);
		return o.toString();
	}

	/**
	 * Sets each member of a JSON object: strings unquoted, numbers and booleans as their text, objects and
	 * arrays as their JSON text. False (and an error in msgs, when given) if the text is not a JSON object.
	 */
	public boolean fromJSonString(String json, GXBaseCollection<SdtMessages_Message> msgs)
	{
		JsonObject o;
		try
		{
			JsonElement e = JsonParser.parseString(json == null ? "" : json);
			if (!e.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + json);
			o = e.getAsJsonObject();
		}
		catch (RuntimeException ex)
		{
			if (msgs != null)
			{
				SdtMessages_Message m = new SdtMessages_Message();
				m.setgxTv_SdtMessages_Message_Type((byte) 1);
				m.setgxTv_SdtMessages_Message_Description(ex.getMessage());
				msgs.add(m);
			}
			return false;
		}
		for (Map.Entry<String, JsonElement> m : o.entrySet())
		{
			JsonElement v = m.getValue();
			set(m.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
		}
		return true;
	}
}
