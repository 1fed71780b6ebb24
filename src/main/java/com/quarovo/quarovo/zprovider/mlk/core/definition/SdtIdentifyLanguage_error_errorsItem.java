/*
 * Holds one entry of an IdentifyLanguage error list (domain, message, reason and extendedHelp
 * strings) and converts it to and from an IEntity, XML and JSON. The parent error record calls
 * entitytosdt, sdttoentity, readxml and writexml once for each entry it holds. sdtIsNull is 1
 * after initialize and becomes 0 once any setter runs. readxml keeps its parse progress in
 * instance fields, so one instance should parse one element at a time.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtIdentifyLanguage_error_errorsItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Created empty by the static initializer; getJsonMap returns null for any name without an
	 * entry.
	 */
	private static HashMap mapper;
	public SdtIdentifyLanguage_error_errorsItem( )
	{
		this(new ModelContext( SdtIdentifyLanguage_error_errorsItem.class ));
	}

	public SdtIdentifyLanguage_error_errorsItem( ModelContext context )
	{
		super( context , "SdtIdentifyLanguage_error_errorsItem");
	}

	public SdtIdentifyLanguage_error_errorsItem( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "SdtIdentifyLanguage_error_errorsItem");
	}

	@Override public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

 /**
  * All four strings are written trimmed, so leading and trailing blanks are lost on the way to the
  * entity.
  */
 public void sdttoentity( IEntity GXEn )
	{
		GXEn.setProperty("domain", GXutil.trim( gxTv_SdtIdentifyLanguage_error_errorsItem_Domain));
		GXEn.setProperty("message", GXutil.trim( gxTv_SdtIdentifyLanguage_error_errorsItem_Message));
		GXEn.setProperty("reason", GXutil.trim( gxTv_SdtIdentifyLanguage_error_errorsItem_Reason));
		GXEn.setProperty("extendedHelp", GXutil.trim( gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp));
	}

	/**
	 * Every setter runs, so sdtIsNull becomes 0 even when the entity holds none of these names.
	 */
	public void entitytosdt( IEntity GXE )
	{
		setgxTv_SdtIdentifyLanguage_error_errorsItem_Domain(GXE.optStringProperty("domain"));
		setgxTv_SdtIdentifyLanguage_error_errorsItem_Message(GXE.optStringProperty("message"));
		setgxTv_SdtIdentifyLanguage_error_errorsItem_Reason(GXE.optStringProperty("reason"));
		setgxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp(GXE.optStringProperty("extendedHelp"));
	}

	/**
	 * Returns a positive value on success, or minus the count of elements handled when one fails,
	 * e.g. -4 if the fourth element fails; a negative value ends the loop.
	 */
	@Override public short readxml( com.genexus.xml.XMLReader oReader ,  String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName() ;
		// An empty element reads nothing and returns 1, leaving all fields as they were.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read( ) ;
			nOutParmCount = 0 ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// The checks are separate ifs, so consecutive siblings in the order domain,
				// message, reason, extendedHelp can all be consumed in one pass of the loop.
				if ( GXutil.strcmp2( oReader.getLocalName(), "domain") )
				{
					gxTv_SdtIdentifyLanguage_error_errorsItem_Domain = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "message") )
				{
					gxTv_SdtIdentifyLanguage_error_errorsItem_Message = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "reason") )
				{
					gxTv_SdtIdentifyLanguage_error_errorsItem_Reason = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "extendedHelp") )
				{
					gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				// Unknown elements are skipped one node at a time and counted as read
				// successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					// Appends to the shared sSOAPErrMsg, so messages from several failures
					// accumulate there.
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
		}
		return GXSoapError ;
	}

	@Override public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	@Override public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace ,  boolean sIncludeState )
	{
		// An empty sName falls back to the element name "IdentifyLanguage.error.errorsItem".
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "IdentifyLanguage.error.errorsItem" : sName );
		// A namespace beginning with the 10-character "[*:nosend]" writes no xmlns and is cut to
		// the remainder, e.g. "[*:nosend]QuaroVo" becomes "QuaroVo".
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("domain", gxTv_SdtIdentifyLanguage_error_errorsItem_Domain);
		String newNamespace = "QuaroVo";
		// xmlns is added only when the effective namespace differs from "QuaroVo".
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("message", gxTv_SdtIdentifyLanguage_error_errorsItem_Message);
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("reason", gxTv_SdtIdentifyLanguage_error_errorsItem_Reason);
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("extendedHelp", gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp);
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeEndElement();
		return  ;
	}

	@Override public void tojson( )
	{
		tojson( true) ;
	}

	@Override public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	/**
	 * All four strings are always added, even when they are empty.
	 */
	@Override public void tojson( boolean includeState ,  boolean includeNonInitialized )
	{
		AddObjectProperty("domain", gxTv_SdtIdentifyLanguage_error_errorsItem_Domain, false,false);
		AddObjectProperty("message", gxTv_SdtIdentifyLanguage_error_errorsItem_Message, false,false);
		AddObjectProperty("reason", gxTv_SdtIdentifyLanguage_error_errorsItem_Reason, false,false);
		AddObjectProperty("extendedHelp", gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp, false,false);
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_errorsItem_Domain( )
	{
		return gxTv_SdtIdentifyLanguage_error_errorsItem_Domain ;
	}

	/**
	 * Every setter, including one given an empty string, clears sdtIsNull.
	 */
	public void setgxTv_SdtIdentifyLanguage_error_errorsItem_Domain( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Domain = value ;
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_errorsItem_Message( )
	{
		return gxTv_SdtIdentifyLanguage_error_errorsItem_Message ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_errorsItem_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Message = value ;
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_errorsItem_Reason( )
	{
		return gxTv_SdtIdentifyLanguage_error_errorsItem_Reason ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_errorsItem_Reason( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Reason = value ;
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp( )
	{
		return gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp = value ;
		return  ;
	}

	public void initialize( int tkt )
	{
		initialize( ) ;
	}

	/**
	 * Sets every string to "" and marks the entry as having no value, which isNull then reports as
	 * 1.
	 */
	@Override public void initialize( )
	{
		gxTv_SdtIdentifyLanguage_error_errorsItem_Domain = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Message = "" ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Reason = "" ;
		gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp = "" ;
		sTagName = "" ;
		return  ;
	}

	@Override public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtIdentifyLanguage_error_errorsItem Clone( )
	{
		return (SdtIdentifyLanguage_error_errorsItem)(clone()) ;
	}

	/**
	 * 1 after initialize, 0 after any setter; returned by isNull.
	 */
	protected byte sdtIsNull ;
	/**
	 * Number of elements handled in readxml; a failure returns its negation.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected String gxTv_SdtIdentifyLanguage_error_errorsItem_Domain ;
	protected String gxTv_SdtIdentifyLanguage_error_errorsItem_Message ;
	protected String gxTv_SdtIdentifyLanguage_error_errorsItem_Reason ;
	protected String gxTv_SdtIdentifyLanguage_error_errorsItem_Extendedhelp ;
	protected boolean readElement ;
	protected boolean formatError ;
	static
	{
		mapper= new HashMap();
	}
}
