/*
 * Holds a property/value string pair, used as the element type of OutputLabel's Info collection,
 * with the same entity, XML and JSON conversions as OutputLabel. readxml loops over child elements
 * until the closing tag of the starting element, filling property and value and skipping anything
 * else. writexml writes both strings as children. sdtIsNull is 1 after initialize and 0 after
 * either setter.
 */
package com.quarovo.quarovo;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

public final  class SdtOutputLabel_Item extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static HashMap mapper = new HashMap();
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected String sTagName;
	protected boolean formatError;
	protected byte sdtIsNull;
	protected String gxTv_SdtOutputLabel_Item_Property;
	protected String gxTv_SdtOutputLabel_Item_Value;
	public SdtOutputLabel_Item( )
	{
		this( new ModelContext(SdtOutputLabel_Item.class ));
	}

	public SdtOutputLabel_Item( ModelContext context )
	{
		super( context, "SdtOutputLabel_Item");
	}

	public SdtOutputLabel_Item( int remoteHandle,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtOutputLabel_Item");
	}

	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	public void sdttoentity(IEntity entity)
	{
		// Both strings are trimmed on the way out, but entitytosdt stores them untrimmed, so
		// surrounding spaces are lost on a round trip.
		entity.setProperty("property", GXutil.trim( gxTv_SdtOutputLabel_Item_Property) );
		entity.setProperty("value", GXutil.trim( gxTv_SdtOutputLabel_Item_Value) );
	}

	public void entitytosdt(IEntity entity)
	{
		setgxTv_SdtOutputLabel_Item_Property( entity.optStringProperty("property"));
		setgxTv_SdtOutputLabel_Item_Value( entity.optStringProperty("value"));
	}


	public short readxml( XMLReader oReader ,
			String sName)
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		short nRead;
		short GXSoapError = 1;
		// For a simple element, the method returns 1 and leaves both strings unchanged.
		if ( oReader.getIsSimple() != 0 )
		{
			return GXSoapError ;
		}
		GXSoapError = oReader.read();
		nOutParmCount = (short)(0) ;
		while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
		{
			readOk = (short)(0) ;
			readElement = (boolean)(false) ;
			// Property and value are checked in turn within one pass, so the two in that order are
			// read together.
			if ( GXutil.strcmp2(oReader.getLocalName(), "property") )
			{
				gxTv_SdtOutputLabel_Item_Property = oReader.getValue() ;
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "value") )
			{
				gxTv_SdtOutputLabel_Item_Value = oReader.getValue() ;
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read();
			}
			// Any other element is skipped with one read and still counts as successful.
			if ( ! ( readElement ) )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read();
			}
			nOutParmCount = (short)(nOutParmCount+1) ;
			// A failure appends the raw XML to the shared error message and returns minus the pass
			// count; failing on the second pass gives -2.
			if ( ( readOk == 0 ) || ( formatError ) )
			{
				context.globals.sSOAPErrMsg += ("Error reading "+ sTagName) + GXutil.newLine( );
				context.globals.sSOAPErrMsg += ("Message: " + oReader.readRawXML()) ;
				GXSoapError = (short)((nOutParmCount*-1)) ;
			}
		}
		nRead = GXSoapError ;
		return nRead ;
	}


	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
		// Unlike OutputLabel, no default namespace is applied. An empty namespace writes xmlns=""
		// and then tags each child with QuaroVo.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "OutputLabel.Item";
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses the attribute and is cut off, so "[*:nosend]QuaroVo" is
		// treated as QuaroVo below.
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		oWriter.writeElement("property", gxTv_SdtOutputLabel_Item_Property);
		// The attribute lands on the property element just written, when the parent namespace is
		// not QuaroVo.
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("value", gxTv_SdtOutputLabel_Item_Value);
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void tojson( boolean includeState,
			boolean includeNonInitialized )
	{
		// Unlike sdttoentity, JSON output passes the strings through untrimmed.
		AddObjectProperty("property", gxTv_SdtOutputLabel_Item_Property, false, false); 
		AddObjectProperty("value", gxTv_SdtOutputLabel_Item_Value, false, false); 
	}

	public  String getgxTv_SdtOutputLabel_Item_Property( )
	{
		return this.gxTv_SdtOutputLabel_Item_Property ;
	}

	public void setgxTv_SdtOutputLabel_Item_Property(String value)
	{
		// Setting either string marks the whole object as not null.
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputLabel_Item_Property = value;
		return  ;
	}

	public  String getgxTv_SdtOutputLabel_Item_Value( )
	{
		return this.gxTv_SdtOutputLabel_Item_Value ;
	}

	public void setgxTv_SdtOutputLabel_Item_Value(String value)
	{
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputLabel_Item_Value = value;
		return  ;
	}

	public void initialize(int remoteHandle)
	{
		initialize();
	}

	/**
	 * Both strings are emptied and the object is marked null until a setter runs.
	 */
	public void initialize( )
	{
		gxTv_SdtOutputLabel_Item_Property = "" ;
		this.sdtIsNull = (byte)(1) ;
		gxTv_SdtOutputLabel_Item_Value = "" ;
		sTagName = "" ;
		return  ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}



	public SdtOutputLabel_Item Clone( )
	{
		return (SdtOutputLabel_Item)(clone()) ;
	}

}
