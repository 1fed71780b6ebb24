/*
 * Holds one optional list of strings, Features, and converts it between a platform IEntity, XML
 * and JSON using the same pattern as SdtData, which contains it. On the entity side the list
 * travels as a single JSON string property, written with toJSonString and parsed back with
 * fromJSonString. In XML it is a Features element with one Value child per item. The list is
 * created lazily by its getter and by readxml, and the byte flags track assignment as they do in
 * SdtData.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final  class SdtDataInput extends GXXMLSerializable implements Cloneable, Serializable
{
	private static HashMap mapper = new HashMap();
	public SdtDataInput( )
	{
		this( new ModelContext(com.quarovo.quarovo.custom.SdtDataInput.class));
	}

	public SdtDataInput( ModelContext context )
	{
	super( context , "SdtDataInput" );

	}

	public SdtDataInput( int remoteHandle ,
			ModelContext context )
	{
	super( remoteHandle , context , "SdtDataInput" );
	}

	public String getJsonMap( String val )
	{
		return (String) mapper.get(val);
	}

	/**
	 * Sets the Features property only when the list exists, so a null list leaves that property
	 * unset.
	 */
	public void sdttoentity( IEntity entity )
	{

		if (  (this.gxTv_SdtDataInput_Features != null) ) {
			entity.setProperty("Features", gxTv_SdtDataInput_Features.toJSonString());
		}
	}

	/**
	 * An empty Features string leaves the current list unchanged. Otherwise the getter creates the
	 * list if needed and flags it set, and then the JSON text is parsed into it.
	 */
	public void entitytosdt(com.artech.base.services.IEntity entity) {

		if(  !((String) entity.optStringProperty("Features")).isEmpty() ) {
			this.gxTv_SdtDataInput_Features = getgxTv_SdtDataInput_Features();
			gxTv_SdtDataInput_Features.fromJSonString(  (String) entity.optStringProperty("Features") );
		}	}

	public short readxml( XMLReader oReader ,
			String sName )
	{
		formatError = false;
		sTagName = oReader.getName() ;
		short GXSoapError = (short)(1);
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Features") )
				 )
				{
					if ( gxTv_SdtDataInput_Features == null )
					{
						// Created when the element is first seen, so that readxmlcollection has a
						// list to fill.
						gxTv_SdtDataInput_Features = new GXSimpleCollection<String>(String.class, "internal", "");
					}
					// A self-closing Features element is not read as a collection and GXSoapError
					// keeps its positive value from the loop, so an empty element still counts as
					// a success.
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtDataInput_Features.readxmlcollection(oReader, "Features", "Value");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// Advances only while the reader is still on a Features node, for example the
					// self-closing case above, so that the next iteration starts past this
					// element.
					if (GXutil.strcmp2( oReader.getLocalName(), "Features" ) )
					{
						GXSoapError = oReader.read();
					}
				}
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// Failure handling matches SdtData.readxml: the message is appended to the global
				// SOAP error text and the result becomes minus the iteration count.
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)((-1)*nOutParmCount) ;
				}
			}
		}
		return GXSoapError ;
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
		// An empty name and namespace fall back to "DataInput" and "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DataInput" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		if (GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace)-10) ;
		}
		if ( gxTv_SdtDataInput_Features != null )
		{
			// Starts from the nosend form and switches to plain QuaroVo when the parent namespace
			// differs. The same value is passed for both the Features wrapper and each Value item.
			String sNameSpace1 = "[*:nosend]QuaroVo";
			if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtDataInput_Features.writexmlcollection(oWriter, "Features", sNameSpace1, "Value", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		if ( gxTv_SdtDataInput_Features != null )
		{
			AddObjectProperty("Features", gxTv_SdtDataInput_Features, false,false);
		}
	}

	/**
	 * Never returns null; even a plain read marks Features and the record as set.
	 */
	public  GXSimpleCollection<String> getgxTv_SdtDataInput_Features( )
	{
		if ( gxTv_SdtDataInput_Features == null )
		{
			gxTv_SdtDataInput_Features = new GXSimpleCollection<String>(String.class, "internal", "");
		}
		gxTv_SdtDataInput_Features_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDataInput_Features ;
	}

	public void setgxTv_SdtDataInput_Features( GXSimpleCollection<String> value )
	{
		gxTv_SdtDataInput_Features_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDataInput_Features = value ;
	}

	public void setgxTv_SdtDataInput_Features_SetNull( )
	{
		gxTv_SdtDataInput_Features_N = (byte)(1);
		gxTv_SdtDataInput_Features = null;
	}

	/**
	 * Checks only the reference and not the _N flag.
	 */
	public boolean getgxTv_SdtDataInput_Features_IsNull( )
	{
		if (gxTv_SdtDataInput_Features == null)
		{
			return true;
		}
		return false ;
	}

	public  byte getgxTv_SdtDataInput_Features_N( )
	{
		return gxTv_SdtDataInput_Features_N ;
	}

	public void initialize(int initPermission)
	{
		initialize() ;
	}

	/**
	 * Marks Features and the record as unset but keeps any existing list.
	 */
	public  void initialize( )
	{
		gxTv_SdtDataInput_Features_N = (byte)(1);
		sdtIsNull = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected GXSimpleCollection<String> gxTv_SdtDataInput_Features=null ;
	/**
	 * 1 while Features is unset; 0 after the getter or the setter runs.
	 */
	protected byte gxTv_SdtDataInput_Features_N ;
	protected byte sdtIsNull ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;



	public  SdtDataInput Clone( )
	{
		return (SdtDataInput)(clone()) ;
	}
}
