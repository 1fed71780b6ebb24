/*
 * Carries a Label string and two BigDecimal fields, Value and Confidence, between an entity, XML
 * and JSON. Entity and XML write both decimals as trimmed text, Value with length 18 and 5
 * decimals and Confidence with length 5 and 3. tojson adds the BigDecimal objects as they are.
 * initialize sets Label empty, both decimals to zero and sdtIsNull to 1. Each setter, and so
 * entitytosdt, sets that flag to 0, while readxml writes the fields directly and leaves it.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * One prediction of a custom model: a Label (for label models), a numeric Value (for numeric
 * models) and the Confidence that predict sorts on.
 */
public final  class SdtDataOutput extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Nothing in this class puts into this private map, so getJsonMap returns null for every name.
	 */
	private static HashMap mapper = new HashMap();
	public SdtDataOutput( )
	{
		this( new ModelContext(com.quarovo.quarovo.custom.SdtDataOutput.class));
	}

	public SdtDataOutput( ModelContext context )
	{
	super( context , "SdtDataOutput" );

	}

	public SdtDataOutput( int remoteHandle ,
			ModelContext context )
	{
	super( remoteHandle , context , "SdtDataOutput" );
	}

	public String getJsonMap( String val )
	{
		return (String) mapper.get(val);
	}

	public void sdttoentity( IEntity entity )
	{

		entity.setProperty("Label", GXutil.trim( gxTv_SdtDataOutput_Label) );
		// The entity gets GXutil.str output, while writexml uses GXutil.strNoRound with the same
		// lengths and decimals.
		entity.setProperty("Value", GXutil.trim( GXutil.str( gxTv_SdtDataOutput_Value, 18, 5)) );
		entity.setProperty("Confidence", GXutil.trim( GXutil.str( gxTv_SdtDataOutput_Confidence, 5, 3)) );
	}

	public void entitytosdt(com.artech.base.services.IEntity entity) {

		// All three values go through setters, so sdtIsNull becomes 0 even if the entity lacks
		// these properties. Both decimals are parsed with DecimalUtil.stringToDec.
		setgxTv_SdtDataOutput_Label(  (String) entity.optStringProperty("Label")   );
		setgxTv_SdtDataOutput_Value( DecimalUtil.stringToDec( entity.optStringProperty("Value")) );
		setgxTv_SdtDataOutput_Confidence( DecimalUtil.stringToDec( entity.optStringProperty("Confidence")) );
	}

	public short readxml( XMLReader oReader ,
			String sName )
	{
		formatError = false;
		sTagName = oReader.getName() ;
		short GXSoapError = (short)(1);
		// An empty element is not entered: the method returns 1 and all three fields keep their
		// values.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
			// The loop runs until the reader reaches the closing node named like the start tag, or
			// until GXSoapError is 0 or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Label") )
				 )
				{
					gxTv_SdtDataOutput_Label = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Label, Value and Confidence are tested one after another, not as alternatives.
				// Each branch advances the reader, so elements that come in this order can all be
				// read in one pass, and elements in another order are read on later passes.
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Value") )
				 )
				{
					gxTv_SdtDataOutput_Value = DecimalUtil.stringToDec( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Confidence") )
				 )
				{
					gxTv_SdtDataOutput_Confidence = DecimalUtil.stringToDec( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// An unrecognised element is skipped with one read and still counts as a
				// successful read.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				// nOutParmCount counts passes, not fields. A failure on the second pass returns
				// -2, which is at most 0 and ends the loop.
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)((-1)*nOutParmCount) ;
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace ,
			boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DataOutput" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses the xmlns attribute, and only the text after its 10
		// characters is kept as the namespace.
		if (GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace)-10) ;
		}
		oWriter.writeElement("Label", gxTv_SdtDataOutput_Label);
		// For a namespace other than QuaroVo, an xmlns of QuaroVo is written after each of the
		// three elements.
		if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Value", GXutil.trim( GXutil.strNoRound( gxTv_SdtDataOutput_Value, 18, 5)));
		if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtDataOutput_Confidence, 5, 3)));
		if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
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
		AddObjectProperty("Label", gxTv_SdtDataOutput_Label, false, false);
		// Value and Confidence go to JSON as BigDecimal objects, with none of the length or
		// decimal formatting used for XML and the entity.
		AddObjectProperty("Value", gxTv_SdtDataOutput_Value, false, false);
		AddObjectProperty("Confidence", gxTv_SdtDataOutput_Confidence, false, false);
	}

	public  String getgxTv_SdtDataOutput_Label( )
	{
		return gxTv_SdtDataOutput_Label ;
	}

	public void setgxTv_SdtDataOutput_Label( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDataOutput_Label = value ;
	}

	public  BigDecimal getgxTv_SdtDataOutput_Value( )
	{
		return gxTv_SdtDataOutput_Value ;
	}

	public void setgxTv_SdtDataOutput_Value( BigDecimal value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDataOutput_Value = value ;
	}

	public  BigDecimal getgxTv_SdtDataOutput_Confidence( )
	{
		return gxTv_SdtDataOutput_Confidence ;
	}

	public void setgxTv_SdtDataOutput_Confidence( BigDecimal value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDataOutput_Confidence = value ;
	}

	/**
	 * The int argument is ignored, and the work is done by initialize().
	 */
	public void initialize(int initPermission)
	{
		initialize() ;
	}

	public  void initialize( )
	{
		gxTv_SdtDataOutput_Label = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDataOutput_Value = DecimalUtil.ZERO ;
		// Both decimals start at zero rather than null, so they can be formatted for XML or the
		// entity before anything is set.
		gxTv_SdtDataOutput_Confidence = DecimalUtil.ZERO ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected String gxTv_SdtDataOutput_Label ;
	protected BigDecimal gxTv_SdtDataOutput_Value ;
	protected BigDecimal gxTv_SdtDataOutput_Confidence ;
	protected byte sdtIsNull ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;



	public  SdtDataOutput Clone( )
	{
		return (SdtDataOutput)(clone()) ;
	}
}
