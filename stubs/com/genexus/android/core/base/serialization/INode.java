// Stands in for the app runtime: a serialized node (a JSON object) of named values.
package com.genexus.android.core.base.serialization;

public interface INode
{
	void put(String name, Object value);
}
