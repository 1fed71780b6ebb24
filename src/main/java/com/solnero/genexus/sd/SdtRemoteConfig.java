/*
 * Exposes remote configuration to generated code. Each call is forwarded through
 * ReflectionAPIHelper.executeAPIMethodStatic, under the API name "GeneXus.SD.RemoteConfig", to a
 * static method named by string on the remote-config class. The typed getters pass one key and
 * convert the returned Object to a boolean, String, int, BigDecimal or Date. fetch and apply send
 * no arguments and return booleans, and two more getters read the last fetch time and status. The
 * object holds no instance fields, so its XML and JSON hooks carry no data.
 */
package com.solnero.genexus.sd;

import com.artech.base.helpers.ReflectionAPIHelper;
import com.genexus.DecimalUtil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

public  final  class  SdtRemoteConfig  extends  GXXMLSerializable  implements Cloneable, Serializable {
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtRemoteConfig( )
	{
		this( new ModelContext(SdtRemoteConfig.class));
	}

	public SdtRemoteConfig( ModelContext context )
	{
		super( context, "SdtRemoteConfig");
	}

	public SdtRemoteConfig( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtRemoteConfig");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}



	/**
	 * The (boolean) cast unboxes through Boolean: a non-Boolean result throws ClassCastException
	 * and a null one throws NullPointerException.
	 */
	public boolean hasvalue(String key)
	{
		Object[] params = new Object[] {key};
		return  (boolean) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "hasValue", params);
	}

	/**
	 * A null result is returned as null, since casting null to String succeeds.
	 */
	public String getstringvalue(String key)
	{
		Object[] params = new Object[] {key};
		return  (String) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getStringValue", params);
	}

	/**
	 * intValue narrows the Number: a Long of 5000000000 would become 705032704, and a Double of
	 * 2.9 would become 2.
	 */
	public int getintegervalue(String key)
	{
		Object[] params = new Object[] {key};
		return  ((Number) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getIntegerValue", params)).intValue();
	}

	/**
	 * Going through text and DecimalUtil.stringToDec means a Double 0.1 arrives as "0.1", not the
	 * long binary expansion that new BigDecimal(double) would give.
	 */
	public java.math.BigDecimal getdecimalvalue(String key)
	{
		Object[] params = new Object[] {key};
		// The reflected result must be a non-null Number. Its text keeps the fraction.
		return  DecimalUtil.stringToDec(((Number) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getDecimalValue", params)).toString());
	}

	/**
	 * Same unboxing rule as hasvalue, so a null result throws NullPointerException.
	 */
	public boolean getbooleanvalue(String key)
	{
		Object[] params = new Object[] {key};
		return  (boolean) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getBooleanValue", params);
	}

	/**
	 * The result is cast to java.util.Date, and a null result is returned as null.
	 */
	public java.util.Date getdatevalue(String key)
	{
		Object[] params = new Object[] {key};
		return  (java.util.Date) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getDateValue", params);
	}

	/**
	 * Differs from getdatevalue only in the reflected method name, getDateTimeValue; both return
	 * the same Date type.
	 */
	public java.util.Date getdatetimevalue(String key)
	{
		Object[] params = new Object[] {key};
		return  (java.util.Date) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "getDateTimeValue", params);
	}



	/**
	 * Sends an empty argument array; the boolean result follows the same unboxing rule as
	 * hasvalue.
	 */
	public boolean fetch()
	{
		Object[] params = new Object[0];
		return  (boolean) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "fetch", params);
	}

	public boolean apply()
	{
		Object[] params = new Object[0];
		return  (boolean) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "apply", params);
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
	}

	/**
	 * Returns 1 without reading from oReader, so no element is consumed.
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

	/**
	 * Passes null as the argument list; the result is cast to Date, and null passes through.
	 */
	public  java.util.Date  getgxTv_SdtRemoteConfig_Lastsuccessfulfetch( )
	{
		return (java.util.Date) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "lastSuccessfulFetch", null);
	}

	/**
	 * Narrowed with shortValue, so a status outside -32768 to 32767 would wrap, and a null result
	 * throws NullPointerException.
	 */
	public  short getgxTv_SdtRemoteConfig_Lastfetchstatus( )
	{
		return ((Number) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.RemoteConfig", "com.genexus.android.core.externalobjects.RemoteConfigAPIOffline", "lastFetchStatus", null)).shortValue();
	}
	public SdtRemoteConfig Clone()
	{
		return (SdtRemoteConfig)(clone());
	}

}
