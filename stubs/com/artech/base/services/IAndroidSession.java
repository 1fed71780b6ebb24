// Stands in for the app runtime: the session's values.
package com.artech.base.services;

public interface IAndroidSession
{
	String getValue(String key);
}
