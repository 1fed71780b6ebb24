/*
 * Holds the error part of a face-detection response, made of code, message and status strings plus
 * a collection of error items, and converts it between an Android entity, XML and JSON. Each error
 * item is converted by its own method of the same kind. Unlike the enclosing response, tojson
 * leaves out a null item collection instead of creating one. The collection also has a separate
 * Errors_N marker, set to 1 by initialize and SetNull and to 0 by its getter and setter. Setting
 * any member clears sdtIsNull.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

@SuppressWarnings({"unchecked","rawtypes"})
public final  class SdtDetectFaces_error extends GXXMLSerializable implements java.lang.Cloneable, java.io.Serializable
{
	// Private and static, so all instances share it. Nothing in this class adds entries, so
	// getJsonMap returns null for any key.
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDetectFaces_error( )
	{
		this( new ModelContext(SdtDetectFaces_error.class ));
	}

	public SdtDetectFaces_error(com.genexus.ModelContext context )
	{
		super( context, "SdtDetectFaces_error");
	}

	public SdtDetectFaces_error(int remoteHandle, com.genexus.ModelContext context)
	{
		super( remoteHandle, context, "SdtDetectFaces_error");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	// The three strings are trimmed with GXutil.trim before they are stored, so " 404 " becomes
	// "404". "errors" is always set, as an empty list when the collection is null, and each item
	// entity is created under this entity and that list.
	public void sdttoentity( com.artech.base.services.IEntity entity )
	{
		entity.setProperty("code", (String)(GXutil.trim( gxTv_SdtDetectFaces_error_Code)));
		entity.setProperty("message", (String)(GXutil.trim( gxTv_SdtDetectFaces_error_Message)));
		entity.setProperty("status", (String)(GXutil.trim( gxTv_SdtDetectFaces_error_Status)));
		com.artech.base.services.IEntityList gxTv_SdtDetectFaces_error_Errors_aux = (com.artech.base.services.IEntityList)com.artech.base.services.AndroidContext.ApplicationContext.createEntityList();
		if (gxTv_SdtDetectFaces_error_Errors != null)
		{
			for (int i=0;i < gxTv_SdtDetectFaces_error_Errors.size(); i++ )
			{
				SdtDetectFaces_error_errorsItem gxTv_SdtDetectFaces_error_Errors_item = gxTv_SdtDetectFaces_error_Errors.elementAt(i);
				com.artech.base.services.IEntity gxTv_SdtDetectFaces_error_Errors_item_aux = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.error.errorsItem", entity, gxTv_SdtDetectFaces_error_Errors_aux);
				gxTv_SdtDetectFaces_error_Errors_item.sdttoentity(gxTv_SdtDetectFaces_error_Errors_item_aux);
				gxTv_SdtDetectFaces_error_Errors_aux.add(gxTv_SdtDetectFaces_error_Errors_item_aux);
			}
		}
		entity.setProperty("errors", (com.artech.base.services.IEntityList)gxTv_SdtDetectFaces_error_Errors_aux);
	}

	// Each string goes through its setter, so sdtIsNull becomes 0 as soon as this runs. Items from
	// "errors" are appended to the current collection, created by its getter if needed, which also
	// sets Errors_N to 0. Without an "errors" property the collection is left as it was.
	public void entitytosdt( com.artech.base.services.IEntity entity )
	{
		setgxTv_SdtDetectFaces_error_Code(entity.optStringProperty("code"));
		setgxTv_SdtDetectFaces_error_Message(entity.optStringProperty("message"));
		setgxTv_SdtDetectFaces_error_Status(entity.optStringProperty("status"));
		java.util.List<com.artech.base.services.IEntity> gxTv_SdtDetectFaces_error_Errors_aux = (java.util.List<com.artech.base.services.IEntity>)entity.getProperty("errors");
		if ( (gxTv_SdtDetectFaces_error_Errors_aux != null) )
		{
			gxTv_SdtDetectFaces_error_Errors = getgxTv_SdtDetectFaces_error_Errors();
			for(com.artech.base.services.IEntity gxTv_SdtDetectFaces_error_Errors_item_aux : gxTv_SdtDetectFaces_error_Errors_aux)
			{
				SdtDetectFaces_error_errorsItem gxTv_SdtDetectFaces_error_Errors_new = new SdtDetectFaces_error_errorsItem();
				gxTv_SdtDetectFaces_error_Errors_new.entitytosdt(gxTv_SdtDetectFaces_error_Errors_item_aux);
				gxTv_SdtDetectFaces_error_Errors.add((SdtDetectFaces_error_errorsItem)gxTv_SdtDetectFaces_error_Errors_new);
			}
		}
	}

	// Uses the same loop as the response's readxml. Each pass tests code, message, status and
	// errors in that order, so consecutive elements in that order are consumed in one pass. For
	// example, a code element followed by a message element adds 1 to nOutParmCount, and a failure
	// on the next pass returns -2.
	public short readxml( XMLReader oReader ,String sName )
	{
		short GXSoapError = 1;
		formatError = false ;
		sTagName = oReader.getName();
		if (oReader.getIsSimple() == 0)
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0);
			while ( ((GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( (oReader.getNodeType() == 1)) ) && (GXSoapError > 0) )
			{
				readOk = (short)(0);
				readElement = false ;
				if ( GXutil.strcmp2(oReader.getLocalName(), "code") )
				{
					gxTv_SdtDetectFaces_error_Code = oReader.getValue();
					readElement = true ;
					// GXSoapError here still holds the status of the read that reached this
					// element, so a failed read earlier in the same pass leaves readOk at 0.
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "message") )
				{
					gxTv_SdtDetectFaces_error_Message = oReader.getValue();
					readElement = true ;
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "status") )
				{
					gxTv_SdtDetectFaces_error_Status = oReader.getValue();
					readElement = true ;
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// A simple errors element leaves an empty collection. The final read happens only
				// if readxmlcollection stopped on the closing errors tag.
				if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
				{
					if ( gxTv_SdtDetectFaces_error_Errors == null )
					{
						gxTv_SdtDetectFaces_error_Errors = new GXBaseCollection<SdtDetectFaces_error_errorsItem>(SdtDetectFaces_error_errorsItem.class, "DetectFaces.error.errorsItem", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtDetectFaces_error_Errors.readxmlcollection(oReader, "errors", "errorsItem");
					}
					readElement = true ;
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
					{
						GXSoapError = oReader.read();
					}
				}
				// An element matched by none of the branches above is skipped with one read and
				// still counts as successful.
				if (!readElement)
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				if ( ((readOk == 0) || formatError ))
				{
					context.globals.sSOAPErrMsg = (String)(context.globals.sSOAPErrMsg+"Error reading "+sTagName+GXutil.newLine());
					context.globals.sSOAPErrMsg = (String)(context.globals.sSOAPErrMsg+"Message: "+oReader.readRawXML());
					GXSoapError = (short)(nOutParmCount*-1);
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml(XMLWriter oWriter ,String sName ,String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	// Only the element name gets a default here. An empty namespace does not start with
	// "[*:nosend]", so it is written as an empty xmlns attribute, and the scalar fields below each
	// get xmlns "QuaroVo".
	public void writexml(XMLWriter oWriter ,String sName ,String sNameSpace ,boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectFaces.error";
		}
		oWriter.writeStartElement(sName);
		String sXmlns = sNameSpace;
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sXmlns = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		// Scalar fields are always written, even when empty. When the enclosing namespace is not
		// QuaroVo, each one gets an explicit QuaroVo xmlns.
		oWriter.writeElement("code", gxTv_SdtDetectFaces_error_Code);
		if ( GXutil.strcmp(sXmlns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtDetectFaces_error_Message);
		if ( GXutil.strcmp(sXmlns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("status", gxTv_SdtDetectFaces_error_Status);
		if ( GXutil.strcmp(sXmlns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// Written only when non-null. The items use "[*:nosend]QuaroVo" when this element already
		// sits in QuaroVo, so the xmlns is not repeated.
		if (gxTv_SdtDetectFaces_error_Errors != null)
		{
			String sNameSpace1 = "QuaroVo";
			if ( GXutil.strcmp(sXmlns, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo";
			}
			gxTv_SdtDetectFaces_error_Errors.writexmlcollection(oWriter, "errors", sNameSpace1, "errorsItem", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public  void tojson( )
	{
		tojson( true) ;
	}

	public  void tojson( boolean includeState)
	{
		tojson( includeState, true);
	}

	// The strings are always added, while "errors" appears only when the collection exists.
	// Nothing is created here, unlike the response's tojson.
	public  void tojson( boolean includeState, boolean includeNonInitialized)
	{
		AddObjectProperty("code", gxTv_SdtDetectFaces_error_Code, false, false);
		AddObjectProperty("message", gxTv_SdtDetectFaces_error_Message, false, false);
		AddObjectProperty("status", gxTv_SdtDetectFaces_error_Status, false, false);
		if (gxTv_SdtDetectFaces_error_Errors != null)
		{
			AddObjectProperty("errors", gxTv_SdtDetectFaces_error_Errors, false, false);
		}
		return  ;
	}

	// Returns the field with no default, and the string getters leave sdtIsNull unchanged.
	public String getgxTv_SdtDetectFaces_error_Code( )
	{
		return gxTv_SdtDetectFaces_error_Code ;
	}

	public void setgxTv_SdtDetectFaces_error_Code( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_error_Code = value;
	}

	public String getgxTv_SdtDetectFaces_error_Message( )
	{
		return gxTv_SdtDetectFaces_error_Message ;
	}

	public void setgxTv_SdtDetectFaces_error_Message( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_error_Message = value;
	}

	public String getgxTv_SdtDetectFaces_error_Status( )
	{
		return gxTv_SdtDetectFaces_error_Status ;
	}

	public void setgxTv_SdtDetectFaces_error_Status( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_error_Status = value;
	}

	// Creates an empty collection on demand and marks both the collection and the object as
	// non-null, even if the caller adds nothing.
	public GXBaseCollection<SdtDetectFaces_error_errorsItem> getgxTv_SdtDetectFaces_error_Errors( )
	{
		if ( ( gxTv_SdtDetectFaces_error_Errors == null ) )
		{
			gxTv_SdtDetectFaces_error_Errors = new GXBaseCollection<SdtDetectFaces_error_errorsItem>(SdtDetectFaces_error_errorsItem.class, "DetectFaces.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtDetectFaces_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0);
		return gxTv_SdtDetectFaces_error_Errors ;
	}

	public void setgxTv_SdtDetectFaces_error_Errors( GXBaseCollection<SdtDetectFaces_error_errorsItem> value )
	{
		gxTv_SdtDetectFaces_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_error_Errors = value;
	}

	// Sets Errors_N to 1 and drops the collection, but sdtIsNull keeps its value.
	public void setgxTv_SdtDetectFaces_error_Errors_SetNull( )
	{
		gxTv_SdtDetectFaces_error_Errors_N = (byte)(1);
		gxTv_SdtDetectFaces_error_Errors = null;
	}

	// Tests only the reference, not Errors_N. readxml creates the collection directly without
	// changing Errors_N, so after initialize and a read this returns false while Errors_N is still
	// 1.
	public boolean getgxTv_SdtDetectFaces_error_Errors_IsNull( )
	{
		if (gxTv_SdtDetectFaces_error_Errors == null)
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtDetectFaces_error_Errors_N( )
	{
		return gxTv_SdtDetectFaces_error_Errors_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	// Resets the three strings to empty and both null markers to 1, but leaves the errors
	// collection in place.
	public void initialize( )
	{
		gxTv_SdtDetectFaces_error_Code = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtDetectFaces_error_Message = "";
		gxTv_SdtDetectFaces_error_Status = "";
		gxTv_SdtDetectFaces_error_Errors_N = (byte)(1);
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces_error Clone( )
	{
		return (SdtDetectFaces_error)(clone()) ;
	}

	protected byte sdtIsNull;
	// Set to 1 by initialize or SetNull and to 0 by the Errors getter or setter.
	protected byte gxTv_SdtDetectFaces_error_Errors_N ;
	// Scratch state of readxml, shared by its passes: the pass count, the success of the current
	// pass and the opening tag name.
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected String gxTv_SdtDetectFaces_error_Code ;
	protected String gxTv_SdtDetectFaces_error_Message ;
	protected String gxTv_SdtDetectFaces_error_Status ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected GXBaseCollection<SdtDetectFaces_error_errorsItem> gxTv_SdtDetectFaces_error_Errors=null ;
}
