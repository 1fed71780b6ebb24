// Stands in for the sign-in service's current user: nobody signs in here, so it is an anonymous user whose id is
// made once per run.
package com.genexus.android.gam;

import java.util.UUID;

public class GAMUser
{
	private static final String ANONYMOUS_ID = UUID.randomUUID().toString();

	public String getCurrentUserId() { return ANONYMOUS_ID; }

	public String getCurrentUserLogin() { return ""; }

	public String getCurrentUserName() { return ""; }

	public String getCurrentUserExternalId() { return ""; }

	public String getCurrentUserEMail() { return ""; }

	public Boolean getCurrentUserIsAnonymous() { return true; }
}
