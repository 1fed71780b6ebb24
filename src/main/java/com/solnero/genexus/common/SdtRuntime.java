/*
 * Answers a fixed environment code and keeps no fields. Its XML writing, JSON output and
 * initialize methods do nothing, so every instance behaves the same whatever context built it.
 */
package com.solnero.genexus.common;

import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Runtime external object. The app runs on the device, so the environment is always 2
 * (1 is the server, 3 the web client).
 */
public  final  class  SdtRuntime  extends  GXXMLSerializable  implements Cloneable, Serializable {
	/**
	 * Private and never filled, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtRuntime( )
	{
		this( new ModelContext(SdtRuntime.class));
	}

	public SdtRuntime( ModelContext context )
	{
		super( context, "SdtRuntime");
	}

	public SdtRuntime( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtRuntime");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	/**
	 * Returns the constant without consulting the ModelContext, so no setting or deserialized
	 * value can change it.
	 */
	public short getgxTv_SdtRuntime_Environment( )
	{
		return 2 ;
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
	 * Writes no element at all, not even an empty tag.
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
	 * Adds no properties; the shorter overloads forward here with default flags true.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}

	public SdtRuntime Clone()
	{
		return (SdtRuntime)(clone());
	}

}
