// Stands in for the app runtime: the entity / properties object, a map of properties in insertion order.
package com.artech.base.services;

import java.util.LinkedHashMap;

public class PropertiesEntity extends LinkedHashMap<String, Object> implements IEntity, IPropertiesObject
{
	public Object getProperty(String name)
	{
		return get(name);
	}

	public String optStringProperty(String name)
	{
		Object value = get(name);
		return value == null ? "" : value.toString();
	}

	public void setProperty(String name, Object value)
	{
		put(name, value);
	}
}
