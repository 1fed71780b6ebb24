// Stands in for the app runtime: an entity (an SDT's properties by JSON name).
package com.artech.base.services;

public interface IEntity
{
	Object getProperty(String name);
	/** The property as text; never null, "" when absent. */
	String optStringProperty(String name);
	void setProperty(String name, Object value);
}
