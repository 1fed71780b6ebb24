/*
 * Resolves the application server address fresh on each call from JVM and process settings and
 * keeps no fields. XML writing, JSON output and initialize do nothing, so the value is never
 * serialized with the object.
 */
package com.solnero.genexus.sd;

import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Network external object. The application server URL is the setting app.server.url (a system
 * property), else the environment variable APP_SERVER_URL, else "".
 */
public  final  class  SdtNetwork  extends  GXXMLSerializable  implements Cloneable, Serializable {
	/**
	 * Private and never filled, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtNetwork( )
	{
		this( new ModelContext(SdtNetwork.class));
	}

	public SdtNetwork( ModelContext context )
	{
		super( context, "SdtNetwork");
	}

	public SdtNetwork( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtNetwork");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	public String getgxTv_SdtNetwork_Applicationserverurl( )
	{
		// Read on every call, not cached, so a system property changed at run time takes effect on
		// the next call; a property set to an empty string still wins, since only null falls
		// through to the environment.
		String url = System.getProperty("app.server.url");
		if ( url == null )
		{
			url = System.getenv("APP_SERVER_URL");
		}
		return ( url == null ) ? "" : url ;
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
	 * Writes no element, so the URL never appears in serialized output.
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
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}

	public SdtNetwork Clone()
	{
		return (SdtNetwork)(clone());
	}

}
