/*
 * Provides a cloneable, serializable structured-data type with no fields of its own. The short
 * overloads of writexml and tojson fill in default flags and delegate to the full overloads, whose
 * bodies write nothing. readxml returns 1 without reading from the reader. The static mapper is
 * never filled here, so getJsonMap yields null for any name.
 */
package com.dormevo.genexussecurity;

import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtGAMCountry extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtGAMCountry( )
	{
		this(  new ModelContext(SdtGAMCountry.class));
	}

	public SdtGAMCountry( ModelContext context )
	{
		super( context, "SdtGAMCountry");
	}

	public SdtGAMCountry( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtGAMCountry");
	}



	public String getJsonMap(String value)
	{
		return (String) mapper.get(value);
	}
	/**
	 * Shared by all instances and left empty, since no code in this class adds entries.
	 */
	private static HashMap mapper = new HashMap<>();

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	public SdtGAMCountry Clone( )
	{
		return (SdtGAMCountry) (clone()) ;
	}

	public void initialize( )
	{
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		return (short)(1) ;
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNamespace ,
						  boolean sIncludeState )
	{
	}

}
