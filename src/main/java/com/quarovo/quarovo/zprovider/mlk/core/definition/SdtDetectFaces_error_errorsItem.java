/*
 * Holds one error entry as four strings and copies them between an IEntity, XML and JSON under the
 * lowercase names domain, message, reason and extendedHelp. The entity copy trims each value on
 * the way out and goes through the setters on the way in. readxml assigns the fields directly,
 * while writexml and tojson always emit all four. Every setter clears sdtIsNull, so isNull reports
 * 1 only until a value is assigned through a setter.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

/**
 * One entry of the errors list, holding domain, message, reason and extendedHelp, copied to and
 * from IEntity, XML and JSON.
 */
public final  class SdtDetectFaces_error_errorsItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Filled only by the empty map in the static block, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper;
	public SdtDetectFaces_error_errorsItem( )
	{
		// Builds a fresh ModelContext keyed to this class, for callers without one.
		this(new ModelContext( SdtDetectFaces_error_errorsItem.class ));
	}

	public SdtDetectFaces_error_errorsItem( ModelContext context )
	{
		super( context , "SdtDetectFaces_error_errorsItem");
	}

	public SdtDetectFaces_error_errorsItem( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "SdtDetectFaces_error_errorsItem");
	}

	@Override public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

 public void sdttoentity( IEntity GXEn )
	{
		// Values are trimmed before reaching the entity, so leading and trailing blanks do not
		// survive an entity round trip.
		GXEn.setProperty("domain", GXutil.trim( gxTv_SdtDetectFaces_error_errorsItem_Domain));
		GXEn.setProperty("message", GXutil.trim( gxTv_SdtDetectFaces_error_errorsItem_Message));
		GXEn.setProperty("reason", GXutil.trim( gxTv_SdtDetectFaces_error_errorsItem_Reason));
		GXEn.setProperty("extendedHelp", GXutil.trim( gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp));
	}

	public void entitytosdt( IEntity GXE )
	{
		// Each setter clears sdtIsNull even when the property is empty, so isNull returns 0 after
		// this call.
		setgxTv_SdtDetectFaces_error_errorsItem_Domain(GXE.optStringProperty("domain"));
		setgxTv_SdtDetectFaces_error_errorsItem_Message(GXE.optStringProperty("message"));
		setgxTv_SdtDetectFaces_error_errorsItem_Reason(GXE.optStringProperty("reason"));
		setgxTv_SdtDetectFaces_error_errorsItem_Extendedhelp(GXE.optStringProperty("extendedHelp"));
	}

	/**
	 * Walks the children of the current element. It returns 1 for a simple element, the last
	 * positive read result when the closing node is reached, or minus the pass count on the first
	 * failed pass.
	 */
	@Override public short readxml( com.genexus.xml.XMLReader oReader ,  String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read( ) ;
			nOutParmCount = 0 ;
			// The loop continues while the node name differs from the opening tag or the node type
			// is 1, and stops when a read returns zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// The four checks are separate ifs, so consecutive known elements such as domain
				// then message can be consumed in a single pass.
				if ( GXutil.strcmp2( oReader.getLocalName(), "domain") )
				{
					// Direct assignment bypasses the setter, so reading XML leaves sdtIsNull
					// unchanged.
					gxTv_SdtDetectFaces_error_errorsItem_Domain = oReader.getValue() ;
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
					gxTv_SdtDetectFaces_error_errorsItem_Message = oReader.getValue() ;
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
					gxTv_SdtDetectFaces_error_errorsItem_Reason = oReader.getValue() ;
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
					gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				// An element with none of the four names is skipped and still counts as read.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// On a failed pass, the tag name and raw XML are appended to the shared SOAP error
				// text, and the result becomes minus the pass count (for example, -2 on the second
				// pass), which also ends the loop.
				if ( ( readOk == 0 ) || formatError )
				{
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
		// An empty name falls back to DetectFaces.error.errorsItem.
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "DetectFaces.error.errorsItem" : sName );
		// A namespace that starts with the 10-character [*:nosend] marker writes no xmlns and is
		// cut to what follows, so [*:nosend]QuaroVo becomes QuaroVo.
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		// Values are written as stored, without the trimming sdttoentity applies.
		oWriter.writeElement("domain", gxTv_SdtDetectFaces_error_errorsItem_Domain);
		// After each child, an xmlns attribute of QuaroVo is written whenever the effective
		// namespace is something else.
		String newNamespace = "QuaroVo";
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("message", gxTv_SdtDetectFaces_error_errorsItem_Message);
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("reason", gxTv_SdtDetectFaces_error_errorsItem_Reason);
		if ( GXutil.strcmp(sNamespace, newNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", newNamespace);
		}
		oWriter.writeElement("extendedHelp", gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp);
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
	 * All four fields are always added; the two flags do not affect the output.
	 */
	@Override public void tojson( boolean includeState ,  boolean includeNonInitialized )
	{
		AddObjectProperty("domain", gxTv_SdtDetectFaces_error_errorsItem_Domain, false,false);
		AddObjectProperty("message", gxTv_SdtDetectFaces_error_errorsItem_Message, false,false);
		AddObjectProperty("reason", gxTv_SdtDetectFaces_error_errorsItem_Reason, false,false);
		AddObjectProperty("extendedHelp", gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp, false,false);
		return  ;
	}

	public String getgxTv_SdtDetectFaces_error_errorsItem_Domain( )
	{
		return gxTv_SdtDetectFaces_error_errorsItem_Domain ;
	}

	/**
	 * Each setter marks the item as holding data by clearing sdtIsNull.
	 */
	public void setgxTv_SdtDetectFaces_error_errorsItem_Domain( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_error_errorsItem_Domain = value ;
		return  ;
	}

	public String getgxTv_SdtDetectFaces_error_errorsItem_Message( )
	{
		return gxTv_SdtDetectFaces_error_errorsItem_Message ;
	}

	public void setgxTv_SdtDetectFaces_error_errorsItem_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_error_errorsItem_Message = value ;
		return  ;
	}

	public String getgxTv_SdtDetectFaces_error_errorsItem_Reason( )
	{
		return gxTv_SdtDetectFaces_error_errorsItem_Reason ;
	}

	public void setgxTv_SdtDetectFaces_error_errorsItem_Reason( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_error_errorsItem_Reason = value ;
		return  ;
	}

	public String getgxTv_SdtDetectFaces_error_errorsItem_Extendedhelp( )
	{
		return gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp ;
	}

	public void setgxTv_SdtDetectFaces_error_errorsItem_Extendedhelp( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp = value ;
		return  ;
	}

	/**
	 * The argument is ignored; this just runs the no-argument reset.
	 */
	public void initialize( int tkt )
	{
		initialize( ) ;
	}

	/**
	 * Clears all four fields and marks the item null until a setter runs.
	 */
	@Override public void initialize( )
	{
		gxTv_SdtDetectFaces_error_errorsItem_Domain = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectFaces_error_errorsItem_Message = "" ;
		gxTv_SdtDetectFaces_error_errorsItem_Reason = "" ;
		gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp = "" ;
		sTagName = "" ;
		return  ;
	}

	@Override public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces_error_errorsItem Clone( )
	{
		return (SdtDetectFaces_error_errorsItem)(clone()) ;
	}

	/**
	 * Holds 1 after initialize and 0 once any setter runs; readxml never changes it.
	 */
	protected byte sdtIsNull ;
	/**
	 * nOutParmCount, readOk, readElement and formatError are scratch state for readxml, covering
	 * the pass count used in the error code and the outcome of the current pass.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected String gxTv_SdtDetectFaces_error_errorsItem_Domain ;
	protected String gxTv_SdtDetectFaces_error_errorsItem_Message ;
	protected String gxTv_SdtDetectFaces_error_errorsItem_Reason ;
	protected String gxTv_SdtDetectFaces_error_errorsItem_Extendedhelp ;
	protected boolean readElement ;
	protected boolean formatError ;
	/**
	 * Creates the map that getJsonMap reads; no entries are added to it.
	 */
	static
	{
		mapper= new HashMap();
	}
}
