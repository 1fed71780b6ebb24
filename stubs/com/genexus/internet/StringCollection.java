// Stands in for the app runtime: a list of strings.
package com.genexus.internet;

import java.util.ArrayList;

/** A simple list of strings. */
public class StringCollection extends ArrayList<String>
{
	public StringCollection() { }
}
