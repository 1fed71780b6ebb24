// Stands in for the app runtime: base class of the generated procedures.
package com.genexus;

import com.genexus.internet.HttpContext;

/** Base of every generated procedure: holds the remote handle, the context and its HTTP context. */
public abstract class GXProcedure
{
	protected int remoteHandle;
	protected ModelContext context;
	protected HttpContext httpContext;

	public GXProcedure(int remoteHandle, ModelContext context, String location)
	{
		this.remoteHandle = remoteHandle;
		this.context = context;
		this.httpContext = context.getHttpContext();
	}

	/** Ends the procedure's own run; the caller (and the process) goes on. */
	protected void exitApplication() { }

	public abstract void initialize();

	protected abstract void cleanup();
}
