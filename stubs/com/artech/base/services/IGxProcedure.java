// Stands in for the app runtime: a procedure the host runs by name.
package com.artech.base.services;

public interface IGxProcedure
{
	boolean execute(IPropertiesObject parameters);
}
