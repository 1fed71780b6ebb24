/*
 * Holds the error part of a recognize-text response: three strings (code, message, status) and an
 * optional collection of errorsItem entries. It converts them between IEntity trees, XML and JSON.
 * Collection items are converted one at a time through SdtRecognizeText_error_errorsItem and
 * through GXBaseCollection's readxmlcollection and writexmlcollection. The strings are always
 * written out, even when empty, while the collection appears only when it is non-null. Setters and
 * the collection getter set sdtIsNull to 0, and initialize empties the strings and sets the flags
 * back to 1.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;
import java.util.List;

public final class SdtRecognizeText_error extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtRecognizeText_error()
	{
		this(  new ModelContext(SdtRecognizeText_error.class));
	}

	public SdtRecognizeText_error( ModelContext context )
	{
		super( context, "SdtRecognizeText_error");
	}

	public SdtRecognizeText_error( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeText_error");
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	/**
	 * Writes the three strings after GXutil.trim, and always sets "errors" to a list, which stays
	 * empty when the collection is null. Each item entity is created with this node as parent and
	 * the list as its container before the item fills it.
	 */
	public void sdttoentity(IEntity nodeToUpdate)
	{
		IEntity itemEntity;
		nodeToUpdate.setProperty("code", GXutil.trim(gxTv_SdtRecognizeText_error_Code));
		nodeToUpdate.setProperty("message", GXutil.trim(gxTv_SdtRecognizeText_error_Message));
		nodeToUpdate.setProperty("status", GXutil.trim(gxTv_SdtRecognizeText_error_Status));
		IEntityList errorsList = AndroidContext.ApplicationContext.createEntityList();
		if (gxTv_SdtRecognizeText_error_Errors != null)
		{
			int errorsCount = gxTv_SdtRecognizeText_error_Errors.size();
			for (int i = 0; i < errorsCount; i++) {
				SdtRecognizeText_error_errorsItem sdt = gxTv_SdtRecognizeText_error_Errors.elementAt(i);
				itemEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeText.error.errorsItem", nodeToUpdate, errorsList);
				sdt.sdttoentity(itemEntity);
				errorsList.add(itemEntity);
			}
		}
		nodeToUpdate.setProperty("errors", errorsList);
	}

	/**
	 * Goes through the setters, so sdtIsNull becomes 0. When "errors" is present, items are
	 * appended to the existing collection rather than replacing it: two existing items plus a list
	 * of three leaves five. A missing "errors" leaves the collection as it is.
	 */
	public void entitytosdt(IEntity entity)
	{
		setgxTv_SdtRecognizeText_error_Code(entity.optStringProperty("code"));
		setgxTv_SdtRecognizeText_error_Message(entity.optStringProperty("message"));
		setgxTv_SdtRecognizeText_error_Status(entity.optStringProperty("status"));
		List<IEntity> errorsList = (List<IEntity>) entity.getProperty("errors");
		if (errorsList != null)
		{
			gxTv_SdtRecognizeText_error_Errors = getgxTv_SdtRecognizeText_error_Errors();
			for (IEntity i : errorsList) {
				// Items are built with the no-argument constructor, not with this object's
				// remoteHandle and context as the collection is.
				SdtRecognizeText_error_errorsItem errorsItem = new SdtRecognizeText_error_errorsItem();
				errorsItem.entitytosdt(i);
				gxTv_SdtRecognizeText_error_Errors.add(errorsItem);
			}
		}
	}

	/**
	 * Same loop and return rules as the parent type's readxml. The scalars take the element's
	 * value, and "errors" is read as a collection of "errorsItem" elements.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						 String sName )
	{
		short GXSoapError = 1;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0 ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "code") )
				{
					gxTv_SdtRecognizeText_error_Code = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// Moves past the element whose value was just taken, so the next if in this
					// pass can match a following sibling.
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "message") )
				{
					gxTv_SdtRecognizeText_error_Message = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "status") )
				{
					gxTv_SdtRecognizeText_error_Status = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// A missing collection is created first, so even a self-closing errors element
				// leaves an empty, non-null collection, because readxmlcollection runs only for a
				// non-simple element.
				if ( GXutil.strcmp2( oReader.getLocalName(), "errors") )
				{
					if ( gxTv_SdtRecognizeText_error_Errors == null )
					{
						gxTv_SdtRecognizeText_error_Errors = new GXBaseCollection<SdtRecognizeText_error_errorsItem>( SdtRecognizeText_error_errorsItem.class, "RecognizeText.error.errorsItem", "QuaroVo",remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtRecognizeText_error_Errors.readxmlcollection(oReader, "errors", "errorsItem");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// Reads once more only when the reader still sits on a node named "errors", so
					// the next pass starts after the collection.
					if ( GXutil.strcmp2( oReader.getLocalName(), "errors") )
					{
						GXSoapError = oReader.read();
					}
				}
				// Any node matching none of the four names is skipped with a single read and still
				// counts as read successfully.
				if ( ! ( readElement ) )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)((-1*nOutParmCount) );
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	/**
	 * The empty name falls back to "RecognizeText.error". Unlike the parent type, an empty
	 * namespace gets no default.
	 */
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
		String sNameSpace1;
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "RecognizeText.error";
		}
		oWriter.writeStartElement(sName);
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
		}
		// The three scalars are written unconditionally, so empty strings still produce elements.
		oWriter.writeElement("code", gxTv_SdtRecognizeText_error_Code);
		// Each scalar carries its own QuaroVo declaration only when the enclosing namespace is
		// something else.
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtRecognizeText_error_Message);
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("status", gxTv_SdtRecognizeText_error_Status);
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtRecognizeText_error_Errors != null )
		{
			sNameSpace1 = sNameSpace ;
			// Items reuse the nosend form when QuaroVo is already in scope, so the declaration
			// is not repeated.
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace1 = "QuaroVo" ;
			}
			// The same namespace string is passed for both the errors wrapper and each errorsItem.
			gxTv_SdtRecognizeText_error_Errors.writexmlcollection(oWriter, "errors", sNameSpace1, "errorsItem", sNameSpace1);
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
	 * Both flags are ignored. The strings are always added, and the collection only when it is
	 * non-null.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("code", gxTv_SdtRecognizeText_error_Code, false, false);
		AddObjectProperty("message", gxTv_SdtRecognizeText_error_Message, false, false);
		AddObjectProperty("status", gxTv_SdtRecognizeText_error_Status, false, false);
		if ( gxTv_SdtRecognizeText_error_Errors != null )
		{
			AddObjectProperty("errors", gxTv_SdtRecognizeText_error_Errors, false, false);
		}
	}


	public String getgxTv_SdtRecognizeText_error_Code( )
	{
		return gxTv_SdtRecognizeText_error_Code ;
	}
	/**
	 * No per-field null flag exists for the strings, so the string setters only clear sdtIsNull.
	 */
	public void setgxTv_SdtRecognizeText_error_Code( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_error_Code = value;
	}

	public String getgxTv_SdtRecognizeText_error_Message( )
	{
		return gxTv_SdtRecognizeText_error_Message ;
	}
	public void setgxTv_SdtRecognizeText_error_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_error_Message = value;
	}

	public String getgxTv_SdtRecognizeText_error_Status( )
	{
		return gxTv_SdtRecognizeText_error_Status ;
	}
	public void setgxTv_SdtRecognizeText_error_Status( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_error_Status = value;
	}

	/**
	 * Creates the collection on first access with the same item type name and namespace used by
	 * readxml, and clears its flag and sdtIsNull.
	 */
	public GXBaseCollection<SdtRecognizeText_error_errorsItem> getgxTv_SdtRecognizeText_error_Errors( )
	{
		if ( gxTv_SdtRecognizeText_error_Errors == null )
		{
			gxTv_SdtRecognizeText_error_Errors = new GXBaseCollection<SdtRecognizeText_error_errorsItem>( SdtRecognizeText_error_errorsItem.class, "RecognizeText.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtRecognizeText_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeText_error_Errors ;
	}

	public void setgxTv_SdtRecognizeText_error_Errors( GXBaseCollection<SdtRecognizeText_error_errorsItem> value )
	{
		gxTv_SdtRecognizeText_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_error_Errors = value;
	}

	/**
	 * Drops the collection and sets its flag to 1, but leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtRecognizeText_error_Errors_SetNull( )
	{
		gxTv_SdtRecognizeText_error_Errors_N = (byte)(1) ;
		gxTv_SdtRecognizeText_error_Errors = (GXBaseCollection<SdtRecognizeText_error_errorsItem>)null ;
	}

	/**
	 * Checks only the reference, not the _N flag.
	 */
	public boolean getgxTv_SdtRecognizeText_error_Errors_IsNull( )
	{
		if ( gxTv_SdtRecognizeText_error_Errors == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtRecognizeText_error_Errors_N( )
	{
		return gxTv_SdtRecognizeText_error_Errors_N ;
	}



	public void initialize( int remoteHandle )
	{
		initialize();
	}


	/**
	 * Empties the strings and sets the flags to 1, but keeps any existing collection.
	 */
	public void initialize( )
	{
		gxTv_SdtRecognizeText_error_Code = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtRecognizeText_error_Message = "" ;
		gxTv_SdtRecognizeText_error_Status = "" ;
		gxTv_SdtRecognizeText_error_Errors_N = (byte)(1) ;
		sTagName = "" ;
		return  ;
	}



	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtRecognizeText_error Clone( )
	{
		return (SdtRecognizeText_error)(clone()) ;
	}



	/**
	 * Set to 1 by initialize and SetNull, and to 0 by the collection getter and setter.
	 */
	protected byte gxTv_SdtRecognizeText_error_Errors_N;
	protected byte sdtIsNull ;
	/**
	 * Scratch state for readxml, kept on the instance between loop passes.
	 */
	protected short readOk;
	protected short nOutParmCount ;
	protected String gxTv_SdtRecognizeText_error_Code ;
	protected String gxTv_SdtRecognizeText_error_Message ;
	protected String gxTv_SdtRecognizeText_error_Status ;
	protected GXBaseCollection<SdtRecognizeText_error_errorsItem> gxTv_SdtRecognizeText_error_Errors=null ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;

	private static HashMap mapper = new HashMap();
}
