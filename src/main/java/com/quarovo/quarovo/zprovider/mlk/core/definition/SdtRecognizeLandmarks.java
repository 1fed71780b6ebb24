/*
 * Holds a result collection and an error object and converts them among three forms: platform
 * entities (sdttoentity/entitytosdt), XML (readxml/writexml) and JSON (tojson). Each conversion
 * hands per-member work to SdtRecognizeLandmarks_resultItem and SdtRecognizeLandmarks_error.
 * Getters create missing members on demand and clear the null flags that initialize sets. readxml
 * keeps its progress in instance fields (readOk, readElement, nOutParmCount, sTagName) that are
 * reset on each loop pass or each call.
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

public final  class SdtRecognizeLandmarks extends GXXMLSerializable implements Cloneable, Serializable
{


	/**
	 * Looks the value up in the class-wide static mapper and casts the hit to String; a key with
	 * no entry yields null.
	 */
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * The "result" property is always set, to an empty list when the collection is null. An
	 * "error" entity is always created and attached, but it is filled only when an error object
	 * exists.
	 */
	public void sdttoentity( IEntity entity)
	{
		IEntityList list = AndroidContext.ApplicationContext.createEntityList();
		if ( gxTv_SdtRecognizeLandmarks_Result != null)
		{
			// The collection is indexed from 1 here, so elementAt is given gxindex-1 to read its
			// zero-based storage.
			for (int gxindex=1;gxindex<=gxTv_SdtRecognizeLandmarks_Result.size();gxindex++)
			{
				SdtRecognizeLandmarks_resultItem item = gxTv_SdtRecognizeLandmarks_Result.elementAt(gxindex-1);
				IEntity itemEntity =  AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition","RecognizeLandmarks.resultItem",entity,list);
				item.sdttoentity(itemEntity);
				list.add(itemEntity);
			}
		}
		entity.setProperty("result",list);
		IEntity errorEntity =  AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition","RecognizeLandmarks.error",entity);
		if ( gxTv_SdtRecognizeLandmarks_Error != null)
		{
			gxTv_SdtRecognizeLandmarks_Error.sdttoentity(errorEntity);
		}
		entity.setProperty("error",errorEntity);
	}

	/**
	 * Items are appended to the existing collection, not swapped in, so calling this twice on the
	 * same entity doubles the items.
	 */
	public void entitytosdt( IEntity entity)
	{
		List elistresult = (List) entity.getProperty("result");
		if ( elistresult != null)
		{
			//ensure GXBaseCollection<T>
			gxTv_SdtRecognizeLandmarks_Result = this.getgxTv_SdtRecognizeLandmarks_Result();
			for (IEntity item : (List<IEntity>) elistresult)
			{
				SdtRecognizeLandmarks_resultItem sdt = new SdtRecognizeLandmarks_resultItem();
				sdt.entitytosdt(item);
				gxTv_SdtRecognizeLandmarks_Result.add(sdt);
			}
		}
		IEntity errorEntity = (IEntity) entity.getProperty("error");
		if ( errorEntity != null)
		{
			// An existing error object is reused, so fields absent from the entity keep their
			// earlier values.
			if ( gxTv_SdtRecognizeLandmarks_Error == null)
			{
				gxTv_SdtRecognizeLandmarks_Error = new SdtRecognizeLandmarks_error (this.remoteHandle, context);
			}
			gxTv_SdtRecognizeLandmarks_Error.entitytosdt(errorEntity);
		}
	}

	public SdtRecognizeLandmarks()
	{
		// The no-argument form builds a ModelContext of its own, keyed by this class.
		this(  new ModelContext(SdtRecognizeLandmarks.class));
	}

	public SdtRecognizeLandmarks( ModelContext context )
	{
		super( context,"SdtRecognizeLandmarks");
	}

	public SdtRecognizeLandmarks( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle , context, "SdtRecognizeLandmarks");
	}





	/**
	 * Returns a positive code on success; on a failed child it returns minus the number of
	 * children counted so far, e.g. a failure on the third child gives -3.
	 */
	public short readxml( XMLReader oReader ,
			String sName )
	{
		formatError = false ;

		sTagName = oReader.getName();
		short GXSoapError = 1;
		// An empty element skips the loop and returns 1, leaving both members untouched.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;

			// 1 is the element node type
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;

				if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
				{
					if ( gxTv_SdtRecognizeLandmarks_Result == null )
					{
						gxTv_SdtRecognizeLandmarks_Result = new GXBaseCollection<SdtRecognizeLandmarks_resultItem>( SdtRecognizeLandmarks_resultItem.class, "RecognizeLandmarks.resultItem", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtRecognizeLandmarks_Result.readxmlcollection(oReader, "result", "resultItem");
					}
					readElement = true ;
					if ( (GXSoapError > 0) )
					{
						readOk = (short)(1) ;
					}
					// If the collection reader stops on the "result" end tag, one more read moves
					// past it so the next pass sees the following sibling.
					if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
					{
						GXSoapError = oReader.read();
					}
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "error") )
				{
					if ( gxTv_SdtRecognizeLandmarks_Error == null )
					{
						gxTv_SdtRecognizeLandmarks_Error = new SdtRecognizeLandmarks_error (remoteHandle, context);
					}
					GXSoapError = gxTv_SdtRecognizeLandmarks_Error.readxml(oReader, "error");
					readElement = true ;
					if ( (GXSoapError > 0) )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Unknown child elements are skipped and counted as read successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}

				nOutParmCount = (short)(nOutParmCount+1) ;
				// Making GXSoapError negative also ends the while loop, so only the first failure
				// is reported.
				if ( ((readOk == 0) || (formatError==true) ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	/**
	 * An empty name falls back to "RecognizeLandmarks" and an empty namespace to "QuaroVo".
	 */
	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNamespace ,
			boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "RecognizeLandmarks" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);

		// A namespace starting with the 10-character marker "[*:nosend]" writes no xmlns
		// attribute, and the marker is removed: "[*:nosend]QuaroVo" becomes "QuaroVo".
		if (GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0) {
			oWriter.writeAttribute("xmlns", sNamespace );
		}
		else {
			sNamespace = GXutil.right(sNamespace, GXutil.len(sNamespace) - 10);
		}
		// A null member writes no element at all, so readxml leaves that member null when reading
		// the output back.
		if (gxTv_SdtRecognizeLandmarks_Result != null)
		{
			String sNameSpace1;
			sNameSpace1 = sNamespace;
			// Children in the parent's QuaroVo namespace get the marker so they don't declare
			// xmlns again; any other parent namespace makes them declare QuaroVo explicitly.
			if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0) {
				sNameSpace1 = "[*:nosend]" + "QuaroVo" ;
			}
			else {
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtRecognizeLandmarks_Result.writexmlcollection(oWriter, "result", sNameSpace1, "resultItem", sNameSpace1);
		}
		if (gxTv_SdtRecognizeLandmarks_Error != null)
		{

			String sNameSpace1;
			sNameSpace1 = sNamespace;
			if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0) {
				sNameSpace1 = "[*:nosend]" + "QuaroVo" ;
			}
			else {
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtRecognizeLandmarks_Error.writexml(oWriter, "error", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	@Override
	public void tojson( )
	{
		tojson(true) ;
	}

	@Override
	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	@Override
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		// Null members are left out; the property names match those used by sdttoentity.
		if (gxTv_SdtRecognizeLandmarks_Result != null)
		{
			AddObjectProperty("result", gxTv_SdtRecognizeLandmarks_Result, false, false);
		}

		if (gxTv_SdtRecognizeLandmarks_Error != null)
		{
			AddObjectProperty("error", gxTv_SdtRecognizeLandmarks_Error, false, false);
		}

	}

	/**
	 * Even a read-only call creates an empty collection and marks the object non-null, so isNull
	 * returns 0 afterward.
	 */
	public GXBaseCollection<SdtRecognizeLandmarks_resultItem> getgxTv_SdtRecognizeLandmarks_Result( )
	{
		if (gxTv_SdtRecognizeLandmarks_Result == null)
		{
			gxTv_SdtRecognizeLandmarks_Result = new GXBaseCollection<SdtRecognizeLandmarks_resultItem>( SdtRecognizeLandmarks_resultItem.class, "RecognizeLandmarks.resultItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtRecognizeLandmarks_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeLandmarks_Result ;
	}


	public void setgxTv_SdtRecognizeLandmarks_Result( GXBaseCollection<SdtRecognizeLandmarks_resultItem>  value )
	{
		gxTv_SdtRecognizeLandmarks_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeLandmarks_Result = value ;
	}

	/**
	 * Only the member flag is set to 1; sdtIsNull keeps its value.
	 */
	public void setgxTv_SdtRecognizeLandmarks_Result_SetNull( )
	{
		gxTv_SdtRecognizeLandmarks_Result_N = (byte)(1) ;
		gxTv_SdtRecognizeLandmarks_Result = null ;
	}

	/**
	 * Tests the reference alone, not the _N flag, so this can be false while _N is still 1 after
	 * direct field access.
	 */
	public boolean getgxTv_SdtRecognizeLandmarks_Result_IsNull( )
	{
		return (gxTv_SdtRecognizeLandmarks_Result==null) ? true : false;
	}

	public byte getgxTv_SdtRecognizeLandmarks_Result_N( )
	{
		return gxTv_SdtRecognizeLandmarks_Result_N;
	}

	/**
	 * Like the result getter, this creates a missing error object and clears both null flags.
	 */
	public SdtRecognizeLandmarks_error getgxTv_SdtRecognizeLandmarks_Error( )
	{
		if (gxTv_SdtRecognizeLandmarks_Error == null)
		{
			gxTv_SdtRecognizeLandmarks_Error = new SdtRecognizeLandmarks_error(remoteHandle, context);
		}
		gxTv_SdtRecognizeLandmarks_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeLandmarks_Error ;
	}


	public void setgxTv_SdtRecognizeLandmarks_Error( SdtRecognizeLandmarks_error value )
	{
		gxTv_SdtRecognizeLandmarks_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeLandmarks_Error = value ;
	}

	/**
	 * As with the result member, sdtIsNull is left unchanged here.
	 */
	public void setgxTv_SdtRecognizeLandmarks_Error_SetNull( )
	{
		gxTv_SdtRecognizeLandmarks_Error_N = (byte)(1) ;
		gxTv_SdtRecognizeLandmarks_Error = null ;
	}

	public boolean getgxTv_SdtRecognizeLandmarks_Error_IsNull( )
	{
		return (gxTv_SdtRecognizeLandmarks_Error==null) ? true : false;
	}

	public byte getgxTv_SdtRecognizeLandmarks_Error_N( )
	{
		return gxTv_SdtRecognizeLandmarks_Error_N;
	}



	/**
	 * The handle argument is not used; this defers to the no-argument form.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}


	/**
	 * Sets every null flag to 1 but leaves existing member objects in place.
	 */
	public void initialize( )
	{
		gxTv_SdtRecognizeLandmarks_Result_N = (byte)(1) ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtRecognizeLandmarks_Error_N = (byte)(1) ;
		sTagName = "" ;
	}



	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * Casts whatever clone() returns to this type.
	 */
	public SdtRecognizeLandmarks Clone( )
	{
		return (SdtRecognizeLandmarks)(clone()) ;
	}


	/**
	 * Member null flags: 1 after initialize or SetNull, 0 after any getter or setter call.
	 */
	protected byte gxTv_SdtRecognizeLandmarks_Result_N ;
	protected byte gxTv_SdtRecognizeLandmarks_Error_N ;
	/**
	 * Whole-object null flag returned by isNull; getters and setters set it to 0, initialize sets
	 * it to 1.
	 */
	protected byte sdtIsNull ;
	/**
	 * Set to 1 when the current child element was handled; 0 makes readxml report an error.
	 */
	protected short readOk;
	/**
	 * Counts child elements seen by readxml, and supplies the magnitude of the negative error
	 * code.
	 */
	protected short nOutParmCount;
	protected String sTagName;
	protected boolean readElement;
	protected boolean formatError;
	protected GXBaseCollection<SdtRecognizeLandmarks_resultItem> gxTv_SdtRecognizeLandmarks_Result=null ;
	protected SdtRecognizeLandmarks_error gxTv_SdtRecognizeLandmarks_Error=null ;

	/**
	 * Static, so a single map serves every instance.
	 */
	private static HashMap mapper = new HashMap();
}
