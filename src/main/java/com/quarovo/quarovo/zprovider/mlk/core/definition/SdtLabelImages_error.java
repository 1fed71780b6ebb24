/*
 * Holds the error part of a label-images response, which is three strings (code, message, status)
 * plus a collection of error items, and converts it between entity, XML and JSON forms the same
 * way its parent does. The scalars are always written out, in every form; the errors collection is
 * written out only when it is not null, except in sdttoentity, which always sets an "errors" list.
 * Each error item is delegated to SdtLabelImages_error_errorsItem. initialize sets the strings to
 * "" and the flags to 1, and setters and getters set sdtIsNull back to 0.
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

public final  class SdtLabelImages_error extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Static map read by getJsonMap and shared by every instance.
	 */
	private static HashMap mapper = new HashMap();
	public SdtLabelImages_error( )
	{
		this( new ModelContext(SdtLabelImages_error.class ));
	}

	public SdtLabelImages_error(  ModelContext context )
	{
		super( context, "SdtLabelImages_error");
	}

	public SdtLabelImages_error( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle , context, "SdtLabelImages_error");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	public void sdttoentity(IEntity  entity)
	{
		// Strings are trimmed on the way to the entity, and entitytosdt does not add the spaces
		// back, so " E1 " comes back as "E1" after a round trip.
		entity.setProperty("code", GXutil.trim( gxTv_SdtLabelImages_error_Code) );
		entity.setProperty("message", GXutil.trim( gxTv_SdtLabelImages_error_Message) );
		entity.setProperty("status", GXutil.trim( gxTv_SdtLabelImages_error_Status) );
		// The list is set even when the collection is null, so "errors" appears as an empty list.
		IEntityList array1 = AndroidContext.ApplicationContext.createEntityList();

		if ( gxTv_SdtLabelImages_error_Errors != null )
		{
			for (int gxIdx = 0; gxIdx < gxTv_SdtLabelImages_error_Errors.size(); gxIdx++)
			{
				SdtLabelImages_error_errorsItem  obj3 = (SdtLabelImages_error_errorsItem)gxTv_SdtLabelImages_error_Errors.elementAt(gxIdx);
				IEntity item3 = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "LabelImages.error.errorsItem",entity, array1);
				obj3.sdttoentity((IEntity)item3);
				array1.add(item3);
			}
		}
		entity.setProperty("errors", array1 );
	}

	public void entitytosdt( IEntity source)
	{
		// These go through the setters, so each call clears sdtIsNull whatever value is read.
		setgxTv_SdtLabelImages_error_Code( source.optStringProperty("code"));
		setgxTv_SdtLabelImages_error_Message( source.optStringProperty("message"));
		setgxTv_SdtLabelImages_error_Status( source.optStringProperty("status"));
		// A present list is appended to any existing collection rather than replacing it, and a
		// missing one leaves it unchanged.
		List array2 = (List)source.getProperty("errors") ;

		if (array2 != null )
		{
			gxTv_SdtLabelImages_error_Errors = getgxTv_SdtLabelImages_error_Errors() ;
			for (Object item3: (List<IEntity>)array2 )
			{
				SdtLabelImages_error_errorsItem obj3 = new SdtLabelImages_error_errorsItem() ;

				obj3.entitytosdt( (IEntity)item3);
				gxTv_SdtLabelImages_error_Errors.add(obj3);
			}
		}
	}

	public short readxml( XMLReader oReader ,
			String requestedTagName )
	 {
		short returnCode = 1;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			returnCode = oReader.read();
			nOutParmCount = (short)(0) ;
			// Same loop as the parent's: it stops on the node that closes sTagName or when a read
			// returns zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( returnCode > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2(oReader.getLocalName(), "code") )
				{
					// The value is taken from the current node and the reader is then moved on, so
					// the next if sees the following element in the same pass.
					gxTv_SdtLabelImages_error_Code = oReader.getValue() ;
					{
						readElement = true ;
						if ( returnCode > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					returnCode = oReader.read() ;
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "message") )
				{
					gxTv_SdtLabelImages_error_Message = oReader.getValue() ;
					{
						readElement = true ;
						if ( returnCode > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					returnCode = oReader.read() ;
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "status") )
				{
					gxTv_SdtLabelImages_error_Status = oReader.getValue() ;
					{
						readElement = true ;
						if ( returnCode > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					returnCode = oReader.read() ;
				}
				// The collection reader consumes the items, and its return code decides readOk.
				if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
				{

					if (gxTv_SdtLabelImages_error_Errors == null )
					{
						gxTv_SdtLabelImages_error_Errors = new GXBaseCollection( com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error_errorsItem.class, "LabelImages.error.errorsItem", "QuaroVo", remoteHandle) ;
					}
					if ( oReader.getIsSimple() == 0 )
					{
						returnCode = gxTv_SdtLabelImages_error_Errors.readxmlcollection(oReader, "errors", "errorsItem") ;
					}
					{
						readElement = true ;
						if ( returnCode > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					// The reader is advanced only if it still sits on "errors", so the next
					// sibling is not skipped.
					if ( GXutil.strcmp2(oReader.getLocalName(), "errors") )
					{
						returnCode = oReader.read() ;
					}
				}
				// Unrecognised elements are skipped one node at a time and counted as read
				// successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					returnCode = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				// The failure return is the element count negated; a failure on the second element
				// returns -2.
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Error reading " + sTagName + GXutil.newLine( );
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Message: " + oReader.readRawXML();
					returnCode = (short)(-nOutParmCount);
					return returnCode ;
				}
			}

		}
		return returnCode ;
	}

	public void writexml( XMLWriter oWriter ,
			String name ,
			String sNameSpace1 )
	{
		writexml(oWriter, name, sNameSpace1, true);
	}

	public void writexml( XMLWriter oWriter ,
			String name ,
			String sNameSpace1 ,
			boolean includeState )
	{
		// Only the name has a default here; an empty namespace is not replaced, so it reaches the
		// xmlns write as an empty value and then counts as not "QuaroVo" in the checks below.
		if ( GXutil.strcmp("", name) == 0 )
		{
			name = "LabelImages.error" ;
		}
		oWriter.writeStartElement(name);
		// A "[*:nosend]" prefix suppresses the xmlns attribute
		if ( GXutil.strcmp(GXutil.left( sNameSpace1, 10), "[*:nosend]")!=0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace1);
		}
		else
		{
			// This strips the 10-character prefix, so "[*:nosend]QuaroVo" becomes "QuaroVo"
			// for the checks below.
			sNameSpace1 = GXutil.right(sNameSpace1, GXutil.len(sNameSpace1)-10);
		}
		// Code, message and status are written even when empty; after initialize each appears as
		// an empty element.
		oWriter.writeElement("code", gxTv_SdtLabelImages_error_Code);
		// When the enclosing namespace is not QuaroVo, each scalar element is followed by an
		// xmlns write for QuaroVo.
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("message", gxTv_SdtLabelImages_error_Message);
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("status", gxTv_SdtLabelImages_error_Status);
		if ( GXutil.strcmp(sNameSpace1, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if (gxTv_SdtLabelImages_error_Errors != null)
		{
			String sNameSpace4;
			// The errors collection skips the xmlns when the namespace is already QuaroVo, and
			// declares it otherwise.
			if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0 )
			{
				sNameSpace4 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace4 = "QuaroVo";
			}
			// The collection element is written as "errors" and each item as "errorsItem".
			gxTv_SdtLabelImages_error_Errors.writexmlcollection(oWriter, "errors", sNameSpace4, "errorsItem", sNameSpace4);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true) ;
	}

	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		// The three strings are always added, even when empty, and the errors collection only when
		// it is not null.
		AddObjectProperty("code", gxTv_SdtLabelImages_error_Code, false,false);
		AddObjectProperty("message", gxTv_SdtLabelImages_error_Message, false,false);
		AddObjectProperty("status", gxTv_SdtLabelImages_error_Status, false,false);
		if (gxTv_SdtLabelImages_error_Errors != null)
		{
			AddObjectProperty("errors", gxTv_SdtLabelImages_error_Errors, false,false);
		}
	}

	public String getgxTv_SdtLabelImages_error_Code( )
	{
		return gxTv_SdtLabelImages_error_Code ;
	}

	/**
	 * The scalar setters clear sdtIsNull but have no _N flag of their own.
	 */
	public void setgxTv_SdtLabelImages_error_Code( String  value  )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_error_Code = value;
	}
	public String getgxTv_SdtLabelImages_error_Message( )
	{
		return gxTv_SdtLabelImages_error_Message ;
	}

	public void setgxTv_SdtLabelImages_error_Message( String  value  )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_error_Message = value;
	}
	public String getgxTv_SdtLabelImages_error_Status( )
	{
		return gxTv_SdtLabelImages_error_Status ;
	}

	public void setgxTv_SdtLabelImages_error_Status( String  value  )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_error_Status = value;
	}
	/**
	 * Lazily creates an empty collection and marks it and the object as not null.
	 */
	public GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error_errorsItem> getgxTv_SdtLabelImages_error_Errors( )
	{
		if ( gxTv_SdtLabelImages_error_Errors == null )
		{
			gxTv_SdtLabelImages_error_Errors = new GXBaseCollection( com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error_errorsItem.class, "LabelImages.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtLabelImages_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtLabelImages_error_Errors ;
	}

	public void setgxTv_SdtLabelImages_error_Errors( GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error_errorsItem> value )
	{
		gxTv_SdtLabelImages_error_Errors_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_error_Errors = value;
	}

	/**
	 * Sets the _N flag to 1 and drops the reference, leaving sdtIsNull unchanged.
	 */
	public void setgxTv_SdtLabelImages_error_Errors_SetNull( )
	{
		gxTv_SdtLabelImages_error_Errors_N = (byte)(1);
		gxTv_SdtLabelImages_error_Errors = null;
	}

	/**
	 * Only the reference is checked, not the _N flag.
	 */
	public boolean getgxTv_SdtLabelImages_error_Errors_IsNull( )
	{
		return (gxTv_SdtLabelImages_error_Errors==null) ;
	}

	public byte getgxTv_SdtLabelImages_error_Errors_N( )
	{
		return gxTv_SdtLabelImages_error_Errors_N ;
	}

	public void initialize( int Gx_mode )
	{
		initialize() ;
	}

	/**
	 * The strings become "" rather than null, so writexml and tojson always have values to write.
	 */
	public void initialize( )
	{
		gxTv_SdtLabelImages_error_Code = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtLabelImages_error_Message = "" ;
		gxTv_SdtLabelImages_error_Status = "" ;
		gxTv_SdtLabelImages_error_Errors_N = (byte)(1);
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public  SdtLabelImages_error Clone( )
	{
		return (SdtLabelImages_error)(clone()) ;
	}

	/**
	 * Per-element success flag for readxml.
	 */
	protected short readOk;
	/**
	 * Elements handled in the current readxml call, negated to form its error return.
	 */
	protected short nOutParmCount;
	/**
	 * 1 after initialize or SetNull, 0 after the getter or setter runs.
	 */
	protected byte gxTv_SdtLabelImages_error_Errors_N;
	/**
	 * 1 after initialize; 0 once any setter or the collection getter runs.
	 */
	protected byte sdtIsNull;
	protected boolean formatError;
	protected boolean readElement;
	protected String sTagName;
	protected GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error_errorsItem> gxTv_SdtLabelImages_error_Errors=null ;
	protected String gxTv_SdtLabelImages_error_Code  ;
	protected String gxTv_SdtLabelImages_error_Message  ;
	protected String gxTv_SdtLabelImages_error_Status  ;
}
