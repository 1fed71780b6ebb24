/*
 * Holds a response made of an optional collection of SdtDetectObjects_resultItem entries and an
 * optional SdtDetectObjects_error, and converts it between Android entities
 * (sdttoentity/entitytosdt), XML (readxml/writexml), JSON (tojson) and typed accessors. Each
 * conversion handles only the two containers and hands item-level work to the nested types' own
 * methods. A null reference means the field is absent, so the XML and JSON writers skip it. The _N
 * bytes and sdtIsNull track nullness apart from the references: initialize raises them, and the
 * setters and lazy getters clear them.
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

public final class SdtDetectObjects extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Private and only ever assigned an empty map in the static initializer, so getJsonMap returns
	 * null for every key.
	 */
	private static HashMap mapper;
	public SdtDetectObjects()
	{
		this(new ModelContext(SdtDetectObjects.class));
	}

	public SdtDetectObjects( ModelContext context )
	{
		super( context,"SdtDetectObjects");
	}

	public SdtDetectObjects( int remoteHandle ,
							 ModelContext context )
	{
		super( remoteHandle, context,"SdtDetectObjects");
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void sdttoentity(IEntity entity)
	{
		IEntity iEntity ;
		IEntityList entityList ;
		// A fresh list is built and stored as "result" on every call, so the entity gets an empty
		// list when the collection is null.
		entityList = AndroidContext.ApplicationContext.createEntityList() ;
		if ( gxTv_SdtDetectObjects_Result != null )
		{
			for (int i = 0; i < gxTv_SdtDetectObjects_Result.size(); i++)
			{
				SdtDetectObjects_resultItem gxTv_SdtDetectObjects_Result_item = ((SdtDetectObjects_resultItem)gxTv_SdtDetectObjects_Result.elementAt(i));
				// Each child entity is created with this entity as parent and the list as owner
				// before the item copies its own fields into it.
				iEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectObjects.resultItem", entity, entityList);
				gxTv_SdtDetectObjects_Result_item.sdttoentity(iEntity);
				entityList.add(iEntity);
			}
		}
		entity.setProperty("result" , entityList);
		// The error entity is created and attached unconditionally; when the error field is null
		// it stays without copied fields.
		iEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "DetectObjects.error", entity);
		if ( gxTv_SdtDetectObjects_Error != null )
		{
			gxTv_SdtDetectObjects_Error.sdttoentity(iEntity);
		}
		entity.setProperty("error" , iEntity);
	}

	public void entitytosdt(IEntity entity)
	{
		IEntity iEntity ;
		List<IEntity> items ;
		// A missing "result" property leaves any existing collection as it is rather than clearing
		// it.
		items = (List<IEntity>)entity.getProperty("result");
		if ( items != null )
		{
			// The getter reuses an existing collection, so items are appended and converting the
			// same entity twice yields each item twice; it also clears the Result flag and
			// sdtIsNull.
			gxTv_SdtDetectObjects_Result = getgxTv_SdtDetectObjects_Result()
			;
			for (IEntity childValue : items)
			{
				SdtDetectObjects_resultItem gxTv_SdtDetectObjects_Result_item ;
				gxTv_SdtDetectObjects_Result_item = new SdtDetectObjects_resultItem();
				gxTv_SdtDetectObjects_Result_item.entitytosdt(childValue);;
				gxTv_SdtDetectObjects_Result.add(gxTv_SdtDetectObjects_Result_item);
			}
		}
		iEntity = (IEntity)entity.getProperty("error");
		if ( iEntity != null)
		{
			// An existing error object is updated in place; a new one shares this object's remote
			// handle and context.
			if ( gxTv_SdtDetectObjects_Error  == null )
			{
				gxTv_SdtDetectObjects_Error = new SdtDetectObjects_error(remoteHandle, context);
			}
			gxTv_SdtDetectObjects_Error.entitytosdt(iEntity);;
		}
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,
						String sName )
	{
		formatError = false ;
		// The start tag's name is kept so the loop can stop at its end; a simple element skips the
		// loop and returns 1.
		sTagName = oReader.getName() ;
		short GXSoapError = (short)(1) ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read() ;
			nOutParmCount = (short)(0) ;
			// Reads children until the reader is back on a node named like the start tag whose
			// node type is not 1, or until a read returns zero or less.
			while ( ( (GXutil.strcmp(oReader.getName(), sTagName) != 0) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				/* Read array value. */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "result") ) )
				{
					if ( gxTv_SdtDetectObjects_Result == null )
					{
						gxTv_SdtDetectObjects_Result = new GXBaseCollection<SdtDetectObjects_resultItem>( SdtDetectObjects_resultItem.class, "DetectObjects.resultItem", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = (short)(gxTv_SdtDetectObjects_Result.readxmlcollection(oReader, "result", "resultItem"));
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// readxmlcollection may stop on the collection's own end tag; this extra read
					// steps past it.
					if ( ( GXutil.strcmp2( oReader.getLocalName(), "result") ) )
					{
						GXSoapError = oReader.read() ;
					}
				}
				/* Read nested SDT property */
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "error") ) )
				{
					if ( gxTv_SdtDetectObjects_Error == null )
					{
						gxTv_SdtDetectObjects_Error = new SdtDetectObjects_error(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtDetectObjects_Error.readxml(oReader, "error");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				// Unknown elements are skipped with a single read and still count as read
				// successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					// The code is minus the number of passes so far, so a failure in the third
					// pass returns -3, which also ends the loop.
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
		// Empty name and namespace fall back to "DetectObjects" and "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectObjects" ;
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix (10 characters) suppresses the xmlns attribute and is then
		// stripped. For example, "[*:nosend]QuaroVo" has length 19 and leaves the last 9
		// characters, "QuaroVo".
		if ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
		}
		if ( gxTv_SdtDetectObjects_Result != null )
		{
			String sNameSpace1 ;
			sNameSpace1 = "QuaroVo" ;
			// When the parent already declares QuaroVo, the child gets the nosend form so it
			// writes no repeated xmlns.
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			gxTv_SdtDetectObjects_Result.writexmlcollection(oWriter, "result", sNameSpace1, "resultItem", sNameSpace1);
		}
		if ( gxTv_SdtDetectObjects_Error != null )
		{
			String sNameSpace1 ;
			sNameSpace1 = "QuaroVo" ;
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			gxTv_SdtDetectObjects_Error.writexml(oWriter, "error", sNameSpace1);
		}
		oWriter.writeEndElement();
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
		// Null fields are left out of the JSON; neither flag parameter changes what is added here.
		if ( gxTv_SdtDetectObjects_Result != null )
		{
			AddObjectProperty("result", gxTv_SdtDetectObjects_Result, false, false);
		}
		if ( gxTv_SdtDetectObjects_Error != null )
		{
			AddObjectProperty("error", gxTv_SdtDetectObjects_Error, false, false);
		}
	}

	public GXBaseCollection<SdtDetectObjects_resultItem> getgxTv_SdtDetectObjects_Result( )
	{
		// Because of the lazy creation, even a read through this getter marks the field and the
		// whole object as non-null.
		if ( gxTv_SdtDetectObjects_Result == null )
		{
			gxTv_SdtDetectObjects_Result = new GXBaseCollection<SdtDetectObjects_resultItem>( SdtDetectObjects_resultItem.class, "DetectObjects.resultItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtDetectObjects_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDetectObjects_Result ;
	}

	public void setgxTv_SdtDetectObjects_Result( GXBaseCollection<SdtDetectObjects_resultItem> value )
	{
		gxTv_SdtDetectObjects_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_Result = value;
	}

	public void setgxTv_SdtDetectObjects_Result_SetNull( )
	{
		// Only the field's flag is raised; sdtIsNull keeps its value, so isNull can still return 0
		// afterwards.
		gxTv_SdtDetectObjects_Result_N = (byte)(1) ;
		gxTv_SdtDetectObjects_Result = null ;
	}

	public boolean getgxTv_SdtDetectObjects_Result_IsNull( )
	{
		// Checks the reference only, not the _N flag, so the two can disagree.
		if ( gxTv_SdtDetectObjects_Result == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtDetectObjects_Result_N( )
	{
		return gxTv_SdtDetectObjects_Result_N ;
	}

	public SdtDetectObjects_error getgxTv_SdtDetectObjects_Error( )
	{
		if ( gxTv_SdtDetectObjects_Error == null )
		{
			gxTv_SdtDetectObjects_Error = new SdtDetectObjects_error(remoteHandle, context);
		}
		gxTv_SdtDetectObjects_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDetectObjects_Error ;
	}

	public void setgxTv_SdtDetectObjects_Error( SdtDetectObjects_error value )
	{
		gxTv_SdtDetectObjects_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDetectObjects_Error = value;
	}

	public void setgxTv_SdtDetectObjects_Error_SetNull( )
	{
		gxTv_SdtDetectObjects_Error_N = (byte)(1) ;
		gxTv_SdtDetectObjects_Error = null ;
	}

	public boolean getgxTv_SdtDetectObjects_Error_IsNull( )
	{
		if ( gxTv_SdtDetectObjects_Error == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtDetectObjects_Error_N( )
	{
		return gxTv_SdtDetectObjects_Error_N ;
	}

	public void initialize( int remoteHandle )
	{
		// The handle argument is ignored; this delegates to the parameterless initialize.
		initialize( );
	}

	public void initialize( )
	{
		// Raises the flags without touching the references, so a Result or Error set earlier stays
		// in place.
		gxTv_SdtDetectObjects_Result_N = (byte)(1) ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtDetectObjects_Error_N = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected GXBaseCollection<SdtDetectObjects_resultItem> gxTv_SdtDetectObjects_Result=null ;
	protected SdtDetectObjects_error gxTv_SdtDetectObjects_Error=null ;
	protected byte gxTv_SdtDetectObjects_Result_N ;
	protected byte gxTv_SdtDetectObjects_Error_N ;
	protected byte sdtIsNull ;
	protected short readOk ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;

	public SdtDetectObjects Clone()
	{
		return (SdtDetectObjects)(clone()) ;
	}

	static {
		mapper = new HashMap();
	}
}
