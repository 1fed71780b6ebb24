/*
 * Holds four decimal edges of a box (top, left, bottom, right) and moves them between an IEntity,
 * XML and JSON. sdttoentity and entitytosdt pass the edges as strings, readxml and writexml as
 * child elements of one wrapper element, and tojson as object properties. initialize sets every
 * edge to zero and marks the object null through sdtIsNull. Each setter clears that mark, while
 * readxml assigns the fields directly and leaves it as it is.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.math.BigDecimal;

public final  class SdtRecognizeText_result_blocksItem_boundingBox extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtRecognizeText_result_blocksItem_boundingBox( )
	{
		this( new ModelContext(SdtRecognizeText_result_blocksItem_boundingBox.class ));
	}

	public SdtRecognizeText_result_blocksItem_boundingBox( ModelContext context )
	{
		super( context, "SdtRecognizeText_result_blocksItem_boundingBox" );
	}

	public SdtRecognizeText_result_blocksItem_boundingBox( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeText_result_blocksItem_boundingBox" );
	}

	 /**
	  * mapper is private, created empty, and this class adds no entries, so this returns null for
	  * any name.
	  */
	 public String getJsonMap( String value )
	 {
		return (String) mapper.get(value);
	}

	/**
	 * Each edge is formatted by GXutil.str with length 10 and 5 decimals, then trimmed of its
	 * padding, so the entity holds the edges as strings.
	 */
	public void sdttoentity(IEntity  entity)
	{
		entity.setProperty("top", GXutil.trim( GXutil.str( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top, 10, 5)) );
		entity.setProperty("left", GXutil.trim( GXutil.str( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left, 10, 5)) );
		entity.setProperty("bottom", GXutil.trim( GXutil.str( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom, 10, 5)) );
		entity.setProperty("right", GXutil.trim( GXutil.str( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right, 10, 5)) );
	 }

	/**
	 * Each value goes through its setter, so sdtIsNull becomes 0 even if the entity holds none of
	 * the four properties.
	 */
	public void entitytosdt(IEntity  entity)
	{
		this.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top( DecimalUtil.stringToDec(((String)entity.optStringProperty("top")))) ;
		this.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left( DecimalUtil.stringToDec(((String)entity.optStringProperty("left")))) ;
		this.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom( DecimalUtil.stringToDec(((String)entity.optStringProperty("bottom")))) ;
		this.setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right( DecimalUtil.stringToDec(((String)entity.optStringProperty("right")))) ;
	}

	/**
	 * Returns 1 at once for a simple element and leaves the fields untouched. Otherwise it reads
	 * child nodes until it comes back to the node named like the opening tag. It returns the last
	 * reader status, or minus the pass count on failure: if the third pass fails, the result is
	 * -3.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		if (oReader.getIsSimple() == 0 )
		{
			short GXSoapError = oReader.read() ;
			// nOutParmCount counts loop passes and supplies the negative error code.
			nOutParmCount = 0 ;
			// Ends on the node whose name matches sTagName unless its node type is 1, or as soon
			// as a read returns 0 or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// The four checks are separate ifs, not else-ifs. After a match the reader
				// advances, so a later check can take the next sibling in the same pass when the
				// elements arrive in top, left, bottom, right order.
				if ( GXutil.strcmp2( oReader.getLocalName(), "top"))
				{
					// Assigns the field directly, so sdtIsNull is not cleared here, unlike in the
					// setter.
					gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					// Only an earlier read in this same pass can make GXSoapError zero or less
					// here. In that case readOk stays 0 and the pass is reported as an error.
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "left"))
				{
					gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "bottom"))
				{
					gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "right"))
				{
					gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right = DecimalUtil.stringToDec(oReader.getValue()) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				// An unrecognised element counts as a successful pass and is skipped by a single
				// read.
				if ( ! readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// The text is appended to the shared globals message, so messages from several
				// failed reads accumulate.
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

	/**
	 * Delegates with sIncludeState set to true.
	 */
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
		String sXMLns = "" ;

		// An empty sName falls back to the fixed wrapper name.
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "RecognizeText.result.blocksItem.boundingBox" : sName );
		// The "[*:nosend]" prefix is 10 characters long. With it, no xmlns attribute is written
		// and the rest of the string is the namespace in effect. For example,
		// "[*:nosend]QuaroVo" has length 19, and its right 9 characters give "QuaroVo".
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute( "xmlns", sNameSpace );
			sXMLns = sNameSpace ;
		}
		else
		{
			sXMLns = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10);
		}
		// Uses strNoRound with length 10 and 5 decimals, where sdttoentity uses str.
		oWriter.writeElement("top", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top, 10, 5)));
		// Each child is tagged with the QuaroVo namespace only when the enclosing namespace
		// differs, so a matching parent does not get the attribute repeated.
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("left", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("bottom", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeElement("right", GXutil.trim( GXutil.strNoRound( gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right, 10, 5)));
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		oWriter.writeEndElement();
	}

	/**
	 * The shorter overloads fill in true for both flags.
	 */
	public void tojson( )
	{
		this.tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		this.tojson( includeState, true) ;
	}

	/**
	 * Adds all four edges even when sdtIsNull is 1, so an initialized but unset box is written
	 * with zeros.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("top", gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top, false, false);
		AddObjectProperty("left", gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left, false, false);
		AddObjectProperty("bottom", gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom, false, false);
		AddObjectProperty("right", gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right, false, false);
	}

	public  BigDecimal getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top( )
	{
		return gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top ;
	}

	/**
	 * Within this class, a setter clears sdtIsNull and only initialize sets it back to 1.
	 */
	public void setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left( )
	{
		return gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left ;
	}

	public void setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom( )
	{
		return gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom ;
	}

	public void setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom = value ;
		return  ;
	}


	public  BigDecimal getgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right( )
	{
		return gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right ;
	}

	public void setgxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right( BigDecimal  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right = value ;
		return  ;
	}


	/**
	 * The handle is ignored. It resets the same way as initialize().
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		// Edges start at zero, and sdtIsNull set to 1 marks the box as never set.
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top = DecimalUtil.ZERO ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left = DecimalUtil.ZERO ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom = DecimalUtil.ZERO ;
		gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right = DecimalUtil.ZERO ;
		sTagName = "" ;
	}

	/**
	 * Returns 1 after initialize and 0 once any setter has run.
	 */
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtRecognizeText_result_blocksItem_boundingBox Clone( )
	{
		return (SdtRecognizeText_result_blocksItem_boundingBox)(clone()) ;
	}

	/**
	 * Set to 1 by initialize and to 0 by any setter.
	 */
	protected byte sdtIsNull ;
	protected short readOk ;
	protected short nOutParmCount ;
	/**
	 * Name of the wrapper element captured at the start of readxml. The loop there ends when the
	 * reader returns to it.
	 */
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;
	private static java.util.HashMap mapper;
	static
	{
		mapper = new java.util.HashMap();
	}
	protected BigDecimal gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Top ;
	protected BigDecimal gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Left ;
	protected BigDecimal gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Bottom ;
	protected BigDecimal gxTv_SdtRecognizeText_result_blocksItem_boundingBox_Right ;
}
