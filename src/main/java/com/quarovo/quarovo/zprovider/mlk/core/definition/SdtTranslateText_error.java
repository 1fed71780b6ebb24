/*
 * Holds an error record of three strings and an optional collection of item records, and moves it
 * between app entities, XML, JSON and typed getters and setters. sdttoentity and entitytosdt walk
 * the item collection and hand each item to SdtTranslateText_error_errorsItem's own conversion.
 * readxml and writexml do the same through the collection's readxmlcollection and
 * writexmlcollection. Setters and the collection getter clear sdtIsNull, which initialize sets
 * back to 1, so isNull reports whether anything was assigned since the last reset. The collection
 * stays null until it is read from XML, fetched or set.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * An error with code, message, status and a list of errorsItem entries, convertible to entities,
 * XML and JSON under the QuaroVo namespace.
 */
public final  class SdtTranslateText_error extends GXXMLSerializable implements Cloneable, Serializable
{
	public SdtTranslateText_error( )
	{
		// Builds a fresh ModelContext bound to this class, so the object can be created without a
		// caller-supplied context.
		this( new ModelContext(SdtTranslateText_error.class ));
	}

	public SdtTranslateText_error( ModelContext context )
	{
		super( context, "SdtTranslateText_error");
	}
	public SdtTranslateText_error( int remoteHandle ,
							 ModelContext context )
	{
		super( remoteHandle, context, "SdtTranslateText_error");
	}

	public String getJsonMap( String value )
	{
		 // mapper is private and nothing in this class puts entries into it, so this returns null
		 // for every key.
		 return (String)mapper.get(value);
	}

