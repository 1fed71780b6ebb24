/*
 * Holds one error entry made of four text fields (domain, message, reason, extendedHelp) and
 * converts it to and from an IEntity property bag, an XML element and a JSON object, using the
 * same four names in all three forms. readxml keeps its parse progress in instance fields rather
 * than locals (readOk, nOutParmCount, readElement, formatError, sTagName) and resets them when it
 * starts. The setters and initialize maintain sdtIsNull, which isNull reports: 1 after initialize,
 * 0 once any field has been assigned.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

public final  class SdtDetectObjects_error_errorsItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Builds a ModelContext for this class and delegates to the context constructor.
	 */
	public SdtDetectObjects_error_errorsItem( )
	{
		this( new ModelContext(SdtDetectObjects_error_errorsItem.class));
	}

	public SdtDetectObjects_error_errorsItem( ModelContext context )
	{
		super( context, "SdtDetectObjects_error_errorsItem" );
	}

	public SdtDetectObjects_error_errorsItem( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle, context, "SdtDetectObjects_error_errorsItem" );
	}

	private static HashMap mapper = new HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Each value is trimmed before it is stored, so a field holding "  x " becomes "x" in the
	 * entity, and a round trip through entitytosdt does not restore the spaces.
	 */
	@SuppressWarnings("unchecked")
	public void sdttoentity(IEntity ient)
	{
		ient.setProperty("domain", GXutil.trim( gxTv_SdtDetectObjects_error_errorsItem_Domain));
		ient.setProperty("message", GXutil.trim( gxTv_SdtDetectObjects_error_errorsItem_Message));
		ient.setProperty("reason", GXutil.trim( gxTv_SdtDetectObjects_error_errorsItem_Reason));
		ient.setProperty("extendedHelp", GXutil.trim( gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp));
	}

	/**
	 * Goes through the setters rather than the fields, so sdtIsNull becomes 0 even when every
	 * property read back is empty.
	 */
	public void entitytosdt(IEntity ient)
	{
		@SuppressWarnings("unchecked")
		String Value = "";
		Value = ient.optStringProperty("domain");
		setgxTv_SdtDetectObjects_error_errorsItem_Domain(Value);
		Value = ient.optStringProperty("message");
		setgxTv_SdtDetectObjects_error_errorsItem_Message(Value);
		Value = ient.optStringProperty("reason");
		setgxTv_SdtDetectObjects_error_errorsItem_Reason(Value);
		Value = ient.optStringProperty("extendedHelp");
		setgxTv_SdtDetectObjects_error_errorsItem_Extendedhelp(Value);
	}

	/**
	 * Parses the children of the element the reader is positioned on. The fields may come in any
	 * order, and any child that is not one of the four is skipped.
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
		// nOutParmCount counts passes of the loop, not fields, because one pass can consume
		// several fields.
		nOutParmCount = 0 ;
		// Read child elements until the closing tag of this element
		while ( ((GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1) ) && (GXSoapError > 0) )
		{
			readOk = (short)(0) ;
			readElement = false ;
			// These are separate ifs, not else-if. After a match the reader has already advanced,
			// so the next test can match the following field in the same pass, for example domain
			// and then message.
			if ( GXutil.strcmp2(oReader.getLocalName(), "domain") )
			{
				gxTv_SdtDetectObjects_error_errorsItem_Domain = oReader.getValue() ;
				readElement = true ;
				// readOk is set only if the GXSoapError from the previous read was positive.
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "message") )
			{
				gxTv_SdtDetectObjects_error_errorsItem_Message = oReader.getValue() ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "reason") )
			{
				gxTv_SdtDetectObjects_error_errorsItem_Reason = oReader.getValue() ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "extendedHelp") )
			{
				gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp = oReader.getValue() ;
				readElement = true ;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read() ;
			}
			// A node whose local name matches none of the four fields is stepped over and still
			// counts as a good pass, so unknown children do not fail the parse.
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
				// failed. A failure on the third pass returns -3.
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
		// An empty sName falls back to the element name "DetectObjects.error.errorsItem".
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "DetectObjects.error.errorsItem" :  sName );
		// A "[*:nosend]" prefix, 10 characters long, suppresses the xmlns attribute. The prefix is
		// stripped so the "QuaroVo" checks below see the bare namespace; "[*:nosend]QuaroVo"
		// becomes "QuaroVo".
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		// Children are written in the order domain, message, reason, extendedHelp, which readxml
		// can consume in a single pass.
		oWriter.writeElement("domain", gxTv_SdtDetectObjects_error_errorsItem_Domain);
		// An xmlns="QuaroVo" attribute follows a child only when the stripped namespace differs
		// from "QuaroVo".
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtDetectObjects_error_errorsItem_Message);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("reason", gxTv_SdtDetectObjects_error_errorsItem_Reason);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("extendedHelp", gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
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

	/**
	 * The JSON keys are the same names used for the XML children and the entity properties, so
	 * data written in one form can be matched field by field in another.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("domain", gxTv_SdtDetectObjects_error_errorsItem_Domain, false, false);
		AddObjectProperty("message", gxTv_SdtDetectObjects_error_errorsItem_Message, false, false);
		AddObjectProperty("reason", gxTv_SdtDetectObjects_error_errorsItem_Reason, false, false);
		AddObjectProperty("extendedHelp", gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp, false, false);
	}

	public String getgxTv_SdtDetectObjects_error_errorsItem_Domain( )
	{
		return gxTv_SdtDetectObjects_error_errorsItem_Domain ;
	}

	/**
	 * Every setter clears sdtIsNull, so even assigning an empty string marks the item as no longer
	 * null.
	 */
	public void setgxTv_SdtDetectObjects_error_errorsItem_Domain( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_errorsItem_Domain = value ;
	}

	public String getgxTv_SdtDetectObjects_error_errorsItem_Message( )
	{
		return gxTv_SdtDetectObjects_error_errorsItem_Message ;
	}

	public void setgxTv_SdtDetectObjects_error_errorsItem_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_errorsItem_Message = value ;
	}

	public String getgxTv_SdtDetectObjects_error_errorsItem_Reason( )
	{
		return gxTv_SdtDetectObjects_error_errorsItem_Reason ;
	}

	public void setgxTv_SdtDetectObjects_error_errorsItem_Reason( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_errorsItem_Reason = value ;
	}

	public String getgxTv_SdtDetectObjects_error_errorsItem_Extendedhelp( )
	{
		return gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp ;
	}

	public void setgxTv_SdtDetectObjects_error_errorsItem_Extendedhelp( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Assigns the fields directly instead of calling the setters, so sdtIsNull stays 1 afterwards.
	 * It flips to 0 only on a later setter call or entitytosdt.
	 */
	public void initialize( )
	{
		gxTv_SdtDetectObjects_error_errorsItem_Domain = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectObjects_error_errorsItem_Message = "" ;
		gxTv_SdtDetectObjects_error_errorsItem_Reason = "" ;
		gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp = "" ;
		sTagName = "" ;
	}

	/**
	 * Returns 1 for a new or reinitialized item and 0 after any setter call or entitytosdt.
	 */
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * Typed wrapper over clone() so callers get this class back without a cast.
	 */
	public SdtDetectObjects_error_errorsItem Clone( )
	{
		return (SdtDetectObjects_error_errorsItem)(clone()) ;
	}

	protected short readOk ;
	protected short nOutParmCount ;
	/**
	 * 1 means no field has been assigned since initialize, and 0 means at least one setter has
	 * run.
	 */
	protected byte sdtIsNull ;
	protected String gxTv_SdtDetectObjects_error_errorsItem_Domain  ;
	protected String gxTv_SdtDetectObjects_error_errorsItem_Message  ;
	protected String gxTv_SdtDetectObjects_error_errorsItem_Reason  ;
	protected String gxTv_SdtDetectObjects_error_errorsItem_Extendedhelp  ;
	/**
	 * Name of the element readxml started on. The loop stops at the first node with this name
	 * whose node type is not 1.
	 */
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;
}
