// Stands in for the app runtime: a serialized collection (a JSON array) of nodes.
package com.genexus.android.core.base.serialization;

public interface INodeCollection
{
	void put(INode node);
}
