/*
 * Holds the four edges of one face box, top, left, bottom and right, as BigDecimal values, and
 * copies them between an IEntity, XML and JSON. The entity copy turns each edge into trimmed text
 * with GXutil.str (length 10, 5 decimals) and parses it back with DecimalUtil.stringToDec through
 * the setters. XML output uses strNoRound with the same sizes, and tojson adds the decimals
 * themselves. Setters clear sdtIsNull, which initialize sets to 1, while readxml assigns the
 * fields directly and leaves it alone.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.math.BigDecimal;

/**
 * Bounding box of one detected face: top, left, bottom and right as decimals (0 until set).
 */
public final  class SdtDetectFaces_resultItem_boundingBox extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtDetectFaces_resultItem_boundingBox( )
	{
		// Builds a fresh ModelContext keyed to this class, for callers without one.
		this( new ModelContext(SdtDetectFaces_resultItem_boundingBox.class ));
	}

	public SdtDetectFaces_resultItem_boundingBox( ModelContext context )
	{
		super( context, "SdtDetectFaces_resultItem_boundingBox" );
	}

	public SdtDetectFaces_resultItem_boundingBox( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtDetectFaces_resultItem_boundingBox" );
	}

	 /**
	  * The map is created empty in the static block and never filled, so this returns null for
	  * every key.
	  */
	 public String getJsonMap( String value )
	 {
		return (String) mapper.get(value);
	}

	public void sdttoentity(IEntity  entity)
	{
		// Each edge becomes text with length 10 and 5 decimals, then is trimmed before it goes to
		// the entity.
		entity.setProperty("top", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_boundingBox_Top, 10, 5)) );
		entity.setProperty("left", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_boundingBox_Left, 10, 5)) );
		entity.setProperty("bottom", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom, 10, 5)) );
		entity.setProperty("right", GXutil.trim( GXutil.str( gxTv_SdtDetectFaces_resultItem_boundingBox_Right, 10, 5)) );
	 }

	public void entitytosdt(IEntity  entity)
	{
		// Each property's text is parsed by stringToDec, and passing it through the setter clears
		// sdtIsNull.
		this.setgxTv_SdtDetectFaces_resultItem_boundingBox_Top( DecimalUtil.stringToDec(((String)entity.optStringProperty("top")))) ;
		this.setgxTv_SdtDetectFaces_resultItem_boundingBox_Left( DecimalUtil.stringToDec(((String)entity.optStringProperty("left")))) ;
		this.setgxTv_SdtDetectFaces_resultItem_boundingBox_Bottom( DecimalUtil.stringToDec(((String)entity.optStringProperty("bottom")))) ;
		this.setgxTv_SdtDetectFaces_resultItem_boundingBox_Right( DecimalUtil.stringToDec(((String)entity.optStringProperty("right")))) ;
	}

	/**
	 * Walks the children of the current element. For a simple element, the final literal 1 is
	 * returned, because the read result only exists inside the non-simple branch; otherwise it
	 * returns the last positive read result or minus the pass count on failure.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		if (oReader.getIsSimple() == 0 )
		{
			short GXSoapError = oReader.read() ;
			nOutParmCount = 0 ;
			// The loop runs until a node named like the opening tag with a node type other than 1
			// appears, or a read returns zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// The four checks are separate ifs, so top, left, bottom and right arriving in
				// sequence can all be read in one pass.
				if ( GXutil.strcmp2( oReader.getLocalName(), "top"))
				{
					// Direct assignment bypasses the setter, so reading XML leaves sdtIsNull as it
					// was.
					gxTv_SdtDetectFaces_resultItem_boundingBox_Top = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "left"))
				{
					gxTv_SdtDetectFaces_resultItem_boundingBox_Left = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "bottom"))
				{
					gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "right"))
				{
					gxTv_SdtDetectFaces_resultItem_boundingBox_Right = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				// An element with none of the four names is skipped and still counts as read.
				if ( ! readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// On a failed pass, the tag name and raw XML are appended to the shared SOAP error
				// text, and the result becomes minus the pass count (for example, -4 on the fourth
				// pass), which ends the loop.
				if ( ( readOk == 0 ) || (formatError) )
				{
					context.globals.sSOAPErrMsg += "Error reading "+sTagName+GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
			return GXSoapError ;
		}
		return 1 ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		this.writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
		// sXMLns is the effective namespace: either the one given, or what remains after the
		// [*:nosend] marker.
		String sXMLns = "" ;

		// An empty name falls back to DetectFaces.resultItem.boundingBox.
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "DetectFaces.resultItem.boundingBox" : sName );
		// A namespace beginning with the 10-character [*:nosend] marker writes no xmlns, and only
		// the text after the marker is kept, so [*:nosend]QuaroVo gives QuaroVo.
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute( "xmlns", sNameSpace );
			sXMLns = sNameSpace ;
		}
		else
		{
			sXMLns = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10);
		}
		// Each edge is formatted by strNoRound with length 10 and 5 decimals, then trimmed.
		oWriter.writeElement("top", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_boundingBox_Top, 10, 5)));
		// After each edge, an xmlns attribute of QuaroVo is written when the effective namespace
		// is anything else.
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("left", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_boundingBox_Left, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("bottom", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("right", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_boundingBox_Right, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		this.tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		this.tojson( includeState, true) ;
	}

	/**
	 * All four edges are always added as decimals; the two flags have no effect on the output.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("top", gxTv_SdtDetectFaces_resultItem_boundingBox_Top, false, false);
		AddObjectProperty("left", gxTv_SdtDetectFaces_resultItem_boundingBox_Left, false, false);
		AddObjectProperty("bottom", gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom, false, false);
		AddObjectProperty("right", gxTv_SdtDetectFaces_resultItem_boundingBox_Right, false, false);
	}

	public  BigDecimal getgxTv_SdtDetectFaces_resultItem_boundingBox_Top( )
	{
		return gxTv_SdtDetectFaces_resultItem_boundingBox_Top ;
	}

	/**
	 * Each setter marks the box as holding data by clearing sdtIsNull.
	 */
	public void setgxTv_SdtDetectFaces_resultItem_boundingBox_Top( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Top = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtDetectFaces_resultItem_boundingBox_Left( )
	{
		return gxTv_SdtDetectFaces_resultItem_boundingBox_Left ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_boundingBox_Left( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Left = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtDetectFaces_resultItem_boundingBox_Bottom( )
	{
		return gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_boundingBox_Bottom( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtDetectFaces_resultItem_boundingBox_Right( )
	{
		return gxTv_SdtDetectFaces_resultItem_boundingBox_Right ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_boundingBox_Right( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Right = value ;
		return  ;
	}


	/**
	 * The argument is ignored; this runs the no-argument reset.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Sets every edge to DecimalUtil.ZERO and flags the box as null until a setter runs.
	 */
	public void initialize( )
	{
		gxTv_SdtDetectFaces_resultItem_boundingBox_Top = DecimalUtil.ZERO ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Left = DecimalUtil.ZERO ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom = DecimalUtil.ZERO ;
		gxTv_SdtDetectFaces_resultItem_boundingBox_Right = DecimalUtil.ZERO ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces_resultItem_boundingBox Clone( )
	{
		return (SdtDetectFaces_resultItem_boundingBox)(clone()) ;
	}

	/**
	 * Holds 1 after initialize and 0 once any setter runs; readxml never changes it.
	 */
	protected byte sdtIsNull ;
	/**
	 * readOk, nOutParmCount, sTagName, formatError and readElement are scratch state for readxml:
	 * the outcome of the current pass, the pass count for the error code, and the name of the
	 * opening tag.
	 */
	protected short readOk ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;
	private static java.util.HashMap mapper;
	/**
	 * Creates the empty map that getJsonMap reads.
	 */
	static
	{
		mapper = new java.util.HashMap();
	}
	/**
	 * The edge values are DecimalUtil.ZERO after initialize and are replaced by the setters,
	 * entitytosdt or readxml.
	 */
	protected BigDecimal gxTv_SdtDetectFaces_resultItem_boundingBox_Top ;
	protected BigDecimal gxTv_SdtDetectFaces_resultItem_boundingBox_Left ;
	protected BigDecimal gxTv_SdtDetectFaces_resultItem_boundingBox_Bottom ;
	protected BigDecimal gxTv_SdtDetectFaces_resultItem_boundingBox_Right ;
}
