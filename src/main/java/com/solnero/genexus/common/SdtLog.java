/*
 * Forwards debug messages to the runtime log service and keeps no fields. Its XML writing, JSON
 * output and initialize methods do nothing, so serializing an instance yields no content.
 */
package com.solnero.genexus.common;

import com.genexus.ModelContext;
import com.genexus.android.core.base.services.Services;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Log external object. Messages go to the runtime log.
 */
public  final  class  SdtLog  extends  GXXMLSerializable  implements Cloneable, Serializable {
	/**
	 * Private and never filled, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtLog( )
	{
		this( new ModelContext(SdtLog.class));
	}

	public SdtLog( ModelContext context )
	{
		super( context, "SdtLog");
	}

	public SdtLog( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtLog");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	/**
	 * Message is passed first and topic second, in the order Services.Log.debug takes them; the
	 * instance's context plays no part.
	 */
	public void debug( String message ,
			String topic )
	{
		Services.Log.debug(message, topic);
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
	}

	/**
	 * No state to restore, so it reports success without reading.
	 */
	public short readxml( XMLReader oReader ,
			String sName )
	{
		return 1 ;
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}
	/**
	 * Writes no element at all, so a log object adds nothing to surrounding XML.
	 */
	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace ,
			boolean sIncludeState )
	{

	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
		return;
	}
	/**
	 * Adds no properties; the shorter overloads just forward here with default flags.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}

	public SdtLog Clone()
	{
		return (SdtLog)(clone());
	}

}
