/*
 * Holds four decimal edges of a box (top, left, bottom, right) and converts them between an
 * IEntity property bag, XML and JSON. The setters and entitytosdt clear the sdtIsNull flag.
 * initialize zeroes every edge and sets the flag back to 1. readxml assigns the fields directly
 * and leaves the flag as it was. XML is parsed child by child in readxml and written in a fixed
 * order in writexml, and parse failures go to context.globals.sSOAPErrMsg with a negative return.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtRecognizeLandmarks_resultItem_boundingBox extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Builds its own ModelContext keyed on this class, for callers that have none.
	 */
	public SdtRecognizeLandmarks_resultItem_boundingBox( )
	{
		this(  new com.genexus.ModelContext(SdtRecognizeLandmarks_resultItem_boundingBox.class));
	}

	public SdtRecognizeLandmarks_resultItem_boundingBox( com.genexus.ModelContext context )
	{
		super( context, "SdtRecognizeLandmarks_resultItem_boundingBox");
	}

	public SdtRecognizeLandmarks_resultItem_boundingBox( int remoteHandle ,
			com.genexus.ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeLandmarks_resultItem_boundingBox");
	}

	/**
	 * Looks the name up in a static map shared by every instance of this class; a key with no
	 * entry yields null.
	 */
	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * Each edge is written as a string from GXutil.str with 10 and 5, then trimmed so the entity
	 * holds no surrounding blanks.
	 */
	public void sdttoentity(com.artech.base.services.IEntity entity)

	{
		entity.setProperty("top", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top, 10, 5)));
		entity.setProperty("left", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left, 10, 5)));
		entity.setProperty("bottom", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom, 10, 5)));
		entity.setProperty("right", GXutil.trim( GXutil.str( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right, 10, 5)));
	}

	/**
	 * Goes through the setters rather than the fields, so loading from an entity marks the object
	 * as not null even when every value is zero.
	 */
	public void entitytosdt(com.artech.base.services.IEntity entity)

	{
		setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("top")));
		setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("left")));
		setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("bottom")));
		setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right(com.genexus.DecimalUtil.stringToDec(entity.optStringProperty("right")));
	}

	/**
	 * Returns 1 at once for a self-closed element, leaving every edge untouched; otherwise returns
	 * the last read status, or a negative value when an error was recorded.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
			String sName )

	{
		formatError = false;
		// Captured before the first read so the loop below can recognise this element's own end
		// tag by name.
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			short GXSoapError = oReader.read();
			nOutParmCount = 0;
			// Keeps going until the reader sits on a node with this element's name that is not a
			// start element (node type 1), which is the closing tag, or until a read returns zero
			// or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0);
				readElement = false;
				// The four checks are separate ifs, not else-ifs: each later check sees whatever
				// node the previous read moved to, so more than one child can be consumed in a
				// single pass.
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "top")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "left")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "bottom")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2(oReader.getLocalName(), "right")) )
				{
					gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right = com.genexus.DecimalUtil.stringToDec( oReader.getValue() );
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// An unrecognised node counts as read and is skipped by a single advance, so
				// unknown children do not fail the parse.
				if ( ! readElement )
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}
				// Counts loop passes; the count becomes the size of the negative error code.
				nOutParmCount = (short)(nOutParmCount+1);
				// On failure the tag name and the raw XML at the reader are appended to the shared
				// SOAP error message and the status turns negative; a failure on the third pass,
				// for example, gives -3, which also ends the loop.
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
		// An empty sName falls back to the fixed dotted element name.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "RecognizeLandmarks.resultItem.boundingBox" : sName ) ;
		// A namespace starting with the 10-character marker "[*:nosend]" writes no xmlns on this
		// element. The rest of the string then serves as the enclosing namespace:
		// "[*:nosend]QuaroVo" leaves "QuaroVo", so no child xmlns attributes follow either.
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			// Example: "urn:a" writes xmlns="urn:a" here, and since "urn:a" differs from
			// "QuaroVo", an xmlns="QuaroVo" attribute follows each of the four children.
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace1 = GXutil.right(sNameSpace, GXutil.len(sNameSpace) - 10);
		}
		// Children are always written in the order top, left, bottom, right, each through
		// strNoRound with 10 and 5 and trimmed; sdttoentity uses GXutil.str instead, so the entity
		// and XML text come from different formatters.
		oWriter.writeElement("top", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top, 10, 5)));
		// xmlns="QuaroVo" is written only when the enclosing namespace differs from it.
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
		}
		oWriter.writeElement("left", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left, 10, 5)));
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
		}
		oWriter.writeElement("bottom", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom, 10, 5)));
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
		}
		oWriter.writeElement("right", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right, 10, 5)));
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns","QuaroVo");
		}
		oWriter.writeEndElement();
	}

	/**
	 * Each shorter overload forwards with the missing flags set to true.
	 */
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
		// The four edges are added under the same lower-case keys used for XML and the entity.
		AddObjectProperty("top", gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top, false, false);
		AddObjectProperty("left", gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left, false, false);
		AddObjectProperty("bottom", gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom, false, false);
		AddObjectProperty("right", gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right, false, false);
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top ;
	}

	/**
	 * Every setter clears sdtIsNull whatever the value, so even a zero edge marks the object as
	 * holding data.
	 */
	public void setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top = value ;
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left ;
	}

	public void setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left = value ;
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom ;
	}

	public void setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom = value ;
	}

	public java.math.BigDecimal getgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right( )
	{
		return gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right ;
	}

	public void setgxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	/**
	 * Resets to the empty state: every edge zero, sdtIsNull 1, no captured tag name; any setter
	 * called afterward turns sdtIsNull back to 0.
	 */
	public void initialize( )
	{
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top = DecimalUtil.ZERO;
		sdtIsNull = (byte)(1);
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left = DecimalUtil.ZERO;
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom = DecimalUtil.ZERO;
		gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right = DecimalUtil.ZERO;
		sTagName = "";
	}

	/**
	 * 1 after initialize, 0 once any setter or entitytosdt has run.
	 */
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * Null flag held as a byte: 1 for empty, 0 for set.
	 */
	protected byte sdtIsNull ;
	/**
	 * Element name captured by readxml, used to detect the end tag and in error messages.
	 */
	protected String sTagName ;
	/**
	 * Scratch state for readxml, kept on the instance and reset at the start of each call or pass.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Top ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Left ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Bottom ;
	protected java.math.BigDecimal gxTv_SdtRecognizeLandmarks_resultItem_boundingBox_Right ;
	/**
	 * Static, so one map serves all instances; getJsonMap reads from it.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();

	/**
	 * Object.clone copies field by field, so the copy refers to the same BigDecimal objects; as
	 * BigDecimal is immutable, setting an edge on one copy leaves the other unchanged.
	 */
	public SdtRecognizeLandmarks_resultItem_boundingBox Clone( )
	{
		return (SdtRecognizeLandmarks_resultItem_boundingBox)(clone()) ;
	}

}
