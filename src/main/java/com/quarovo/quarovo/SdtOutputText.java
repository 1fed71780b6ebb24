/*
 * Holds one result record, a text string, a decimal confidence and an optional collection of
 * SdtOutputText_Item entries, and converts it to and from three outside forms. sdttoentity and
 * entitytosdt copy the fields to and from an IEntity, and each item is delegated to
 * SdtOutputText_Item's methods of the same name. readxml and writexml parse and emit XML in the
 * QuaroVo namespace, and tojson adds the fields as JSON object properties. Every setter, and the
 * Info getter, clears sdtIsNull, which initialize sets back to 1. The Info collection is created
 * on demand by its getter, by entitytosdt and by readxml.
 */
package com.quarovo.quarovo;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final class  SdtOutputText extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtOutputText( )
	{
		this(  new com.genexus.ModelContext(SdtOutputText.class));
	}

	public SdtOutputText( ModelContext context )
	{
		super( context, "SdtOutputText");
	}

	public SdtOutputText( int remoteHandle ,
                         ModelContext context )
	{
		super( remoteHandle , context, "SdtOutputText");
	}

	/**
	 * Static and shared by all instances; getJsonMap returns whatever this map holds for the given
	 * name, cast to String.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}
	public void  sdttoentity(com.artech.base.services.IEntity entity)
	{
		 String GXt_char4 ;
		GXt_char4 = gxTv_SdtOutputText_Text ;
		// Text is trimmed before it reaches the entity, so leading or trailing blanks do not
		// survive a round trip through an IEntity.
		entity.setProperty("text", GXutil.trim( GXt_char4 ));
		// The decimal is formatted with length 5 and 3 decimals and then trimmed, so a confidence
		// of 0.5 is stored as the string "0.500".
		GXt_char4 = GXutil.trim( GXutil.str( gxTv_SdtOutputText_Confidence, 5, 3));
		entity.setProperty("confidence", GXutil.trim( GXt_char4 ));
		 com.quarovo.quarovo.SdtOutputText_Item GXt_objcol_SdtOutputText_Item5 ;
		// The list is created and set as "Info" even when the collection is null, so the entity
		// then gets an empty list rather than no property.
		com.artech.base.services.IEntityList Info_exttst = com.artech.base.services.AndroidContext.ApplicationContext.createEntityList() ;
		com.artech.base.services.IEntity GXt_ObjItm6 ;
		if ( gxTv_SdtOutputText_Info != null )
		{
			for ( int itemIndex = 0 ; itemIndex < gxTv_SdtOutputText_Info.size() ; itemIndex++ )
			{
				GXt_objcol_SdtOutputText_Item5 = (com.quarovo.quarovo.SdtOutputText_Item) gxTv_SdtOutputText_Info.elementAt(itemIndex);
				// Each child entity is created with the parent entity and the list, then filled by
				// the item's own sdttoentity before it is added.
				GXt_ObjItm6 = com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo","OutputText.Item",entity,Info_exttst);
				GXt_objcol_SdtOutputText_Item5. sdttoentity ( GXt_ObjItm6);
				Info_exttst.add(GXt_ObjItm6);
			}
		}
		entity.setProperty("Info", Info_exttst);
		return  ;
	}

	public void  entitytosdt(com.artech.base.services.IEntity entity)
	{
		 String GXt_char4 ;
		// The setter is used rather than the field, so loading from an entity also clears
		// sdtIsNull.
		setgxTv_SdtOutputText_Text(entity.optStringProperty("text"));
		 java.math.BigDecimal GXt_strdec7 ;
		GXt_char4 = entity.optStringProperty("confidence");
		GXt_strdec7 = DecimalUtil .stringToDec( GXt_char4) ;
		setgxTv_SdtOutputText_Confidence(GXt_strdec7);
		 java.util.List<com.artech.base.services.IEntity> Info_exttst8 ;
		com.quarovo.quarovo.SdtOutputText_Item GXt_objcol_SdtOutputText_Item9 ;
		// An unchecked cast; when the entity has no "Info" property the result is null and the
		// existing collection is left as it was.
		Info_exttst8 = (java.util.List<com.artech.base.services.IEntity>) entity.getProperty("Info")  ;
		if ( Info_exttst8 != null)
		{
			// The getter creates the collection if needed and clears both null flags; items read
			// below are appended to any already present rather than replacing them.
			gxTv_SdtOutputText_Info = getgxTv_SdtOutputText_Info();
			 java.util.Iterator<com.artech.base.services.IEntity> Info_exttst8_Iterator = Info_exttst8.iterator();
			while ( Info_exttst8_Iterator .hasNext())
			{
				GXt_objcol_SdtOutputText_Item9 = new  com.quarovo.quarovo.SdtOutputText_Item ( );
				GXt_objcol_SdtOutputText_Item9. entitytosdt((com.artech.base.services.IEntity)Info_exttst8_Iterator .next());
				gxTv_SdtOutputText_Info.add(GXt_objcol_SdtOutputText_Item9);
			}
		}
		return  ;
	}

	/**
	 * Returns a positive value on success; on a failed child read it returns minus the number of
	 * loop passes so far, so a failure on the third child gives -3, which also ends the loop.
	 */
	public short  readxml( com.genexus.xml.XMLReader oReader ,
                           String sName )
	{
		formatError = false ;
		sTagName = oReader.getName();
		short GXSoapError = (short)(1);
		// A simple (empty) element skips the loop, so the fields keep their previous values and 1
		// is returned.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
			// The loop continues until the reader is back on a node named like the opening tag
			// that is not of node type 1, or until a read returns a non-positive code.
			while ( ( (com.genexus.GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "text") )
				{
					gxTv_SdtOutputText_Text = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "confidence") )
				{
					gxTv_SdtOutputText_Confidence = DecimalUtil.stringToDec( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "Info") )
				{
					// Created here as well as in the getter, so reading XML into a fresh object
					// still has somewhere to put the items.
					if ( gxTv_SdtOutputText_Info == null )
					{
						gxTv_SdtOutputText_Info = new  com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item>(com.quarovo.quarovo.SdtOutputText_Item.class, "OutputText.Item", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						// Only a non-empty Info element is read as a collection of "Item"
						// elements.
						GXSoapError = gxTv_SdtOutputText_Info.readxmlcollection(oReader, "Info", "Item");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// The closing Info tag is read past only when the reader still sits on it
					// after the collection read.
					if ( com.genexus.GXutil.strcmp2( oReader.getLocalName(), "Info") )
					{
						GXSoapError = oReader.read();
					}
				}
				// An unrecognised element counts as read and is skipped with a single read call.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					// Error text accumulates in the shared context globals rather than being
					// thrown, so the caller must check the negative return code.
					context.globals.sSOAPErrMsg += "Error reading "+sTagName+com.genexus.GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: "+oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1)  ;
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
                          String sName ,
                          String sNamespace ,
                          boolean sIncludeState )
	{
		// An empty element name falls back to "OutputText" and an empty namespace to "QuaroVo".
		if ( com.genexus.GXutil.strcmp("", sName) == 0 )
		{
			sName = "OutputText" ;
		}
		if ( com.genexus.GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A namespace starting with the 10-character "[*:nosend]" marker writes no xmlns
		// attribute. The marker is stripped off, so "[*:nosend]QuaroVo" becomes "QuaroVo".
		if ( ( com.genexus.GXutil.strcmp(com.genexus.GXutil.left( sNamespace, 10), "[*:nosend]") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = com.genexus.GXutil.right( sNamespace, com.genexus.GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("text", gxTv_SdtOutputText_Text);
		// Child elements repeat the xmlns attribute only when the enclosing namespace differs from
		// QuaroVo.
		if ( ( com.genexus.GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// strNoRound is used here, while sdttoentity uses str, so both give three decimals but
		// through different formatting calls.
		oWriter.writeElement("confidence", com.genexus.GXutil.trim( com.genexus.GXutil.strNoRound( gxTv_SdtOutputText_Confidence, 5, 3)));
		if ( ( com.genexus.GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// A null collection writes no Info element at all.
		if ( gxTv_SdtOutputText_Info != null )
		{
			String sNameSpace1 = "QuaroVo" ;
			// When the parent is already in QuaroVo, the marker keeps the collection and its
			// items from repeating the xmlns attribute.
			if ( ( com.genexus.GXutil.strcmp(sNamespace, "QuaroVo") == 0 ) )
			{
				sNameSpace1 = "[*:nosend]" + "QuaroVo" ;
			}
			gxTv_SdtOutputText_Info.writexmlcollection(oWriter, "Info", sNameSpace1, "Item", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson(true);
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void tojson( boolean includeState ,
                        boolean includeNonInitialized )
	{
		AddObjectProperty("text", gxTv_SdtOutputText_Text, false, false);
		AddObjectProperty("confidence", gxTv_SdtOutputText_Confidence, false, false);
		// Info is left out of the JSON while the collection is null.
		if (gxTv_SdtOutputText_Info != null)
		{
			AddObjectProperty("Info", gxTv_SdtOutputText_Info, false, false);
		}
	}


	public String getgxTv_SdtOutputText_Text( )
	{
		return gxTv_SdtOutputText_Text ;
	}

	public void setgxTv_SdtOutputText_Text( String value )
	{
		// Any assignment, even of an empty string, marks the object as holding data.
		sdtIsNull = (byte)(0);
		gxTv_SdtOutputText_Text = value;
	}

	public java.math.BigDecimal getgxTv_SdtOutputText_Confidence( )
	{
		return gxTv_SdtOutputText_Confidence ;
	}

	public void setgxTv_SdtOutputText_Confidence( java.math.BigDecimal value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtOutputText_Confidence = value;
	}

	public  com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item> getgxTv_SdtOutputText_Info( )
	{
		// Calling the getter is enough to create an empty collection and mark Info as not null.
		if (gxTv_SdtOutputText_Info == null)
		{
			gxTv_SdtOutputText_Info = new  com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item>(com.quarovo.quarovo.SdtOutputText_Item.class, "OutputText.Item", "QuaroVo", remoteHandle) ;
		}
		gxTv_SdtOutputText_Info_N = (byte)(0);
		sdtIsNull = (byte)(0);
		return gxTv_SdtOutputText_Info ;
	}

	public void setgxTv_SdtOutputText_Info( com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item> value )
	{
		gxTv_SdtOutputText_Info_N = (byte)(0);
		sdtIsNull = (byte)(0);
		gxTv_SdtOutputText_Info = value;
	}

	public void setgxTv_SdtOutputText_Info_SetNull( )
	{
		// Sets the Info flag to 1 and drops the collection, but leaves sdtIsNull unchanged.
		gxTv_SdtOutputText_Info_N = (byte)(1);
		gxTv_SdtOutputText_Info = (com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item>)null ;
	}

	public boolean getgxTv_SdtOutputText_Info_IsNull( )
	{
		// Checks only the field, not gxTv_SdtOutputText_Info_N.
		if (gxTv_SdtOutputText_Info == null)
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtOutputText_Info_N( )
	{
		return gxTv_SdtOutputText_Info_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		gxTv_SdtOutputText_Text = "" ;
		// Marks the object as empty; initialize does not touch the Info collection itself, only
		// its flag.
		sdtIsNull = (byte)(1);
		gxTv_SdtOutputText_Confidence = DecimalUtil.ZERO ;
		gxTv_SdtOutputText_Info_N = (byte)(1);
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtOutputText Clone( )
	{
		return (SdtOutputText)(clone());
	}




	/**
	 * 1 after initialize or setgxTv_SdtOutputText_Info_SetNull, 0 after the Info getter or setter.
	 */
	protected byte gxTv_SdtOutputText_Info_N ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected byte sdtIsNull ;
	protected String sTagName ;
	protected String gxTv_SdtOutputText_Text ;
	protected java.math.BigDecimal gxTv_SdtOutputText_Confidence ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected com.genexus.GXBaseCollection<com.quarovo.quarovo.SdtOutputText_Item> gxTv_SdtOutputText_Info=null ;
}
