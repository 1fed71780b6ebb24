/*
 * Holds an error description with a code, a message, a numeric status and an optional collection
 * of SdtDetectObjects_error_errorsItem entries, converting it to and from Android entities, XML
 * and JSON. SdtDetectObjects creates it on demand and calls its sdttoentity, entitytosdt, readxml
 * and writexml for its "error" child. The three simple fields are always written by sdttoentity,
 * writexml and tojson, while XML and JSON emit the collection only when it is non-null. readxml
 * shares its parse state (formatError, readOk, nOutParmCount) with getnumericvalue, and every
 * setter clears sdtIsNull.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final  class SdtDetectObjects_error extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Private and only ever assigned an empty map, so getJsonMap returns null for any key.
	 */
	private static HashMap mapper;
	public SdtDetectObjects_error()
	{
		this(new ModelContext(SdtDetectObjects_error.class));
	}

	public SdtDetectObjects_error( ModelContext context )
	{
		super( context,"SdtDetectObjects_error");
	}

	public SdtDetectObjects_error( int remoteHandle ,
								 ModelContext context )
	{
		super( remoteHandle, context,"SdtDetectObjects_error");
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void sdttoentity(IEntity entity)
	{
		IEntity iEntity ;
		IEntityList entityList ;
		entity.setProperty("code", GXutil.trim( gxTv_SdtDetectObjects_error_Code));
		entity.setProperty("message", GXutil.trim( gxTv_SdtDetectObjects_error_Message));
		// Status is formatted as a width-4 number with no decimals and then trimmed, so 404
		// becomes "404".
		entity.setProperty("status", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_error_Status, 4, 0)));
		// As in the parent, the errors list is set on every call, empty when the collection is
		// null.
		entityList = AndroidContext.ApplicationContext.createEntityList() ;
		if ( gxTv_SdtDetectObjects_error_Errors != null )
		{
			for (int i = 0; i < gxTv_SdtDetectObjects_error_Errors.size(); i++)
			{
				SdtDetectObjects_error_errorsItem gxTv_SdtDetectObjects_error_Errors_item = ((SdtDetectObjects_error_errorsItem)gxTv_SdtDetectObjects_error_Errors.elementAt(i));
				iEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectObjects.error.errorsItem", entity, entityList);
				gxTv_SdtDetectObjects_error_Errors_item.sdttoentity(iEntity);
				entityList.add(iEntity);
			}
		}
		entity.setProperty("errors" , entityList);
	}

	public void entitytosdt(IEntity entity)
	{
		List<IEntity> items ;
		// Each setter clears sdtIsNull, so after this call isNull returns 0 even if the entity
		// carried no values.
		setgxTv_SdtDetectObjects_error_Code(entity.optStringProperty("code"));
		setgxTv_SdtDetectObjects_error_Message(entity.optStringProperty("message"));
		// The text is parsed to a long and narrowed to short, which wraps values outside
		// -32768..32767: "70000" gives 70000 - 65536 = 4464.
		setgxTv_SdtDetectObjects_error_Status((short)GXutil.lval( entity.optStringProperty("status")));
		items = (List<IEntity>)entity.getProperty("errors");
		if ( items != null )
		{
			// Uses the lazy getter, so parsed items are appended to any collection already
			// present.
			gxTv_SdtDetectObjects_error_Errors = getgxTv_SdtDetectObjects_error_Errors( )
			;
			for (IEntity childValue : items)
			{
				SdtDetectObjects_error_errorsItem gxTv_SdtDetectObjects_error_Errors_item ;
				gxTv_SdtDetectObjects_error_Errors_item = new SdtDetectObjects_error_errorsItem();
				gxTv_SdtDetectObjects_error_Errors_item.entitytosdt(childValue);;
				gxTv_SdtDetectObjects_error_Errors.add(gxTv_SdtDetectObjects_error_Errors_item);
			}
		}
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,
						String sName )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		short GXSoapError = (short)(1) ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read() ;
			nOutParmCount = (short)(0) ;
			// code, message, status and errors are checked by separate ifs, so consecutive
			// elements can all be consumed in one pass, and nOutParmCount counts passes rather
			// than elements.
			while ( ( (GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				/* Read Simple type accessor property */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "code") ) )
				{
					gxTv_SdtDetectObjects_error_Code = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				/* Read Simple type accessor property */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "message") ) )
				{
					gxTv_SdtDetectObjects_error_Message = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				/* Read Simple type accessor property */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "status") ) )
				{
					// For non-numeric text getnumericvalue sets formatError; the value is still
					// stored, but the check at the end of the pass then records an error and
					// returns a negative count. The cast to short wraps large values as in
					// entitytosdt.
					gxTv_SdtDetectObjects_error_Status = (short)getnumericvalue( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				/* Read array value. */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "errors") ) )
				{
					if ( gxTv_SdtDetectObjects_error_Errors == null )
					{
						gxTv_SdtDetectObjects_error_Errors = new GXBaseCollection<SdtDetectObjects_error_errorsItem>( SdtDetectObjects_error_errorsItem.class, "DetectObjects.error.errorsItem", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = (short)(gxTv_SdtDetectObjects_error_Errors.readxmlcollection(oReader, "errors", "errorsItem"));
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// Steps past the collection's end tag when readxmlcollection leaves the reader
					// on it.
					if ( ( GXutil.strcmp2( oReader.getLocalName(), "errors") ) )
					{
						GXSoapError = oReader.read() ;
					}
				}
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					// Appends to the SOAP error message kept in the context's globals, then
					// returns minus the pass count, so a failure on the second pass gives -2.
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
		}
		return (short)(GXSoapError) ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNameSpace ,
						boolean sIncludeState )
	{
		// Only the name has a default here; an empty namespace gets no replacement and goes
		// through the prefix check like any other value.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectObjects.error" ;
		}
		oWriter.writeStartElement(sName);
		if ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			// The stripped namespace decides below whether the simple elements and the errors
			// collection repeat QuaroVo.
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
		}
		oWriter.writeElement("code", gxTv_SdtDetectObjects_error_Code);
		// Each simple element gets xmlns="QuaroVo" whenever the enclosing namespace is anything
		// else.
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtDetectObjects_error_Message);
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// Uses the same trimmed width-4 format as sdttoentity, so XML and entity text agree.
		oWriter.writeElement("status", GXutil.trim( GXutil.str( gxTv_SdtDetectObjects_error_Status, 4, 0)));
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtDetectObjects_error_Errors != null )
		{
			String sNameSpace1 ;
			sNameSpace1 = "QuaroVo" ;
			// A parent already in QuaroVo passes the nosend form so the collection and its items
			// write no xmlns of their own.
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			gxTv_SdtDetectObjects_error_Errors.writexmlcollection(oWriter, "errors", sNameSpace1, "errorsItem", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	/* Parses a numeric value, flagging a format error when it is not numeric */

	public long getnumericvalue( String value )
	{
		// In this class formatError is set to true only here and reset at the start of readxml, so
		// one bad number fails the whole current read.
		if ( GXutil.notNumeric(value) )
		{
			formatError = true ;
		}
		return GXutil.lval( value) ;
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		// Unlike the collection, the three simple fields are always added, even when empty or
		// zero.
		AddObjectProperty("code", gxTv_SdtDetectObjects_error_Code, false, false);
		AddObjectProperty("message", gxTv_SdtDetectObjects_error_Message, false, false);
		AddObjectProperty("status", gxTv_SdtDetectObjects_error_Status, false, false);
		if ( gxTv_SdtDetectObjects_error_Errors != null )
		{
			AddObjectProperty("errors", gxTv_SdtDetectObjects_error_Errors, false, false);
		}
	}

	public String getgxTv_SdtDetectObjects_error_Code( )
	{
		return gxTv_SdtDetectObjects_error_Code ;
	}

	public void setgxTv_SdtDetectObjects_error_Code( String value )
	{
		// Every setter clears the object-level flag, though only the collection has its own _N
		// flag.
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_Code = value;
	}

	public String getgxTv_SdtDetectObjects_error_Message( )
	{
		return gxTv_SdtDetectObjects_error_Message ;
	}

	public void setgxTv_SdtDetectObjects_error_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_Message = value;
	}

	public short getgxTv_SdtDetectObjects_error_Status( )
	{
		return gxTv_SdtDetectObjects_error_Status ;
	}

	public void setgxTv_SdtDetectObjects_error_Status( short value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_Status = value;
	}

	public GXBaseCollection<SdtDetectObjects_error_errorsItem> getgxTv_SdtDetectObjects_error_Errors( )
	{
		// Because of the lazy creation, even reading through this getter marks the collection and
		// the object as non-null.
		if ( gxTv_SdtDetectObjects_error_Errors == null )
		{
			gxTv_SdtDetectObjects_error_Errors = new GXBaseCollection<SdtDetectObjects_error_errorsItem>( SdtDetectObjects_error_errorsItem.class, "DetectObjects.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtDetectObjects_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDetectObjects_error_Errors ;
	}

	public void setgxTv_SdtDetectObjects_error_Errors( GXBaseCollection<SdtDetectObjects_error_errorsItem> value )
	{
		gxTv_SdtDetectObjects_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_error_Errors = value;
	}

	public void setgxTv_SdtDetectObjects_error_Errors_SetNull( )
	{
		// Raises only the collection flag; sdtIsNull is left as it is.
		gxTv_SdtDetectObjects_error_Errors_N = (byte)(1) ;
		gxTv_SdtDetectObjects_error_Errors = null ;
	}

	public boolean getgxTv_SdtDetectObjects_error_Errors_IsNull( )
	{
		if ( gxTv_SdtDetectObjects_error_Errors == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtDetectObjects_error_Errors_N( )
	{
		return gxTv_SdtDetectObjects_error_Errors_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize( );
	}

	public void initialize( )
	{
		// Code and message become empty strings and the flags are raised; status is not assigned,
		// so it keeps its current value, 0 on a new object.
		gxTv_SdtDetectObjects_error_Code = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectObjects_error_Message = "" ;
		gxTv_SdtDetectObjects_error_Errors_N = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected byte gxTv_SdtDetectObjects_error_Errors_N ;
	protected byte sdtIsNull ;
	protected short gxTv_SdtDetectObjects_error_Status ;
	protected short readOk ;
	protected short nOutParmCount ;
	protected String gxTv_SdtDetectObjects_error_Code ;
	protected String gxTv_SdtDetectObjects_error_Message ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;
	protected GXBaseCollection<SdtDetectObjects_error_errorsItem> gxTv_SdtDetectObjects_error_Errors=null ;

	public SdtDetectObjects_error Clone()
	{
		return (SdtDetectObjects_error)(clone()) ;
	}

	static
	{
		mapper = new HashMap();
	}
}
