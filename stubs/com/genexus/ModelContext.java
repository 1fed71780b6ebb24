// Stands in for the app runtime: the context every generated object is created with.
package com.genexus;

import com.genexus.internet.HttpContext;

/** Context shared by a procedure and the objects it creates: globals and the HTTP context. */
public class ModelContext
{
	/** Values global to the context; readxml appends its errors to sSOAPErrMsg. */
	public static class Globals
	{
		public String sSOAPErrMsg = "";
	}

	public Globals globals = new Globals();

	private final HttpContext httpContext = new HttpContext();

	public ModelContext(Class<?> objectClass) { }

	public HttpContext getHttpContext() { return httpContext; }
}
