/*
 * Holds one property and value pair used as an element of SdtOutputText's Info collection, with
 * the same set of conversions as its parent type. sdttoentity and entitytosdt copy both strings to
 * and from an IEntity, readxml parses property and value child elements, writexml emits them, and
 * tojson adds them as JSON properties. The setters clear sdtIsNull, which initialize sets to 1
 * along with empty strings.
 */
package com.quarovo.quarovo;

import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final class  SdtOutputText_Item extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtOutputText_Item( )
	{
		this(  new com.genexus.ModelContext(SdtOutputText_Item.class));
	}

	public SdtOutputText_Item( ModelContext context )
	{
		super( context, "SdtOutputText_Item");
	}

	public SdtOutputText_Item( int remoteHandle ,
                              ModelContext context )
	{
		super( remoteHandle , context, "SdtOutputText_Item");
	}

	/**
	 * Static and shared by all instances; getJsonMap returns its entry for the name cast to
	 * String.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}
	public void  sdttoentity(com.artech.base.services.IEntity entity)
	{
		 String GXt_char10 ;
		GXt_char10 = gxTv_SdtOutputText_Item_Property ;
		// Both strings are trimmed on the way into the entity, so surrounding blanks are lost.
		entity.setProperty("property", GXutil.trim( GXt_char10 ));
		GXt_char10 = gxTv_SdtOutputText_Item_Value ;
		entity.setProperty("value", GXutil.trim( GXt_char10 ));
		return  ;
	}

	public void  entitytosdt(com.artech.base.services.IEntity entity)
	{
		// Setters are used, so loading from an entity clears sdtIsNull; a missing property arrives
		// as whatever optStringProperty returns for it.
		setgxTv_SdtOutputText_Item_Property(entity.optStringProperty("property"));
		setgxTv_SdtOutputText_Item_Value(entity.optStringProperty("value"));
		return  ;
	}

	public short  readxml( com.genexus.xml.XMLReader oReader ,
                           String sName )
	{
		formatError = false ;
		sTagName = oReader.getName();
		// Same protocol as the parent type: positive on success, minus the pass count on a failed
		// read, and 1 for an empty element with fields left unchanged.
		short GXSoapError = (short)(1);
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
			// Loops until the reader returns to a node named like the opening tag that is not of
			// node type 1, or a read returns a non-positive code.
			while ( ( (com.genexus.GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "property") )
				{
					gxTv_SdtOutputText_Item_Property = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "value") )
				{
					gxTv_SdtOutputText_Item_Value = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Unknown child elements count as read and are skipped with one read call.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					// Errors are appended to the shared context message and reported only through
					// the negative return value.
					context.globals.sSOAPErrMsg += "Error reading "+sTagName+com.genexus.GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: "+oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1)  ;
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNamespace ,
                          boolean sIncludeState )
	{
		// Only the element name has a default; unlike the parent, an empty namespace is not
		// replaced with QuaroVo.
		if ( com.genexus.GXutil.strcmp("", sName) == 0 )
		{
			sName = "OutputText.Item" ;
		}
		oWriter.writeStartElement(sName);
		// The "[*:nosend]" prefix is 10 characters long. It suppresses the xmlns attribute and is
		// stripped before the child elements are compared against QuaroVo.
		if ( ( com.genexus.GXutil.strcmp(com.genexus.GXutil.left( sNamespace, 10), "[*:nosend]") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = com.genexus.GXutil.right( sNamespace, com.genexus.GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("property", gxTv_SdtOutputText_Item_Property);
		// When the enclosing namespace differs from QuaroVo, each child element gets its own xmlns
		// attribute.
		if ( ( com.genexus.GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("value", gxTv_SdtOutputText_Item_Value);
		if ( ( com.genexus.GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson(true);
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void tojson( boolean includeState ,
                        boolean includeNonInitialized )
	{
		AddObjectProperty("property", gxTv_SdtOutputText_Item_Property, false, false);
		AddObjectProperty("value", gxTv_SdtOutputText_Item_Value, false, false);
	}


	public String getgxTv_SdtOutputText_Item_Property( )
	{
		return gxTv_SdtOutputText_Item_Property ;
	}

	public void setgxTv_SdtOutputText_Item_Property( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtOutputText_Item_Property = value;
	}

	public String getgxTv_SdtOutputText_Item_Value( )
	{
		return gxTv_SdtOutputText_Item_Value ;
	}

	public void setgxTv_SdtOutputText_Item_Value( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtOutputText_Item_Value = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		gxTv_SdtOutputText_Item_Property = "" ;
		// Marks the pair as empty until a setter or entitytosdt assigns a value.
		sdtIsNull = (byte)(1);
		gxTv_SdtOutputText_Item_Value = "" ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtOutputText_Item Clone( )
	{
		return (SdtOutputText_Item)(clone());
	}




	protected short nOutParmCount ;
	protected short readOk ;
	protected byte sdtIsNull ;
	protected String sTagName ;
	protected String gxTv_SdtOutputText_Item_Property ;
	protected String gxTv_SdtOutputText_Item_Value ;
	protected boolean readElement ;
	protected boolean formatError ;
}
