/*
 * Holds one contour point as three BigDecimal coordinates, x, y and z, and converts it to and from
 * app-layer entity properties, XML and JSON properties. The contours item creates one instance per
 * point and calls sdttoentity and entitytosdt on each, and its XML goes through the points
 * collection. Across the entity boundary, coordinates travel as trimmed text and are parsed back
 * with DecimalUtil.stringToDec.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtDetectFaces_resultItem_contoursItem_pointsItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDetectFaces_resultItem_contoursItem_pointsItem( )
	{
		this( new com.genexus.ModelContext(SdtDetectFaces_resultItem_contoursItem_pointsItem.class));
	}
	public SdtDetectFaces_resultItem_contoursItem_pointsItem( com.genexus.ModelContext context)
	{
		super( context, "SdtDetectFaces_resultItem_contoursItem_pointsItem");
	}
	public SdtDetectFaces_resultItem_contoursItem_pointsItem( int remoteHandle ,
			   com.genexus.ModelContext context)
	{
		super( remoteHandle, context, "SdtDetectFaces_resultItem_contoursItem_pointsItem");
	}
	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * Each coordinate is formatted by GXutil.str at length 10 with 5 decimals and then trimmed of
	 * padding, so 12.5 is stored as the text 12.50000.
	 */
	public void sdttoentity( com.artech.base.services.IEntity entity)
	{
		com.artech.base.services.IEntity gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt =
			(com.artech.base.services.IEntity) entity;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.setProperty("x" , GXutil.trim(GXutil.str( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X, 10, 5)) );
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.setProperty("y" , GXutil.trim(GXutil.str( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y, 10, 5)) );
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.setProperty("z" , GXutil.trim(GXutil.str( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z, 10, 5)) );
	}

	/**
	 * Values go through the setters, so converting any entity clears sdtIsNull.
	 */
	public void entitytosdt( com.artech.base.services.IEntity entity)
	{
		com.artech.base.services.IEntity gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt =
			(com.artech.base.services.IEntity) entity;
		this.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X( DecimalUtil.stringToDec( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.optStringProperty( "x" )));
		this.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y( DecimalUtil.stringToDec( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.optStringProperty( "y" )));
		this.setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z( DecimalUtil.stringToDec( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_sdt.optStringProperty( "z" )));
	}

	/**
	 * An empty element returns 1 at once. Otherwise child elements are matched by local name until
	 * the reader returns to the opening tag's name, and a failed pass returns minus the pass
	 * count. The x, y and z checks run in sequence within one pass, so elements in that order are
	 * read in a single pass, while elements out of order, such as y before x, take extra passes.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
								  String sName )
	{
		formatError = false;
		sTagName = oReader.getName();
		short GXSoapError = 1;
		if (oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
		while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() ==  1 ) ) && ( GXSoapError > 0 ) )
		{
			readOk = 0;
			readElement = false;
			if ( GXutil.strcmp2(oReader.getLocalName(), "x") )
			{
				// The parsed value goes straight into the field rather than through the setter, so
				// reading XML never changes sdtIsNull.
				gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X = DecimalUtil.stringToDec( oReader.getValue() );
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				 GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "y") )
			{
				gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y = DecimalUtil.stringToDec( oReader.getValue() );
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				 GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "z") )
			{
				gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z = DecimalUtil.stringToDec( oReader.getValue() );
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				 GXSoapError = oReader.read();
			}
			// An unrecognized child is skipped with one read and counted as read successfully.
			if ( ! readElement )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read();
			}
			nOutParmCount = (short)(nOutParmCount+1) ;
			// The error text is appended to context.globals.sSOAPErrMsg, and the negative result
			// ends the loop.
			if ( (readOk==0) || formatError )
			{
				context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
				context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
				GXSoapError = (short)-nOutParmCount ;
			}
			 }
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
								  String sName ,
								  String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	/**
	 * An empty sName falls back to the type's qualified name. Coordinates are written with
	 * strNoRound at length 10 with 5 decimals and then trimmed, which is a different formatter
	 * from the str call in sdttoentity.
	 */
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
								  String sName ,
								  String sNameSpace ,
								  boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectFaces.resultItem.contoursItem.pointsItem" ;
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses the xmlns attribute
		if ( GXutil.strcmp(GXutil.left( sNameSpace , 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			// Removing the 10-character prefix turns "[*:nosend]QuaroVo" into QuaroVo, so the
			// checks below add no xmlns attributes.
			sNameSpace = GXutil.right( sNameSpace , GXutil.len( sNameSpace )-10);
		}
		// Each coordinate is followed by an xmlns attribute when the outer namespace is not
		// QuaroVo. The "[*:nosend]" prefix was already stripped above, so it does not affect
		// this check.
		oWriter.writeElement("x", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X, 10, 5)));
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("y", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y, 10, 5)));
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("z", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z, 10, 5)));
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true ) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
	}

	/**
	 * All three coordinates are always added, so a freshly initialized point still yields x, y and
	 * z, each as zero. The shorter overloads pass true for both flags.
	 */
	public void tojson( boolean includeState ,
								boolean includeNonInitialized )
	{
		AddObjectProperty("x", gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X, false, false);

		AddObjectProperty("y", gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y, false, false);

		AddObjectProperty("z", gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z, false, false);
	}

	public  java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X( )
	{
		return gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X ;
	}

	/**
	 * Every coordinate setter marks the whole point as set by clearing sdtIsNull, whatever value
	 * it is given.
	 */
	public void setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X( java.math.BigDecimal value )
	{
		sdtIsNull = 0;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X = value;
	}

	public  java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y( )
	{
		return gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y( java.math.BigDecimal value )
	{
		sdtIsNull = 0;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y = value;
	}

	public  java.math.BigDecimal getgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z( )
	{
		return gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z( java.math.BigDecimal value )
	{
		sdtIsNull = 0;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z = value;
	}


	public void initialize( int remoteHandle )
	{
		initialize() ;
	}
	/**
	 * Sets all three coordinates to DecimalUtil.ZERO and sdtIsNull to 1, so a reset point reads as
	 * unset while still holding zeros. initialize(int) ignores its handle and does the same.
	 */
	public void initialize( )
	{
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X = DecimalUtil.ZERO ;
		sdtIsNull = 1;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y = DecimalUtil.ZERO ;
		gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z = DecimalUtil.ZERO ;
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces_resultItem_contoursItem_pointsItem Clone( )
	{
		return (SdtDetectFaces_resultItem_contoursItem_pointsItem)(clone()) ;
	}

	/**
	 * 1 after initialize and 0 once any setter runs; isNull returns it unchanged.
	 */
	protected byte sdtIsNull;
	protected short readOk;
	/**
	 * Counts readxml passes and sets the size of its negative error result.
	 */
	protected short nOutParmCount;
	protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_X ;
	protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Y ;
	protected java.math.BigDecimal gxTv_SdtDetectFaces_resultItem_contoursItem_pointsItem_Z ;
	/**
	 * Element name captured when readxml starts; its loop ends when the reader comes back to this
	 * name.
	 */
	protected String sTagName;
	protected boolean readElement;
	protected boolean formatError;
}
