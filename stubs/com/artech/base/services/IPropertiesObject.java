// Stands in for the app runtime: the named inputs and outputs of a procedure call.
package com.artech.base.services;

public interface IPropertiesObject
{
	Object getProperty(String name);
	/** The property as text; never null, "" when absent. */
	String optStringProperty(String name);
	void setProperty(String name, Object value);
}
