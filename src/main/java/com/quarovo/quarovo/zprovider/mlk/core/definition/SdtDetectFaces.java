/*
 * Holds a face-detection response made of a collection of result items and one error object, and
 * converts it between an Android entity, XML and JSON. Each conversion handles the two members
 * itself and passes every nested item, or the error, to that object's own method of the same kind.
 * Member getters create missing members on demand and clear sdtIsNull, while initialize sets it
 * back to 1. readxml keeps its progress in instance fields, so two overlapping calls on one
 * instance would share that state.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

@SuppressWarnings({"unchecked","rawtypes"})
public final  class SdtDetectFaces extends GXXMLSerializable implements java.lang.Cloneable, java.io.Serializable
{
	// Private and static, so all instances share it. Nothing in this class adds entries, so
	// getJsonMap returns null for any key.
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDetectFaces( )
	{
		this( new ModelContext(SdtDetectFaces.class ));
	}

	public SdtDetectFaces(com.genexus.ModelContext context )
	{
		super( context, "SdtDetectFaces");
	}

	public SdtDetectFaces(int remoteHandle, com.genexus.ModelContext context)
	{
		super( remoteHandle, context, "SdtDetectFaces");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	// Always sets both "result" and "error" on the entity. A null collection becomes an empty
	// list, and a null error becomes a new, unfilled error entity. Each item entity is created
	// with the parent entity and the target list, filled by the item's own sdttoentity, then
	// appended in collection order.
	public void sdttoentity( com.artech.base.services.IEntity entity )
	{
		com.artech.base.services.IEntityList gxTv_SdtDetectFaces_Result_aux = (com.artech.base.services.IEntityList)com.artech.base.services.AndroidContext.ApplicationContext.createEntityList();
		if (gxTv_SdtDetectFaces_Result != null)
		{
			for (int i=0;i < gxTv_SdtDetectFaces_Result.size(); i++ )
			{
				SdtDetectFaces_resultItem gxTv_SdtDetectFaces_Result_item = gxTv_SdtDetectFaces_Result.elementAt(i);
				com.artech.base.services.IEntity gxTv_SdtDetectFaces_Result_item_aux = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.resultItem", entity, gxTv_SdtDetectFaces_Result_aux);
				gxTv_SdtDetectFaces_Result_item.sdttoentity(gxTv_SdtDetectFaces_Result_item_aux);
				gxTv_SdtDetectFaces_Result_aux.add(gxTv_SdtDetectFaces_Result_item_aux);
			}
		}
		entity.setProperty("result", (com.artech.base.services.IEntityList)gxTv_SdtDetectFaces_Result_aux);
		com.artech.base.services.IEntity gxTv_SdtDetectFaces_Error_aux = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectFaces.error", entity);
		if (gxTv_SdtDetectFaces_Error != null)
		{
			gxTv_SdtDetectFaces_Error.sdttoentity(gxTv_SdtDetectFaces_Error_aux);
		}
		entity.setProperty("error", (com.artech.base.services.IEntity)gxTv_SdtDetectFaces_Error_aux);
	}

	// Items from "result" are appended to the current collection, which the getter creates if
	// needed, so converting the same entity twice doubles the list: two items become four. A
	// missing "error" property leaves the current error untouched. A present one fills the
	// existing error, or a new one sharing this object's remoteHandle and context.
	public void entitytosdt( com.artech.base.services.IEntity entity )
	{
		java.util.List<com.artech.base.services.IEntity> gxTv_SdtDetectFaces_Result_aux = (java.util.List<com.artech.base.services.IEntity>)entity.getProperty("result");
		if ( (gxTv_SdtDetectFaces_Result_aux != null) )
		{
			gxTv_SdtDetectFaces_Result = getgxTv_SdtDetectFaces_Result();
			for(com.artech.base.services.IEntity gxTv_SdtDetectFaces_Result_item_aux : gxTv_SdtDetectFaces_Result_aux)
			{
				SdtDetectFaces_resultItem gxTv_SdtDetectFaces_Result_new = new SdtDetectFaces_resultItem();
				gxTv_SdtDetectFaces_Result_new.entitytosdt(gxTv_SdtDetectFaces_Result_item_aux);
				gxTv_SdtDetectFaces_Result.add((SdtDetectFaces_resultItem)gxTv_SdtDetectFaces_Result_new);
			}
		}
		com.artech.base.services.IEntity gxTv_SdtDetectFaces_Error_aux = (com.artech.base.services.IEntity)entity.getProperty("error");
		if (gxTv_SdtDetectFaces_Error_aux != null)
		{
			if (gxTv_SdtDetectFaces_Error == null)
			{
				gxTv_SdtDetectFaces_Error = new SdtDetectFaces_error(remoteHandle, context);
			}
			gxTv_SdtDetectFaces_Error.entitytosdt(gxTv_SdtDetectFaces_Error_aux);
		}
	}

	// Reads child elements until a read fails or the reader is back at a node that has the opening
	// tag's name and is not of node type 1. When a pass fails, it appends the tag name and the raw
	// XML to context.globals.sSOAPErrMsg and returns the negated pass count, for example -2 on the
	// second pass. A simple element returns 1 without reading anything.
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
				if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
				{
					if ( gxTv_SdtDetectFaces_Result == null )
					{
						gxTv_SdtDetectFaces_Result = new GXBaseCollection<SdtDetectFaces_resultItem>(SdtDetectFaces_resultItem.class, "DetectFaces.resultItem", "QuaroVo", remoteHandle);
					}
					// For a simple result element, the collection is still created but stays
					// empty.
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtDetectFaces_Result.readxmlcollection(oReader, "result", "resultItem");
					}
					readElement = true ;
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					// Advances past the closing tag only when readxmlcollection left the reader on
					// it, so the next test starts at the following sibling.
					if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
					{
						GXSoapError = oReader.read();
					}
				}
				// Tested in the same pass as "result", so a result followed directly by an error
				// is consumed in one iteration and adds only 1 to nOutParmCount.
				if ( GXutil.strcmp2(oReader.getLocalName(), "error") )
				{
					if ( gxTv_SdtDetectFaces_Error == null )
					{
						gxTv_SdtDetectFaces_Error = new SdtDetectFaces_error(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtDetectFaces_Error.readxml(oReader, "error");
					readElement = true ;
					if ( (GXSoapError>0) )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}
				// An element matched by neither branch is skipped with a single read and counts as
				// successful.
				if (!readElement)
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				// formatError is reset at the start of this method and set nowhere in it, so here
				// only readOk leads into the error path.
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

	public void writexml(XMLWriter oWriter ,String sName ,String sNameSpace ,boolean sIncludeState )
	{
		// An empty name or namespace falls back to "DetectFaces" and "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectFaces";
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		String sXmlns = sNameSpace;
		// A 10-character "[*:nosend]" prefix suppresses the xmlns attribute. The rest becomes the
		// effective namespace, for example "[*:nosend]QuaroVo" gives "QuaroVo".
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sXmlns = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		// A null member is left out of the XML entirely. Children get "[*:nosend]QuaroVo" when
		// this element is already in QuaroVo, so they do not repeat the xmlns attribute, and plain
		// "QuaroVo" otherwise. For example, sNameSpace "[*:nosend]QuaroVo" gives sXmlns "QuaroVo",
		// so result gets no xmlns.
		if (gxTv_SdtDetectFaces_Result != null)
		{
			String sNameSpace1 = "QuaroVo";
			if ( GXutil.strcmp(sXmlns, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo";
			}
			gxTv_SdtDetectFaces_Result.writexmlcollection(oWriter, "result", sNameSpace1, "resultItem", sNameSpace1);
		}
		if (gxTv_SdtDetectFaces_Error != null)
		{
			String sNameSpace2 = "QuaroVo";
			if ( GXutil.strcmp(sXmlns, "QuaroVo") == 0 )
			{
				sNameSpace2 = "[*:nosend]QuaroVo";
			}
			gxTv_SdtDetectFaces_Error.writexml(oWriter, "error", sNameSpace2);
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

	// Unlike writexml, this creates an empty collection and an empty error when they are null. The
	// JSON therefore always has both keys, and the object keeps those new members afterwards.
	public  void tojson( boolean includeState, boolean includeNonInitialized)
	{
		if ( ( gxTv_SdtDetectFaces_Result == null ) )
		{
			gxTv_SdtDetectFaces_Result = new GXBaseCollection<SdtDetectFaces_resultItem>(SdtDetectFaces_resultItem.class, "DetectFaces.resultItem", "QuaroVo", remoteHandle);
		}
		if (gxTv_SdtDetectFaces_Result != null)
		{
			AddObjectProperty("result", gxTv_SdtDetectFaces_Result, false, false);
		}
		if ( ( gxTv_SdtDetectFaces_Error == null ) )
		{
			gxTv_SdtDetectFaces_Error = new SdtDetectFaces_error(remoteHandle, context);
		}
		if (gxTv_SdtDetectFaces_Error != null)
		{
			AddObjectProperty("error", gxTv_SdtDetectFaces_Error, false, false);
		}
		return  ;
	}

	// Reading through this getter counts as use: it creates an empty collection on demand and
	// marks the object non-null even if nothing is added.
	public GXBaseCollection<SdtDetectFaces_resultItem> getgxTv_SdtDetectFaces_Result( )
	{
		if ( ( gxTv_SdtDetectFaces_Result == null ) )
		{
			gxTv_SdtDetectFaces_Result = new GXBaseCollection<SdtDetectFaces_resultItem>(SdtDetectFaces_resultItem.class, "DetectFaces.resultItem", "QuaroVo", remoteHandle);
		}
		sdtIsNull = (byte)(0);
		return gxTv_SdtDetectFaces_Result ;
	}

	public void setgxTv_SdtDetectFaces_Result( GXBaseCollection<SdtDetectFaces_resultItem> value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_Result = value;
	}

	// Drops only the member; sdtIsNull keeps its current value.
	public void setgxTv_SdtDetectFaces_Result_SetNull( )
	{
		gxTv_SdtDetectFaces_Result = null;
	}

	public boolean getgxTv_SdtDetectFaces_Result_IsNull( )
	{
		if (gxTv_SdtDetectFaces_Result == null)
		{
			return true ;
		}
		return false ;
	}

	public SdtDetectFaces_error getgxTv_SdtDetectFaces_Error( )
	{
		if ( ( gxTv_SdtDetectFaces_Error == null ) )
		{
			gxTv_SdtDetectFaces_Error = new SdtDetectFaces_error(remoteHandle, context);
		}
		sdtIsNull = (byte)(0);
		return gxTv_SdtDetectFaces_Error ;
	}

	public void setgxTv_SdtDetectFaces_Error( SdtDetectFaces_error value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDetectFaces_Error = value;
	}

	public void setgxTv_SdtDetectFaces_Error_SetNull( )
	{
		gxTv_SdtDetectFaces_Error = null;
	}

	public boolean getgxTv_SdtDetectFaces_Error_IsNull( )
	{
		if (gxTv_SdtDetectFaces_Error == null)
		{
			return true ;
		}
		return false ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	// Marks the object null again but leaves the result and error members as they are.
	public void initialize( )
	{
		sdtIsNull = (byte)(1);
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces Clone( )
	{
		return (SdtDetectFaces)(clone()) ;
	}

	// Set to 1 by initialize and to 0 once any member getter or setter runs; isNull returns it
	// unchanged.
	protected byte sdtIsNull;
	// Scratch state of readxml: the number of passes, whether the current pass succeeded, and the
	// opening tag name the loop waits for.
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected GXBaseCollection<SdtDetectFaces_resultItem> gxTv_SdtDetectFaces_Result=null ;
	protected SdtDetectFaces_error gxTv_SdtDetectFaces_Error=null ;
}
