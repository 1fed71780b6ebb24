// Stands in for the app runtime: a map of values by name, in the order they were put.
package com.genexus.android.core.base.utils;

import java.util.LinkedHashMap;

public class NameMap extends LinkedHashMap<String, Object>
{
}
