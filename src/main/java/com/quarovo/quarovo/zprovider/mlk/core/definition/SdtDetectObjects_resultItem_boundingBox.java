/*
 * Holds the four short coordinates of a box (top, left, bottom, right) and converts them to and
 * from an IEntity property bag, XML and JSON. On the way out each value becomes trimmed decimal
 * text. On the way in, text is parsed as a long and narrowed to short. readxml reads child
 * elements until it reaches the parent's closing tag, and it reports failures through the shared
 * context.globals.sSOAPErrMsg. The setters and initialize share the sdtIsNull flag: initialize
 * marks the object empty, and any setter marks it filled.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtDetectObjects_resultItem_boundingBox extends GXXMLSerializable implements java.lang.Cloneable, java.io.Serializable
{
	/**
	 * Private, and nothing in this class adds entries, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new HashMap();

	public SdtDetectObjects_resultItem_boundingBox( ) {
		// Builds a fresh ModelContext tied to this class, for callers that have no context to
		// pass.
		this( new ModelContext(SdtDetectObjects_resultItem_boundingBox.class ));
	}

	public SdtDetectObjects_resultItem_boundingBox( ModelContext context )
	{
		super (context, "SdtDetectObjects_resultItem_boundingBox");
	}

	 

	public SdtDetectObjects_resultItem_boundingBox( int remoteHandle , ModelContext context ) {
		super( remoteHandle, context , "SdtDetectObjects_resultItem_boundingBox");
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * GXutil.str formats each value with width 4 and no decimals, and trim removes any padding, so
	 * 12 is stored as "12".
	 */
	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("top", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Top, 4, 0)));
		entity.setProperty("left", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Left, 4, 0)));
		entity.setProperty("bottom", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom, 4, 0)));
		entity.setProperty("right", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Right, 4, 0)));
	}

	/**
	 * A missing property is parsed by lval, and the result goes through the setters, so sdtIsNull
	 * is cleared even then. A value outside short range keeps only its low 16 bits: 70000 becomes
	 * 4464.
	 */
	public void entitytosdt( IEntity entity )
	{

		setgxTv_SdtDetectObjects_resultItem_boundingBox_Top (  (short)GXutil.lval( entity.optStringProperty("top")) );
		setgxTv_SdtDetectObjects_resultItem_boundingBox_Left (  (short)GXutil.lval( entity.optStringProperty("left")) );
		setgxTv_SdtDetectObjects_resultItem_boundingBox_Bottom (  (short)GXutil.lval( entity.optStringProperty("bottom")) );
		setgxTv_SdtDetectObjects_resultItem_boundingBox_Right (  (short)GXutil.lval( entity.optStringProperty("right")) );
	}

	/**
	 * For a simple (empty) element nothing is read, 1 is returned and the fields keep their
	 * values. Otherwise the return is the last read status, or a negative count on failure.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,  String sName ) {
		short GXSoapError = 1;
		formatError = false;
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0;

			// Loops until the reader is back on a node named like the opening tag whose type is
			// not 1, or until a read returns a non-positive status.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				// The four checks run one after another on the same pass, and each tests the name
				// left by the previous read. Consecutive elements such as top then left can
				// therefore be consumed in one pass, so nOutParmCount counts passes, not fields.
				if ( GXutil.strcmp2(oReader.getLocalName(), "top") )
				{
					// Non-numeric text sets formatError but still stores lval's result. The pass
					// is rejected at the check below.
					gxTv_SdtDetectObjects_resultItem_boundingBox_Top =  (short)getnumericvalue(oReader.getValue());
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "left") )
				{
					gxTv_SdtDetectObjects_resultItem_boundingBox_Left =  (short)getnumericvalue(oReader.getValue());
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "bottom") )
				{
					gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom =  (short)getnumericvalue(oReader.getValue());
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "right") )
				{
					gxTv_SdtDetectObjects_resultItem_boundingBox_Right =  (short)getnumericvalue(oReader.getValue());
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// An unrecognised element counts as read and is skipped by a single read, so the
				// loop keeps moving.
				if ( ! readElement )
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}

				nOutParmCount = (short)(nOutParmCount + 1);
				// On failure the tag name and raw XML are appended to the shared message. The
				// return becomes minus the pass count, for example -3 if the third pass failed,
				// and because it is negative the loop ends.
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)(nOutParmCount * -1);
				}
			}

		}

		return (short)(GXSoapError);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	/**
	 * sIncludeState does not change the output. An empty sName falls back to the type's dotted
	 * name, but an empty namespace is not defaulted.
	 */
	public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace , boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectObjects.resultItem.boundingBox";
		}

		oWriter.writeStartElement(sName);
		// A namespace prefixed "[*:nosend]" suppresses the xmlns attribute here. The prefix is
		// then stripped so the remainder decides the per-field declarations: "[*:nosend]QuaroVo"
		// leaves "QuaroVo", and no xmlns is written at all.
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace) - 10);
		}

		oWriter.writeElement("top", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Top, 4, 0)));
		// Each field element gets its own xmlns="QuaroVo" unless the effective namespace is
		// already exactly QuaroVo.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		oWriter.writeElement("left", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Left, 4, 0)));
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		oWriter.writeElement("bottom", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom, 4, 0)));
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		oWriter.writeElement("right", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_boundingBox_Right, 4, 0)));
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		oWriter.writeEndElement();
	}

	/**
	 * Flags bad text instead of throwing, so readxml can report all errors in one place.
	 * formatError is cleared only at the start of readxml.
	 */
	public long getnumericvalue(String sValue)
	{
		if( GXutil.notNumeric(sValue) )
		{
			formatError = true;
		}
		return GXutil.lval(sValue);
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true) ;
	}

	/**
	 * The two flags do not affect the output: all four coordinates are added every time, including
	 * zeros that were never set.
	 */
	public void tojson( boolean includeState ,  boolean includeNonInitialized )
	{
		AddObjectProperty("top", gxTv_SdtDetectObjects_resultItem_boundingBox_Top, false, false);

		AddObjectProperty("left", gxTv_SdtDetectObjects_resultItem_boundingBox_Left, false, false);

		AddObjectProperty("bottom", gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom, false, false);

		AddObjectProperty("right", gxTv_SdtDetectObjects_resultItem_boundingBox_Right, false, false);
	}

	public short getgxTv_SdtDetectObjects_resultItem_boundingBox_Top( )
	{
		return gxTv_SdtDetectObjects_resultItem_boundingBox_Top ;
	}

	/**
	 * Every setter clears sdtIsNull, so isNull returns 0 after any assignment, even one that
	 * writes 0.
	 */
	public void setgxTv_SdtDetectObjects_resultItem_boundingBox_Top( short value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectObjects_resultItem_boundingBox_Top = value ;
	}

	public short getgxTv_SdtDetectObjects_resultItem_boundingBox_Left( )
	{
		return gxTv_SdtDetectObjects_resultItem_boundingBox_Left ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_boundingBox_Left( short value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectObjects_resultItem_boundingBox_Left = value ;
	}

	public short getgxTv_SdtDetectObjects_resultItem_boundingBox_Bottom( )
	{
		return gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_boundingBox_Bottom( short value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom = value ;
	}

	public short getgxTv_SdtDetectObjects_resultItem_boundingBox_Right( )
	{
		return gxTv_SdtDetectObjects_resultItem_boundingBox_Right ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_boundingBox_Right( short value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectObjects_resultItem_boundingBox_Right = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Marks the object empty but leaves the coordinates at their current values, which are 0 on a
	 * new instance.
	 */
	public void initialize( )
	{
		sdtIsNull = (byte)(1);
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * Delegates to clone() and only narrows the type of the result.
	 */
	public SdtDetectObjects_resultItem_boundingBox Clone()
	{
		return (SdtDetectObjects_resultItem_boundingBox)(clone());
	}

	protected byte sdtIsNull ;
	protected short gxTv_SdtDetectObjects_resultItem_boundingBox_Top ;
	protected short gxTv_SdtDetectObjects_resultItem_boundingBox_Left ;
	protected short gxTv_SdtDetectObjects_resultItem_boundingBox_Bottom ;
	protected short gxTv_SdtDetectObjects_resultItem_boundingBox_Right ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected String sTagName ;
}
