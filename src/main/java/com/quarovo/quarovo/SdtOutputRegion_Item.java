/*
 * Holds one property/value string pair and converts it between entity, XML and JSON forms in the
 * same way SdtOutputRegion converts its own fields; SdtOutputRegion creates one of these for each
 * element of its Info collection. readxml walks child elements using per-instance scratch fields.
 * The setters clear sdtIsNull, which initialize sets to 1.
 */
package com.quarovo.quarovo;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.util.HashMap;

public final class SdtOutputRegion_Item extends com.genexus.xml.GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtOutputRegion_Item(  )
	{
		this( new ModelContext(SdtOutputRegion_Item.class));
	}

	public SdtOutputRegion_Item( ModelContext context )
	{
		super( context, "SdtOutputRegion_Item");
	}

	public SdtOutputRegion_Item( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle,context, "SdtOutputRegion_Item");
	}

	/**
	 * mapper starts empty and nothing here adds to it, so every key maps to null.
	 */
	@Override
	public String getJsonMap(String value) {
		return (String) mapper.get(value);
	}
 
	/**
	 * Both strings are trimmed on the way out, while entitytosdt stores them as given, so a round
	 * trip through an entity drops surrounding spaces.
	 */
	public void sdttoentity(IEntity p)
	{
		p.setProperty("property", GXutil.trim( gxTv_SdtOutputRegion_Item_Property ));
		p.setProperty("value", GXutil.trim( gxTv_SdtOutputRegion_Item_Value ));
	}

	public void entitytosdt(IEntity e)
	{
		this.setgxTv_SdtOutputRegion_Item_Property(e.optStringProperty("property"));

		this.setgxTv_SdtOutputRegion_Item_Value(e.optStringProperty("value"));

	}

	/**
	 * Follows the same loop as SdtOutputRegion.readxml. Sequential ifs let one pass consume
	 * property and then value, an unknown element costs one read, and a non-positive read code
	 * ends the loop and is returned. A self-closing start element returns 1 and leaves both
	 * strings unchanged.
	 */
	@Override
	public short readxml( com.genexus.xml.XMLReader oReader ,
						String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read() ;
			nOutParmCount = (short)(0) ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "property") ) )
				{
					// The text from getValue is stored as is, without trimming.
					gxTv_SdtOutputRegion_Item_Property = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "value") ) )
				{
					gxTv_SdtOutputRegion_Item_Value = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if (!readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				if ( readOk == 0 || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount * -1) ;
				}
			}
			return GXSoapError ;
		}
		return GXSoapError ;
	}

	@Override
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	/**
	 * Unlike SdtOutputRegion, an empty sNamespace has no fallback. The xmlns attribute is then
	 * written with an empty value, and each field gets QuaroVo, since "" differs from it.
	 */
	@Override
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNamespace ,
						boolean sIncludeState )
	{
		// An empty name falls back to OutputRegion.Item, the same type name SdtOutputRegion gives
		// its Info collection.
		if (GXutil.strcmp("", sName) == 0) sName = "OutputRegion.Item";
		oWriter.writeStartElement( sName);
		// A "[*:nosend]" prefix suppresses the xmlns attribute
		if ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0 )
			oWriter.writeAttribute("xmlns", sNamespace);
		else
			sNamespace = GXutil.right(sNamespace, GXutil.len(sNamespace)-10);

		oWriter.writeElement("property", gxTv_SdtOutputRegion_Item_Property);
		// Each field gets a QuaroVo xmlns only when the enclosing namespace differs.
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeElement("value", gxTv_SdtOutputRegion_Item_Value);
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeEndElement();
	}

	@Override
	public void tojson( )
	{
		tojson( true) ;
	}

	@Override
	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	/**
	 * Always adds both keys, so an initialized item serializes as two empty strings.
	 */
	@Override
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("property", gxTv_SdtOutputRegion_Item_Property, false, false);
		AddObjectProperty("value", gxTv_SdtOutputRegion_Item_Value, false, false);
	}

	public String getgxTv_SdtOutputRegion_Item_Property( )
	{
		return gxTv_SdtOutputRegion_Item_Property ;
	}

	/**
	 * Clears sdtIsNull even when the value is empty or null.
	 */
	public void setgxTv_SdtOutputRegion_Item_Property( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Item_Property = value ;
	}

	public String getgxTv_SdtOutputRegion_Item_Value( )
	{
		return gxTv_SdtOutputRegion_Item_Value ;
	}

	public void setgxTv_SdtOutputRegion_Item_Value( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Item_Value = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Both strings become empty and sdtIsNull becomes 1. Any later setter call flips it to 0.
	 */
	@Override
	public void initialize( )
	{
		gxTv_SdtOutputRegion_Item_Property = "";
		sdtIsNull = (byte)(1) ;

		gxTv_SdtOutputRegion_Item_Value = "";

		sTagName = "" ;
	}

	@Override
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtOutputRegion_Item Clone( )
	{
		return (SdtOutputRegion_Item)(clone()) ;
	}

	 private static HashMap mapper;
	protected String sTagName;
	protected byte sdtIsNull;

	static
	{
		mapper = new HashMap<String, String>();
	}

 

	/**
	 * These scratch fields belong to readxml and are overwritten on every pass. formatError is
	 * reset at the start of each call, and nothing in this class sets it afterwards.
	 */
	protected short readOk;
	protected short nOutParmCount;
	protected boolean readElement;
	protected boolean formatError;
	protected String gxTv_SdtOutputRegion_Item_Property;
	protected String gxTv_SdtOutputRegion_Item_Value;
}
