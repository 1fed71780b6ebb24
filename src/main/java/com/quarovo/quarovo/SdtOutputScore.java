/*
 * Holds one BigDecimal score and moves it between an entity property, XML and JSON. Entity and XML
 * carry it as trimmed text formatted with length 5 and 3 decimals, while tojson adds the
 * BigDecimal itself. initialize sets the score to zero with sdtIsNull at 1. Only the setter, and
 * so entitytosdt, sets that flag to 0. readxml assigns the field directly.
 */
package com.quarovo.quarovo;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * XML, JSON and entity mapper for a single decimal score, such as one sentiment of a video
 * analysis.
 */
public final  class SdtOutputScore extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Nothing in this class puts into this private map, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper = new HashMap();
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected String sTagName;
	protected boolean formatError;
	protected BigDecimal gxTv_SdtOutputScore_Score;
	protected byte sdtIsNull;
	public SdtOutputScore( )
	{
		this( new ModelContext(SdtOutputScore.class ));
	}

	public SdtOutputScore( ModelContext context )
	{
		super( context, "SdtOutputScore");
	}

	public SdtOutputScore( int remoteHandle,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtOutputScore");
	}

	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	public void sdttoentity(IEntity entity)
	{
		// The score is formatted by GXutil.str with length 5 and 3 decimals and then trimmed.
		entity.setProperty("score", GXutil.trim( GXutil.str( gxTv_SdtOutputScore_Score, 5, 3)) );
	}

	public void entitytosdt(IEntity entity)
	{
		// The entity text is parsed back with DecimalUtil.stringToDec. Passing it through the
		// setter sets sdtIsNull to 0.
		setgxTv_SdtOutputScore_Score( DecimalUtil.stringToDec( entity.optStringProperty("score")));
	}


	public short readxml( XMLReader oReader ,
			String sName)
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		short nResult;
		short GXSoapError = 1;
		// For an empty element the method returns 1 at once, and the score keeps its value, which
		// is zero after initialize.
		if ( oReader.getIsSimple() != 0 )
		{
			return GXSoapError ;
		}
		GXSoapError = oReader.read();
		nOutParmCount = (short)(0) ;
		// The loop continues until the reader is on the closing node named like the start tag (a
		// node of type 1 with that name does not end it), or until GXSoapError is at most 0.
		while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
		{
			readOk = (short)(0) ;
			readElement = (boolean)(false) ;
			if ( GXutil.strcmp2(oReader.getLocalName(), "score") )
			{
				gxTv_SdtOutputScore_Score = DecimalUtil.stringToDec(oReader.getValue()) ;
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read();
			}
			// Any element other than score is skipped with a single read and is not treated as an
			// error.
			if ( ! ( readElement ) )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read();
			}
			// The counter grows once per pass. A failure on the second pass sets the result to -2,
			// which also ends the loop.
			nOutParmCount = (short)(nOutParmCount+1) ;
			if ( ( readOk == 0 ) || ( formatError ) )
			{
				context.globals.sSOAPErrMsg += ("Error reading "+ sTagName) + GXutil.newLine( );
				context.globals.sSOAPErrMsg += ("Message: " + oReader.readRawXML()) ;
				GXSoapError = (short)((nOutParmCount*-1)) ;
			}
		}
		nResult = GXSoapError ;
		return nResult ;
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
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "OutputScore";
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix (10 characters) suppresses the xmlns attribute and is removed.
		// "[*:nosend]QuaroVo" leaves its right 7 characters, "QuaroVo".
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		// XML uses GXutil.strNoRound, while sdttoentity uses GXutil.str, both with length 5 and 3
		// decimals.
		oWriter.writeElement("score", GXutil.trim( GXutil.strNoRound( gxTv_SdtOutputScore_Score, 5, 3)));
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
		// Neither flag changes the output; the score is added as a BigDecimal, without the
		// formatting used for XML.
		AddObjectProperty("score", gxTv_SdtOutputScore_Score, false, false); 
	}

	public  BigDecimal getgxTv_SdtOutputScore_Score( )
	{
		return this.gxTv_SdtOutputScore_Score ;
	}

	public void setgxTv_SdtOutputScore_Score(BigDecimal value)
	{
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputScore_Score = value;
		return  ;
	}

	public void initialize(int remoteHandle)
	{
		initialize();
	}

	public void initialize( )
	{
		this.sdtIsNull = (byte)(1) ;
		// Defaults to zero rather than null, so formatting a score that was never set still has a
		// number to format.
		gxTv_SdtOutputScore_Score = DecimalUtil.ZERO ;
		sTagName = "" ;
		return  ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}



	public SdtOutputScore Clone( )
	{
		return (SdtOutputScore)(clone()) ;
	}

}
