/*
 * Holds one detection result: a category string, a BigDecimal confidence, a short track id and an
 * optional nested SdtDetectObjects_resultItem_boundingBox. It converts the result to and from an
 * IEntity, XML and JSON. For the entity and XML forms it hands the box to the box's own method of
 * the same name and creates the box on demand with this object's remoteHandle and context. Two
 * flags track nullness: sdtIsNull for the whole item and Boundingbox_N for the box.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.math.BigDecimal;
import java.util.HashMap;

public final  class SdtDetectObjects_resultItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtDetectObjects_resultItem( )
	{
		this( new ModelContext(SdtDetectObjects_resultItem.class));
	}

	public SdtDetectObjects_resultItem( ModelContext context )
	{
		super( context, "SdtDetectObjects_resultItem" );
	}

	public SdtDetectObjects_resultItem( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle, context, "SdtDetectObjects_resultItem" );
	}

	private static HashMap mapper = new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Confidence becomes text via GXutil.str with width 10 and 5 decimals, and trackId via width 4
	 * with 0 decimals, both trimmed. The box entity is created as a child of ient and stored under
	 * "boundingBox" even when the box is null, in which case it is stored unfilled.
	 */
	@SuppressWarnings("unchecked")
	public void sdttoentity(IEntity ient)
	{
		ient.setProperty("category", GXutil.trim( gxTv_SdtDetectObjects_resultItem_Category));
		ient.setProperty("confidence", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_Confidence, 10, 5)));
		ient.setProperty("trackId", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_Trackid, 4, 0)));
		IEntity auxient;
		        auxient = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectObjects.resultItem.boundingBox", (IEntity) ient);
		        if(gxTv_SdtDetectObjects_resultItem_Boundingbox != null)
				gxTv_SdtDetectObjects_resultItem_Boundingbox.sdttoentity(auxient);
		ient.setProperty("boundingBox", auxient);
	}

	/**
	 * trackId is parsed with GXutil.lval and then narrowed to short, which keeps only the low 16
	 * bits, so "70000" becomes 70000 - 65536 = 4464.
	 */
	public void entitytosdt(IEntity ient)
	{
		@SuppressWarnings("unchecked")
		String Value = "";
		Value = ient.optStringProperty("category");
		setgxTv_SdtDetectObjects_resultItem_Category(Value);
		Value = ient.optStringProperty("confidence");
		setgxTv_SdtDetectObjects_resultItem_Confidence(DecimalUtil.stringToDec(Value));
		Value = ient.optStringProperty("trackId");
		setgxTv_SdtDetectObjects_resultItem_Trackid((short)(GXutil.lval( Value)));
		IEntity val = null;
		        val = (IEntity)ient.getProperty("boundingBox");
		        // When the entity has no boundingBox, any existing box is kept unchanged.
		        // Otherwise the existing box is reused, or a new one is created, and then filled
		        // from the child entity.
		        if (val != null)
		       	{
		  	        if(gxTv_SdtDetectObjects_resultItem_Boundingbox == null)
  				{
					gxTv_SdtDetectObjects_resultItem_Boundingbox = new SdtDetectObjects_resultItem_boundingBox (remoteHandle, context);
				}
				gxTv_SdtDetectObjects_resultItem_Boundingbox.entitytosdt(val);
			}
	}

	/**
	 * Returns 1 for an empty element, the reader status once the closing tag is reached, or minus
	 * the pass count on failure. Only trackId is checked for numeric text, whereas confidence goes
	 * through DecimalUtil.stringToDec without setting formatError.
	 */
	public short readxml( XMLReader oReader ,
						String sNameSpace )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		short GXSoapError = oReader.getIsSimple() ;
		if ( GXSoapError != 0 )
		{
			// Empty element: nothing to read
			return (short)(1) ;
		}
		GXSoapError = oReader.read() ;
		nOutParmCount = 0 ;
		// Read child elements until the closing tag of this element
		while ( ((GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1) ) && (GXSoapError > 0) )
		{
			readOk = (short)(0) ;
			readElement = false ;
			if ( GXutil.strcmp2(oReader.getLocalName(), "category") )
			{
				gxTv_SdtDetectObjects_resultItem_Category = oReader.getValue() ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "confidence") )
			{
				gxTv_SdtDetectObjects_resultItem_Confidence = DecimalUtil.stringToDec(oReader.getValue()) ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "trackId") )
			{
				// Non-numeric text still yields a value here, but getnumericvalue sets
				// formatError, which sends this pass into the error branch below and ends the
				// loop.
				gxTv_SdtDetectObjects_resultItem_Trackid = (short)(getnumericvalue(oReader.getValue())) ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "boundingBox") )
			{
				if(gxTv_SdtDetectObjects_resultItem_Boundingbox == null)
  				{
					gxTv_SdtDetectObjects_resultItem_Boundingbox = new SdtDetectObjects_resultItem_boundingBox (remoteHandle, context);
				}
				// The nested reader consumes the box up to its own closing tag. Its result, not
				// the outer GXSoapError, decides readOk, and the read that follows moves past that tag.
				short nestedToken = gxTv_SdtDetectObjects_resultItem_Boundingbox.readxml(oReader, "boundingBox") ;
				readElement = true ;
				if ( nestedToken > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			// Children that match none of the four names are stepped over and count as a good
			// pass.
			if ( ! readElement )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read() ;
			}
			nOutParmCount = (short)(nOutParmCount+1) ;
			if ( ( readOk == 0 ) || ( formatError ) )
			{
				context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
				context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
				// A negative GXSoapError ends the loop and tells the caller on which pass reading
				// failed. A failure on the second pass returns -2.
				GXSoapError = (short)(nOutParmCount*-1) ;
			}
		}
		return GXSoapError ;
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
		// An empty sName falls back to the element name "DetectObjects.resultItem".
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "DetectObjects.resultItem" :  sName );
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		oWriter.writeElement("category", gxTv_SdtDetectObjects_resultItem_Category);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// Here confidence is formatted with strNoRound, whereas sdttoentity uses str; both use
		// width 10 with 5 decimals.
		oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtDetectObjects_resultItem_Confidence, 10, 5)));
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("trackId", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_resultItem_Trackid, 4, 0)));
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// With no box, no boundingBox element is written, and reading such XML back leaves this
		// object's box field as it was.
		if (gxTv_SdtDetectObjects_resultItem_Boundingbox != null)
		{
			String currSNameSpace = "QuaroVo";
			// When this element's namespace is already "QuaroVo", the box gets the "[*:nosend]"
			// prefix so it does not write its own xmlns attribute.
			if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) )
			{
				currSNameSpace = "[*:nosend]QuaroVo";
			}
			gxTv_SdtDetectObjects_resultItem_Boundingbox.writexml(oWriter, "boundingBox", currSNameSpace);
		}
		oWriter.writeEndElement();
	}

	/**
	 * Flags non-numeric text through formatError but still returns GXutil.lval of it, so the
	 * caller stores a value either way. formatError is cleared only when readxml starts.
	 */
	public long getnumericvalue( String Value )
	{
		if ( GXutil.notNumeric(Value) )
		{
			formatError = true ;
		}
		return GXutil.lval( Value) ;
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	/**
	 * The box is added only when it is non-null, whereas sdttoentity always adds a boundingBox
	 * property.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("category", gxTv_SdtDetectObjects_resultItem_Category, false, false);
		AddObjectProperty("confidence", gxTv_SdtDetectObjects_resultItem_Confidence, false, false);
		AddObjectProperty("trackId", gxTv_SdtDetectObjects_resultItem_Trackid, false, false);
		if (gxTv_SdtDetectObjects_resultItem_Boundingbox != null)
		{
			AddObjectProperty("boundingBox", gxTv_SdtDetectObjects_resultItem_Boundingbox, false, false);
		}
	}

	public String getgxTv_SdtDetectObjects_resultItem_Category( )
	{
		return gxTv_SdtDetectObjects_resultItem_Category ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_Category( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_resultItem_Category = value ;
	}

	public BigDecimal getgxTv_SdtDetectObjects_resultItem_Confidence( )
	{
		return gxTv_SdtDetectObjects_resultItem_Confidence ;
	}

	/**
	 * Like every setter here, this clears sdtIsNull.
	 */
	public void setgxTv_SdtDetectObjects_resultItem_Confidence( BigDecimal value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_resultItem_Confidence = value ;
	}

	public short getgxTv_SdtDetectObjects_resultItem_Trackid( )
	{
		return gxTv_SdtDetectObjects_resultItem_Trackid ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_Trackid( short value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_resultItem_Trackid = value ;
	}

	/**
	 * Creates an empty box on first access and clears both Boundingbox_N and sdtIsNull, so merely
	 * reading the box marks both the item and the box as present.
	 */
	public SdtDetectObjects_resultItem_boundingBox getgxTv_SdtDetectObjects_resultItem_Boundingbox( )
	{
		if (gxTv_SdtDetectObjects_resultItem_Boundingbox == null)
		{
			gxTv_SdtDetectObjects_resultItem_Boundingbox = new SdtDetectObjects_resultItem_boundingBox (remoteHandle, context);
		}
		gxTv_SdtDetectObjects_resultItem_Boundingbox_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDetectObjects_resultItem_Boundingbox ;
	}

	public void setgxTv_SdtDetectObjects_resultItem_Boundingbox( SdtDetectObjects_resultItem_boundingBox value )
	{
		gxTv_SdtDetectObjects_resultItem_Boundingbox_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_resultItem_Boundingbox = value ;
	}

	/**
	 * Sets Boundingbox_N to 1 and drops the box but leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtDetectObjects_resultItem_Boundingbox_SetNull( )
	{
		gxTv_SdtDetectObjects_resultItem_Boundingbox_N = (byte)(1) ;
		gxTv_SdtDetectObjects_resultItem_Boundingbox = ((SdtDetectObjects_resultItem_boundingBox)null) ;
	}

	/**
	 * Tests the reference itself rather than Boundingbox_N.
	 */
	public boolean getgxTv_SdtDetectObjects_resultItem_Boundingbox_IsNull( )
	{
		if (gxTv_SdtDetectObjects_resultItem_Boundingbox == null)
			return true;
		return false;
	}

	/**
	 * Returns 1 after initialize or SetNull, and 0 after the box getter or setter has run.
	 */
	public byte getgxTv_SdtDetectObjects_resultItem_Boundingbox_N( )
	{
		return (byte)(gxTv_SdtDetectObjects_resultItem_Boundingbox_N) ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Assigns the fields directly, so sdtIsNull and Boundingbox_N are both left at 1 until a
	 * setter or the box getter runs.
	 */
	public void initialize( )
	{
		gxTv_SdtDetectObjects_resultItem_Category = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectObjects_resultItem_Confidence = DecimalUtil.ZERO ;
		gxTv_SdtDetectObjects_resultItem_Boundingbox_N = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectObjects_resultItem Clone( )
	{
		return (SdtDetectObjects_resultItem)(clone()) ;
	}

	protected short readOk ;
	protected short nOutParmCount ;
	/**
	 * Holds only the short range, -32768 to 32767, and text from an entity or XML is narrowed into
	 * it.
	 */
	protected short gxTv_SdtDetectObjects_resultItem_Trackid ;
	protected byte sdtIsNull ;
	/**
	 * Box null flag: 1 means unset or explicitly nulled, and 0 means the box was obtained or
	 * assigned through the accessors.
	 */
	protected byte gxTv_SdtDetectObjects_resultItem_Boundingbox_N ;
	protected String gxTv_SdtDetectObjects_resultItem_Category  ;
	protected BigDecimal gxTv_SdtDetectObjects_resultItem_Confidence ;
	/**
	 * Stays null until entitytosdt, readxml, the getter or the setter supplies a box, and SetNull
	 * returns it to null.
	 */
	protected SdtDetectObjects_resultItem_boundingBox gxTv_SdtDetectObjects_resultItem_Boundingbox=null ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;
}