	/**
	 * Strings are trimmed before being stored, so " 404 " becomes "404". The errors property is
	 * always set: with a null collection it receives an empty entity list rather than being left
	 * out.
	 */
	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("code", GXutil.trim( gxTv_SdtTranslateText_error_Code));
		entity.setProperty("message", GXutil.trim( gxTv_SdtTranslateText_error_Message));
		entity.setProperty("status", GXutil.trim( gxTv_SdtTranslateText_error_Status));
		IEntityList tmpCollection = AndroidContext.ApplicationContext.createEntityList();
		if ( gxTv_SdtTranslateText_error_Errors != null )
		{
			for ( int i = 0; i < gxTv_SdtTranslateText_error_Errors.size(); i++ )
			{
				SdtTranslateText_error_errorsItem obj = ((SdtTranslateText_error_errorsItem)gxTv_SdtTranslateText_error_Errors.elementAt(i));
				// Each item entity is created with this entity as parent and with the list it is
				// about to join, then filled by the item's own sdttoentity.
				IEntity subEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "TranslateText.error.errorsItem", entity, tmpCollection);
				obj.sdttoentity(subEntity);
				tmpCollection.add(subEntity);
			}
		}
		entity.setProperty("errors", tmpCollection);
	}

	public void entitytosdt( IEntity entity )
	{
		setgxTv_SdtTranslateText_error_Code(entity.optStringProperty("code"));
		setgxTv_SdtTranslateText_error_Message(entity.optStringProperty("message"));
		setgxTv_SdtTranslateText_error_Status(entity.optStringProperty("status"));
		// If the entity has no errors property, the current collection is left as it is, whether
		// null or not.
		List entityList = ((List)entity.getProperty("errors"));
		if ( entityList != null )
		{
			// The getter creates the collection when it is null. Existing items are kept and the
			// entity's items are appended after them, so converting the same entity twice doubles
			// the list.
			this.gxTv_SdtTranslateText_error_Errors = this.getgxTv_SdtTranslateText_error_Errors();
			for (java.util.Iterator subit = entityList.iterator(); subit.hasNext();)
			{
				IEntity subEntity = ((IEntity)subit.next());
				SdtTranslateText_error_errorsItem obj = new SdtTranslateText_error_errorsItem();
				((SdtTranslateText_error_errorsItem)obj).entitytosdt(subEntity);
				this.gxTv_SdtTranslateText_error_Errors.add( obj);
			}
		}
	}

	public short readxml( XMLReader oReader ,
						String sName )
	{

		this.formatError = false;
		// The opening tag's name is remembered so the loop below can recognise the matching
		// closing node.
		sTagName = oReader.getName();
		// A self-closing element carries no children, so the method returns 1 at once without
		// reading further.
		if( oReader.getIsSimple() == 0 )
		{
			short nRead = oReader.read();
			nOutParmCount = 0;
			// Loops until the reader stands on a node that has the opening tag's name and a node
			// type other than 1, or until nRead drops to zero or below.
			while ( ((GXutil.strcmp(oReader.getName(), sTagName) != 0) || (oReader.getNodeType() == 1)) && nRead > 0 )
			{
				readOk = 0;
				this.readElement = false;

				// The field checks are separate ifs, not else-ifs. Each one reads the next node,
				// so consecutive children such as code then message can be consumed in a single
				// pass.
				if ( GXutil.strcmp2(oReader.getLocalName(), "code") )

				{
					gxTv_SdtTranslateText_error_Code = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				if ( GXutil.strcmp2(oReader.getLocalName(), "message") )

				{
					gxTv_SdtTranslateText_error_Message = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				if ( GXutil.strcmp2(oReader.getLocalName(), "status") )

				{
					gxTv_SdtTranslateText_error_Status = oReader.getValue();
					this.readElement = true;

					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					nRead = oReader.read();

				}

				//Read complex and base collection Collection datatype node - errors

				if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
				{
					// Created here just as in the getter, with the same item class, item type name
					// and QuaroVo namespace.
					if (gxTv_SdtTranslateText_error_Errors == null) {
						gxTv_SdtTranslateText_error_Errors = new GXBaseCollection<SdtTranslateText_error_errorsItem>(SdtTranslateText_error_errorsItem.class, "TranslateText.error.errorsItem", "QuaroVo", remoteHandle);

					}
					if ( oReader.getIsSimple() == 0 )
					{
						// A self-closing errors element skips this call and leaves the collection
						// as it was.
						nRead = gxTv_SdtTranslateText_error_Errors.readxmlcollection(oReader, "errors", "errorsItem");
					}

					this.readElement = true;


					if ( nRead > 0 )
					{
						readOk = (short)(1);
					}
					// Advances only when the reader is still on an errors node after the
					// collection read, so that it steps past that node.
					if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
					{
						nRead = oReader.read();
					}
				}

				// An unrecognised child is accepted and skipped by one node, so unknown elements
				// do not fail the parse.
				if (! this.readElement )
				{
					readOk = 1;
					nRead = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1);
				// On failure nRead becomes minus the number of passes so far. For example, a
				// failure on the third pass returns -3, which also ends the loop.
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

		// An empty name falls back to "TranslateText.error".
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "TranslateText.error" : sName );

		String sNameSpace1;
		// A namespace that starts with the 10-character marker "[*:nosend]" suppresses the xmlns
		// attribute. The marker is then stripped, so "[*:nosend]QuaroVo" becomes "QuaroVo" for
		// the comparisons below.
		boolean isNoSend = ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]")==0 );
		if (!isNoSend)
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right(sNamespace, GXutil.len(sNamespace)-10);
		}
		oWriter.writeElement("code", gxTv_SdtTranslateText_error_Code);

		sNameSpace1="QuaroVo";
		// The QuaroVo xmlns attribute is written only when the effective parent namespace
		// differs from it.
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtTranslateText_error_Message);

		sNameSpace1="QuaroVo";
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("status", gxTv_SdtTranslateText_error_Status);

		sNameSpace1="QuaroVo";
		if (GXutil.strcmp(sNameSpace1, sNamespace) != 0)
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		if ( gxTv_SdtTranslateText_error_Errors != null)
		{
			String sNameSpace2;

			// This depends on sNameSpace1 being set just above. When the parent already uses
			// QuaroVo, the marker is prefixed so the collection and its items skip a repeated
			// xmlns.
			if ( GXutil.strcmp(sNameSpace1, sNamespace) == 0)
			{
				sNameSpace2="[*:nosend]" + sNameSpace1;
			}
			else
			{
				sNameSpace2 = sNameSpace1;
			}
			// Items are written as errorsItem elements inside an errors element. A null collection
			// writes no errors element at all.
			gxTv_SdtTranslateText_error_Errors.writexmlcollection(oWriter, "errors", sNameSpace2, "errorsItem", sNameSpace2);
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
		AddObjectProperty("code", gxTv_SdtTranslateText_error_Code, false,false);
		AddObjectProperty("message", gxTv_SdtTranslateText_error_Message, false,false);
		AddObjectProperty("status", gxTv_SdtTranslateText_error_Status, false,false);
		// As in writexml, a null collection omits the errors key, while a fetched but empty one is
		// still passed to AddObjectProperty.
		if (gxTv_SdtTranslateText_error_Errors != null)
		{
			AddObjectProperty("errors", gxTv_SdtTranslateText_error_Errors, false,false);
		}
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_Code( )
	{
		return gxTv_SdtTranslateText_error_Code ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_Code( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_Code = value;
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_Message( )
	{
		return gxTv_SdtTranslateText_error_Message ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_Message( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_Message = value;
	}

	@SuppressWarnings("unchecked")
	public String getgxTv_SdtTranslateText_error_Status( )
	{
		return gxTv_SdtTranslateText_error_Status ;
	}

	@SuppressWarnings("unchecked")
	public void setgxTv_SdtTranslateText_error_Status( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_Status = value;
	}

	@SuppressWarnings("unchecked")
	public GXBaseCollection<SdtTranslateText_error_errorsItem> getgxTv_SdtTranslateText_error_Errors( )
	{
		// Fetching the collection creates it when null and clears both null flags, so even a read
		// marks the whole object as non-null.
		if (gxTv_SdtTranslateText_error_Errors == null)
		{
			gxTv_SdtTranslateText_error_Errors = new GXBaseCollection<SdtTranslateText_error_errorsItem>(SdtTranslateText_error_errorsItem.class, "TranslateText.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtTranslateText_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0);
		return gxTv_SdtTranslateText_error_Errors ;
	}

	public void setgxTv_SdtTranslateText_error_Errors(GXBaseCollection<SdtTranslateText_error_errorsItem> value )
	{
		gxTv_SdtTranslateText_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0);
		gxTv_SdtTranslateText_error_Errors = value;
	}

	/**
	 * Sets the flag to 1 and drops the collection, and the next getter call recreates an empty
	 * one. sdtIsNull is left untouched.
	 */
	public void setgxTv_SdtTranslateText_error_Errors_SetNull( )
	{

		gxTv_SdtTranslateText_error_Errors_N = (byte)(1);
		gxTv_SdtTranslateText_error_Errors = null;
	}

	/**
	 * Looks only at the reference, not at the _N flag. After initialize the flag is 1 while the
	 * reference may still hold a collection.
	 */
	public boolean getgxTv_SdtTranslateText_error_Errors_IsNull( )
	{
		if (gxTv_SdtTranslateText_error_Errors == null)
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtTranslateText_error_Errors_N( )
	{
		return gxTv_SdtTranslateText_error_Errors_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		// Resets the strings to empty and marks the object null. The errors reference itself is
		// not cleared here, only its flag.
		gxTv_SdtTranslateText_error_Code = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtTranslateText_error_Message = "";

		gxTv_SdtTranslateText_error_Status = "";

		gxTv_SdtTranslateText_error_Errors_N = (byte)(1);

		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtTranslateText_error Clone()
	{
		return (SdtTranslateText_error)(clone());
	}


	/**
	 * 1 while the object is in its reset state, and 0 once any setter or the errors getter has
	 * run.
	 */
	protected byte sdtIsNull  ;
	/**
	 * 1 after initialize or SetNull, and 0 after the collection is fetched or set.
	 */
	protected byte gxTv_SdtTranslateText_error_Errors_N  ;
	/**
	 * readOk, nOutParmCount, sTagName and readElement are scratch state for readxml, reset at the
	 * start of each call or pass.
	 */
	protected short readOk  ;
	protected short nOutParmCount  ;
	protected String gxTv_SdtTranslateText_error_Status  ;
	protected String gxTv_SdtTranslateText_error_Code  ;
	protected String gxTv_SdtTranslateText_error_Message  ;
	protected String sTagName  ;
	protected boolean readElement  ;
	protected boolean formatError  ;
	protected GXBaseCollection<SdtTranslateText_error_errorsItem> gxTv_SdtTranslateText_error_Errors  = null  ;
	private static HashMap mapper  = new HashMap();
}
