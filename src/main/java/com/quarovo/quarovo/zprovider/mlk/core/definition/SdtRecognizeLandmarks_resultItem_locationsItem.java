/*
 * Holds one longitude and latitude pair as decimals and moves it between an IEntity, XML and JSON,
 * in the same pattern as the bounding box class. The setters clear sdtIsNull, initialize zeroes
 * both values and sets the flag to 1, and readxml walks the children until this element's end tag.
 * Values go out as trimmed text: from GXutil.str in the entity and from GXutil.strNoRound in XML,
 * with 10 and 5 passed to each.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtRecognizeLandmarks_resultItem_locationsItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Makes a fresh ModelContext for this class when the caller supplies none.
	 */
	public SdtRecognizeLandmarks_resultItem_locationsItem( )
	{
		this(  new com.genexus.ModelContext(SdtRecognizeLandmarks_resultItem_locationsItem.class));
	}

	public SdtRecognizeLandmarks_resultItem_locationsItem( com.genexus.ModelContext context )
	{
		super( context, "SdtRecognizeLandmarks_resultItem_locationsItem");
	}

	public SdtRecognizeLandmarks_resultItem_locationsItem( int remoteHandle ,
			com.genexus.ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeLandmarks_resultItem_locationsItem");
	}

	/**
	 * Reads the static mapper shared by all instances; a name without an entry yields null.
	 */
	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * Longitude is set before latitude; both become trimmed strings, so anything reading them back
	 * must parse text, as entitytosdt does.
	 */
	public void sdttoentity(com.artech.base.services.IEntity entity)

	{
		entity.setProperty("longitude", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude, 10, 5)));
		entity.setProperty("latitude", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude, 10, 5)));
	}

	/**
	 * Uses the setters, so loading from an entity always sets sdtIsNull to 0.
	 */
	public void entitytosdt(com.artech.base.services.IEntity entity)

	{
		setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("longitude")));
		setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("latitude")));
	}

	/**
	 * A self-closed element returns 1 without touching either value; otherwise the result is the
	 * last read status, or minus the pass count on a recorded error.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
			String sName )

	{
		formatError = false;
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			short GXSoapError = oReader.read();
			nOutParmCount = 0;
			// Ends at a node named like the opening tag that is not a start element (type 1), or
			// once a read returns zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0);
				readElement = false;
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "longitude")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// Not an else-if: after the longitude read advances the reader, a latitude node at
				// the new position is taken in the same pass.
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "latitude")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// Nodes other than the two known names are skipped with one read and do not count
				// as errors.
				if ( ! readElement )
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				// For instance, a failure on the second pass appends the tag and raw XML to
				// sSOAPErrMsg and returns -2, which stops the loop.
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)((-1)*nOutParmCount);
				}
			}
			return GXSoapError ;
		}
		else
		{
			return (short)(1) ;
		}
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean withNamespace )
	{
		String sNameSpace1 = sNameSpace;
		// Without a name, the element is written under the fixed dotted name.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "RecognizeLandmarks.resultItem.locationsItem" : sName ) ;
		// The "[*:nosend]" prefix, 10 characters, suppresses xmlns on this element; the remainder
		// is compared against "QuaroVo" for the children. "[*:nosend]QuaroVo" therefore writes
		// no xmlns at all.
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			// With "urn:a", the start element gets xmlns="urn:a", and each of the two children is
			// followed by xmlns="QuaroVo".
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace1 = GXutil.right(sNameSpace, GXutil.len(sNameSpace) - 10);
		}
		// Longitude always precedes latitude in the output.
		oWriter.writeElement("longitude", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude, 10, 5)));
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
		}
		oWriter.writeElement("latitude", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude, 10, 5)));
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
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
		// Both values are added under the same lower-case keys used for XML and the entity.
		AddObjectProperty("longitude", gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude, false, false);
		AddObjectProperty("latitude", gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude, false, false);
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude ;
	}

	/**
	 * Clears sdtIsNull whatever the value, so even a zero longitude marks the object as set.
	 */
	public void setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude = value ;
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude ;
	}

	public void setgxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	/**
	 * Returns to the empty state: both values zero, sdtIsNull 1, sTagName empty.
	 */
	public void initialize( )
	{
		gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude = DecimalUtil.ZERO;
		sdtIsNull = (byte)(1);
		gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude = DecimalUtil.ZERO;
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * 1 while empty after initialize, 0 after any setter.
	 */
	protected byte sdtIsNull ;
	/**
	 * Set by readxml from the reader's current name; used for the end-tag test and in error text.
	 */
	protected String sTagName ;
	/**
	 * Pass counter and per-pass flags used only inside readxml.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Longitude ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_locationsItem_Latitude ;
	private static java.util.HashMap mapper = new java.util.HashMap();

	/**
	 * Shallow copy through Object.clone; the BigDecimal values are shared but immutable, so
	 * setting one on the copy leaves the original intact.
	 */
	public SdtRecognizeLandmarks_resultItem_locationsItem Clone( )
	{
		return (SdtRecognizeLandmarks_resultItem_locationsItem)(clone()) ;
	}

}
