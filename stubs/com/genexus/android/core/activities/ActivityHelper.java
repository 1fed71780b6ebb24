// Stands in for the app runtime: the activity in the foreground. The host here has no screens, so it is a bare
// activity on the application's context.
package com.genexus.android.core.activities;

import android.app.Activity;
import android.app.ActivityThread;

public final class ActivityHelper
{
	private static Activity current;

	public static synchronized Activity getCurrentActivity()
	{
		if (current == null)
			current = new Activity() { { attachBaseContext(ActivityThread.currentApplication()); } };
		return current;
	}
}
