/*
 * Holds one item of an error list, four strings named domain, message, reason and extendedHelp,
 * and converts it between app entities, XML, JSON and typed getters and setters.
 * SdtTranslateText_error builds one of these for each entity in its errors list and calls
 * sdttoentity and entitytosdt on it. Every setter clears sdtIsNull, and initialize sets it back to
 * 1 with all strings empty, so isNull reports whether any field was assigned since the last reset.
 * It has no nested collection, so each conversion is a flat pass over the four fields.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final  class SdtTranslateText_error_errorsItem extends GXXMLSerializable implements Cloneable, Serializable
{
	public SdtTranslateText_error_errorsItem( )
	{
		// Creates its own ModelContext for this class; the parent record uses this constructor
		// when it turns entities into items.
		this( new ModelContext(SdtTranslateText_error_errorsItem.class ));
	}

	public SdtTranslateText_error_errorsItem( ModelContext context )
	{
		super( context, "SdtTranslateText_error_errorsItem");
	}
	public SdtTranslateText_error_errorsItem( int remoteHandle ,
							 ModelContext context )
	{
		super( remoteHandle, context, "SdtTranslateText_error_errorsItem");
	}

	public String getJsonMap( String value )
	{
		 // mapper is private and never filled in this class, so every key maps to null.
		 return (String)mapper.get(value);
	}

	public void sdttoentity( IEntity entity )
	{
		// Each string is trimmed on the way out, so " x " becomes "x". entitytosdt does not trim
		// on the way back.
		entity.setProperty("domain", GXutil.trim( gxTv_SdtTranslateText_error_errorsItem_Domain));
		entity.setProperty("message", GXutil.trim( gxTv_SdtTranslateText_error_errorsItem_Message));
		entity.setProperty("reason", GXutil.trim( gxTv_SdtTranslateText_error_errorsItem_Reason));
		entity.setProperty("extendedHelp", GXutil.trim( gxTv_SdtTranslateText_error_errorsItem_Extendedhelp));
	}

	public void entitytosdt( IEntity entity )
	{
		// Each setter clears sdtIsNull, so even an entity lacking all four keys leaves the item
		// marked non-null with whatever optStringProperty yields.
		setgxTv_SdtTranslateText_error_errorsItem_Domain(entity.optStringProperty("domain"));
		setgxTv_SdtTranslateText_error_errorsItem_Message(entity.optStringProperty("message"));
		setgxTv_SdtTranslateText_error_errorsItem_Reason(entity.optStringProperty("reason"));
		setgxTv_SdtTranslateText_error_errorsItem_Extendedhelp(entity.optStringProperty("extendedHelp"));
	}

	public short readxml( XMLReader oReader ,
						String sName )
	{

		this.formatError = false;
		sTagName = oReader.getName();
		// A self-closing item has no children, so 1 is returned and all fields keep their previous
		// values.
		if( oReader.getIsSimple() == 0 )
		{
			short nRead = oReader.read();
			nOutParmCount = 0;
			// The loop ends on the node that repeats the opening tag's name with a node type other
			// than 1, or once nRead is zero or negative.
			while ( ((GXutil.strcmp(oReader.getName(), sTagName) != 0) || (oReader.getNodeType() == 1)) && nRead > 0 )
			{
				readOk = 0;
				this.readElement = false;

				// These are independent ifs rather than else-ifs. After one field reads the next
				// node, the later checks see that new node, so domain, message, reason and
				// extendedHelp in that order can all be taken in one pass.
				if ( GXutil.strcmp2(oReader.getLocalName(), "domain") )

				{
					gxTv_SdtTranslateText_error_errorsItem_Domain = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				if ( GXutil.strcmp2(oReader.getLocalName(), "message") )

				{
					gxTv_SdtTranslateText_error_errorsItem_Message = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				if ( GXutil.strcmp2(oReader.getLocalName(), "reason") )

				{
					gxTv_SdtTranslateText_error_errorsItem_Reason = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				if ( GXutil.strcmp2(oReader.getLocalName(), "extendedHelp") )

				{
					gxTv_SdtTranslateText_error_errorsItem_Extendedhelp = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				// A child that matches none of the four names counts as read and is skipped by one
				// node.
				if (! this.readElement )
				{
					readOk = 1;
					nRead = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1);
				// Failure turns nRead into minus the pass count, for example -2 on the second
				// pass. This ends the loop and becomes the method's result.
				if ( ((readOk == 0) || (this.formatError)) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName+ GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					nRead = (short)(nOutParmCount*-1);
				}

			}
			return nRead ;
		}
		else
		{
			return 1 ;
		}
	}

	public void writexml( XMLWriter oWriter ,
						  String sName ,
						  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( XMLWriter oWriter ,
						  String sName ,
						  String sNamespace,
						  boolean sIncludeState )
	{

		// An empty name writes the element as "TranslateText.error.errorsItem".
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "TranslateText.error.errorsItem" : sName );

		String sNameSpace1;
		// A namespace that starts with the 10-character marker "[*:nosend]" suppresses the xmlns
		// attribute. The marker is stripped, so "[*:nosend]QuaroVo" becomes "QuaroVo" for the
		// comparisons below.
		boolean isNoSend = ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]")==0 );
		if (!isNoSend)
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right(sNamespace, GXutil.len(sNamespace)-10);
		}
		oWriter.writeElement("domain", gxTv_SdtTranslateText_error_errorsItem_Domain);

		sNameSpace1="QuaroVo";
		// The QuaroVo xmlns attribute is written only when the effective parent namespace
		// differs from it.
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtTranslateText_error_errorsItem_Message);

		sNameSpace1="QuaroVo";
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("reason", gxTv_SdtTranslateText_error_errorsItem_Reason);

		sNameSpace1="QuaroVo";
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("extendedHelp", gxTv_SdtTranslateText_error_errorsItem_Extendedhelp);

		sNameSpace1="QuaroVo";
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeEndElement();

	}

	@Override
	public void tojson( )
	{
		tojson( true );
	}

	@Override
	public void tojson( boolean includeState )
	{
		tojson( includeState, true);
	}

	@Override
	public void tojson( boolean includeState, boolean includeNonInitialized )
	{
		// All four keys are passed to AddObjectProperty on every call, with no null check, unlike
		// the parent's errors key.
		AddObjectProperty("domain", gxTv_SdtTranslateText_error_errorsItem_Domain, false,false);
		AddObjectProperty("message", gxTv_SdtTranslateText_error_errorsItem_Message, false,false);
		AddObjectProperty("reason", gxTv_SdtTranslateText_error_errorsItem_Reason, false,false);
		AddObjectProperty("extendedHelp", gxTv_SdtTranslateText_error_errorsItem_Extendedhelp, false,false);
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_errorsItem_Domain( )
	{
		return gxTv_SdtTranslateText_error_errorsItem_Domain ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_errorsItem_Domain( String value )
	{
		// Any setter, even one given an empty or null value, marks the item non-null.
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_errorsItem_Domain = value;
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_errorsItem_Message( )
	{
		return gxTv_SdtTranslateText_error_errorsItem_Message ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_errorsItem_Message( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_errorsItem_Message = value;
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_errorsItem_Reason( )
	{
		return gxTv_SdtTranslateText_error_errorsItem_Reason ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_errorsItem_Reason( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_errorsItem_Reason = value;
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_errorsItem_Extendedhelp( )
	{
		return gxTv_SdtTranslateText_error_errorsItem_Extendedhelp ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_errorsItem_Extendedhelp( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_errorsItem_Extendedhelp = value;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		// Resets all four strings to empty and marks the item null. sTagName is cleared for the
		// next readxml.
		gxTv_SdtTranslateText_error_errorsItem_Domain = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtTranslateText_error_errorsItem_Message = "";

		gxTv_SdtTranslateText_error_errorsItem_Reason = "";

		gxTv_SdtTranslateText_error_errorsItem_Extendedhelp = "";

		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtTranslateText_error_errorsItem Clone()
	{
		return (SdtTranslateText_error_errorsItem)(clone());
	}


	/**
	 * 1 in the reset state left by initialize, and 0 once any setter has run.
	 */
	protected byte sdtIsNull  ;
	/**
	 * readOk, nOutParmCount, sTagName, readElement and formatError are the per-call parse state of
	 * readxml.
	 */
	protected short readOk  ;
	protected short nOutParmCount  ;
	protected String gxTv_SdtTranslateText_error_errorsItem_Message  ;
	protected String gxTv_SdtTranslateText_error_errorsItem_Extendedhelp  ;
	protected String gxTv_SdtTranslateText_error_errorsItem_Reason  ;
	protected String gxTv_SdtTranslateText_error_errorsItem_Domain  ;
	protected String sTagName  ;
	protected boolean readElement  ;
	protected boolean formatError  ;
	private static HashMap mapper  = new HashMap();
}
