/*
 * Exposes properties of the current GAM user as a structured-data type. Each getter forwards
 * through reflection to a method named by string, with no arguments. The instance stores nothing,
 * so every call queries again and returns whatever that method reports at that moment. The
 * serialization overloads chain to full-argument versions that write nothing, and readxml returns
 * 1 without reading.
 */
package com.dormevo.genexussecurity;

import com.artech.base.helpers.ReflectionAPIHelper;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtGAMUser extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtGAMUser( )
	{
		this(  new ModelContext(SdtGAMUser.class));
	}

	public SdtGAMUser( ModelContext context )
	{
		super( context, "SdtGAMUser");
	}

	public SdtGAMUser( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtGAMUser");
	}



	public String getJsonMap(String value)
	{
		return (String) mapper.get(value);
	}

	/**
	 * Never populated in this class, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new HashMap<>();

	/**
	 * Every getter passes the same two type-name strings and an empty argument array; only the
	 * method name differs. The result is cast to String, so a non-String return would throw
	 * ClassCastException.
	 */
	public String getid( )
	{
		Object[] args = new Object[] {};
		return (String) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserId", args);
	}

	public String getlogin( )
	{
		Object[] args = new Object[] {};
		return (String) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserLogin", args);
	}

	public String getname( )
	{
		Object[] args = new Object[] {};
		return (String) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserName", args);
	}

	public String getexternalid( )
	{
		Object[] args = new Object[] {};
		return (String) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserExternalId", args);
	}

	public String getemail( )
	{
		Object[] args = new Object[] {};
		return (String) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserEMail", args);
	}

	/**
	 * The result is cast to Boolean and then unboxed to boolean, so a null return from the invoked
	 * method raises NullPointerException instead of reading as false.
	 */
	public boolean isanonymous( )
	{
		Object[] args = new Object[] {};
		return (Boolean) ReflectionAPIHelper.executeAPIMethod("GeneXusSecurity.GAMUser", "com.genexus.android.gam.GAMUser", "getCurrentUserIsAnonymous", args);
	}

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

	public SdtGAMUser Clone( )
	{
		return (SdtGAMUser) (clone()) ;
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
