// Stands in for the app runtime: an expression and its value (types only).
package com.genexus.android.core.base.metadata.expressions;

public interface Expression
{
	interface Value
	{
	}
}
