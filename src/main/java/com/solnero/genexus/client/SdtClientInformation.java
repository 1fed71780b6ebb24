/*
 * Reports fixed client values through two getters and keeps no fields of its own. Every instance
 * answers the same regardless of the context or handle it is built with, and its XML writing, JSON
 * output and initialize methods do nothing.
 */
package com.solnero.genexus.client;

import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Client information external object. The client is the Android device: device type 1
 * (Android), OS name "Android".
 */
public  final  class  SdtClientInformation  extends  GXXMLSerializable  implements Cloneable, Serializable {
	/**
	 * Private and never filled, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtClientInformation( )
	{
		this( new ModelContext(SdtClientInformation.class));
	}

	public SdtClientInformation( ModelContext context )
	{
		super( context, "SdtClientInformation");
	}

	public SdtClientInformation( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtClientInformation");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	/**
	 * A constant, so nothing read from XML or set through the context can change it.
	 */
	public short getgxTv_SdtClientInformation_Devicetype( )
	{
		return 1 ;
	}

	public String getgxTv_SdtClientInformation_Osname( )
	{
		return "Android" ;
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
	 * Writes no element at all, not even an empty start and end tag, so a caller's output gains
	 * nothing for this object.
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
	 * Adds no properties; the shorter overloads only forward here with the flags defaulted to
	 * true.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}

	public SdtClientInformation Clone()
	{
		return (SdtClientInformation)(clone());
	}

}
