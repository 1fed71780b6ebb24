// Stands in for the app runtime: a screen's coordinator of controls (type only).
package com.genexus.android.core.ui;

public interface Coordinator
{
}
