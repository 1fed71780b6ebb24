// Stands in for the app runtime: properties set on controls at run time (type only).
package com.genexus.android.layout;

public interface DynamicProperties
{
}
