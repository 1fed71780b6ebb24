/*
 * Holds a label-images response made of a collection of result items and one error object, and
 * converts it between the Android entity tree (sdttoentity, entitytosdt), XML (readxml, writexml)
 * and JSON properties (tojson). Each conversion walks the result collection one item at a time,
 * delegating each item to SdtLabelImages_resultItem, and hands the error part to
 * SdtLabelImages_error. The getters create the collection or error object on first access and
 * clear the _N and sdtIsNull flags, which initialize sets back to 1. readxml keeps its parse
 * progress in instance fields rather than locals.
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

public final  class SdtLabelImages extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Static map read by getJsonMap and shared by every instance.
	 */
	private static HashMap mapper = new HashMap();
	public SdtLabelImages( )
	{
		this( new ModelContext(SdtLabelImages.class ));
	}

	public SdtLabelImages(  ModelContext context )
	{
		super( context, "SdtLabelImages");
	}

	/**
	 * The remoteHandle given here is passed on when the error object and result collection are
	 * created, so nested parts share it.
	 */
	public SdtLabelImages( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle , context, "SdtLabelImages");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	public void sdttoentity(IEntity  entity)
	{
		// The list is created before the null check, so the "result" property is set even when
		// there are no results, as an empty list.
		IEntityList array1 = AndroidContext.ApplicationContext.createEntityList();

		if ( gxTv_SdtLabelImages_Result != null )
		{
			for (int gxIdx = 0; gxIdx < gxTv_SdtLabelImages_Result.size(); gxIdx++)
			{
				SdtLabelImages_resultItem  obj3 = (SdtLabelImages_resultItem)gxTv_SdtLabelImages_Result.elementAt(gxIdx);
				// Each child entity is created with the parent entity and the list, filled from
				// its item, and only then appended.
				IEntity item3 = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "LabelImages.resultItem",entity, array1);
				obj3.sdttoentity((IEntity)item3);
				array1.add(item3);
			}
		}
		entity.setProperty("result", array1 );
		// The error entity is created and attached in every case; when the error field is null it
		// is attached unfilled.
		IEntity nObj2 = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "LabelImages.error",entity);
		if (gxTv_SdtLabelImages_Error != null )
		{
			gxTv_SdtLabelImages_Error.sdttoentity((IEntity)nObj2);
		}
		entity.setProperty("error", (IEntity)nObj2 );
	}

	public void entitytosdt( IEntity source)
	{
		// A missing "result" property leaves the current collection untouched; a present list is
		// appended to the existing collection, so calling this twice with two items leaves four.
		List array2 = (List)source.getProperty("result") ;

		if (array2 != null )
		{
			gxTv_SdtLabelImages_Result = getgxTv_SdtLabelImages_Result() ;
			for (Object item3: (List<IEntity>)array2 )
			{
				SdtLabelImages_resultItem obj3 = new SdtLabelImages_resultItem() ;

				obj3.entitytosdt( (IEntity)item3);
				gxTv_SdtLabelImages_Result.add(obj3);
			}
		}
		IEntity nObj2 = (IEntity)source.getProperty("error")  ;

		if (nObj2 != null )
		{

			// An existing error object is reused, so its fields are overwritten in place rather
			// than replaced.
			if (gxTv_SdtLabelImages_Error == null )
			{
				gxTv_SdtLabelImages_Error = new SdtLabelImages_error(remoteHandle, context);
			}
			gxTv_SdtLabelImages_Error.entitytosdt((IEntity)nObj2);
		}
	}

	public short readxml( XMLReader oReader ,
			String requestedTagName )
	 {
		short returnCode = 1;
		formatError = false ;
		// The loop runs until the reader comes back to a node named like this opening tag that is
		// not of node type 1, or until a read returns zero or less.
		sTagName = oReader.getName() ;
		// An element with no content skips the loop and returns 1 with nothing read.
		if ( oReader.getIsSimple() == 0 )
		{
			returnCode = oReader.read();
			nOutParmCount = (short)(0) ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( returnCode > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
				{

					if (gxTv_SdtLabelImages_Result == null )
					{
						gxTv_SdtLabelImages_Result = new GXBaseCollection( com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem.class, "LabelImages.resultItem", "QuaroVo", remoteHandle) ;
					}
					if ( oReader.getIsSimple() == 0 )
					{
						returnCode = gxTv_SdtLabelImages_Result.readxmlcollection(oReader, "result", "resultItem") ;
					}
					{
						readElement = true ;
						if ( returnCode > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					// The reader is advanced only if the collection read left it on the "result"
					// node, so the next sibling is not skipped.
					if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
					{
						returnCode = oReader.read() ;
					}
				}
				// These checks are separate ifs, not else-ifs, so a "result" element followed
				// directly by "error" is handled in the same pass.
				if ( GXutil.strcmp2(oReader.getLocalName(), "error") )
				{

					if ( gxTv_SdtLabelImages_Error == null )
					{
						gxTv_SdtLabelImages_Error = new SdtLabelImages_error(remoteHandle, context);
					}
					// The error's own success decides readOk, while returnCode comes from the read
					// that follows.
					short tmpReturn = gxTv_SdtLabelImages_Error.readxml(oReader, "error");
					{
						readElement = true ;
						if ( tmpReturn > 0 )
						{
							readOk = (short)(1) ;
						}
					}
					returnCode = oReader.read() ;
				}
				// Unrecognised elements are skipped one node at a time and counted as read
				// successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					returnCode = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				// On failure the message goes into the shared sSOAPErrMsg and the count is
				// returned negated; if the third element fails, the result is -3.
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
		// An empty name falls back to "LabelImages" and an empty namespace to "QuaroVo".
		if ( GXutil.strcmp("", name) == 0 )
		{
			name = "LabelImages" ;
		}
		if ( GXutil.strcmp("", sNameSpace1) == 0 )
		{
			sNameSpace1 = "QuaroVo" ;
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
			// for the child namespace checks below.
			sNameSpace1 = GXutil.right(sNameSpace1, GXutil.len(sNameSpace1)-10);
		}
		if (gxTv_SdtLabelImages_Result != null)
		{
			String sNameSpace3;
			// Children skip the xmlns when the parent already uses QuaroVo, and declare it
			// themselves otherwise.
			if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0 )
			{
				sNameSpace3 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace3 = "QuaroVo";
			}
			// The collection element is written as "result" and each of its items as "resultItem".
			gxTv_SdtLabelImages_Result.writexmlcollection(oWriter, "result", sNameSpace3, "resultItem", sNameSpace3);
		}
		if (gxTv_SdtLabelImages_Error != null)
		{
			String sNameSpace4;
			if ( GXutil.strcmp(sNameSpace1, "QuaroVo") == 0 )
			{
				sNameSpace4 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace4 = "QuaroVo";
			}
			gxTv_SdtLabelImages_Error.writexml(oWriter, "error", sNameSpace4);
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
		// Null parts are left out here, whereas sdttoentity writes an empty list and an unfilled
		// error entity.
		if (gxTv_SdtLabelImages_Result != null)
		{
			AddObjectProperty("result", gxTv_SdtLabelImages_Result, false,false);
		}
		if (gxTv_SdtLabelImages_Error != null)
		{
			AddObjectProperty("error", gxTv_SdtLabelImages_Error, false,false);
		}
	}

	/**
	 * Calling this getter marks the field and the whole object as not null, even if the collection
	 * stays empty.
	 */
	public GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem> getgxTv_SdtLabelImages_Result( )
	{
		if ( gxTv_SdtLabelImages_Result == null )
		{
			gxTv_SdtLabelImages_Result = new GXBaseCollection( com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem.class, "LabelImages.resultItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtLabelImages_Result_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtLabelImages_Result ;
	}

	public void setgxTv_SdtLabelImages_Result( GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem> value )
	{
		gxTv_SdtLabelImages_Result_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_Result = value;
	}

	/**
	 * SetNull sets the field's _N flag to 1 but leaves sdtIsNull as it is.
	 */
	public void setgxTv_SdtLabelImages_Result_SetNull( )
	{
		gxTv_SdtLabelImages_Result_N = (byte)(1);
		gxTv_SdtLabelImages_Result = null;
	}

	/**
	 * Only the reference is checked, not the _N flag.
	 */
	public boolean getgxTv_SdtLabelImages_Result_IsNull( )
	{
		return (gxTv_SdtLabelImages_Result==null) ;
	}

	public byte getgxTv_SdtLabelImages_Result_N( )
	{
		return gxTv_SdtLabelImages_Result_N ;
	}

	public SdtLabelImages_error getgxTv_SdtLabelImages_Error( )
	{
		if ( gxTv_SdtLabelImages_Error == null )
		{
			gxTv_SdtLabelImages_Error = new SdtLabelImages_error(remoteHandle, context);
		}
		gxTv_SdtLabelImages_Error_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtLabelImages_Error ;
	}

	public void setgxTv_SdtLabelImages_Error( SdtLabelImages_error value )
	{
		gxTv_SdtLabelImages_Error_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtLabelImages_Error = value;
	}

	public void setgxTv_SdtLabelImages_Error_SetNull( )
	{
		gxTv_SdtLabelImages_Error_N = (byte)(1);
		gxTv_SdtLabelImages_Error = null;
	}

	public boolean getgxTv_SdtLabelImages_Error_IsNull( )
	{
		return (gxTv_SdtLabelImages_Error==null) ;
	}

	public byte getgxTv_SdtLabelImages_Error_N( )
	{
		return gxTv_SdtLabelImages_Error_N ;
	}

	public void initialize( int Gx_mode )
	{
		initialize() ;
	}

	/**
	 * Only the flags and the tag name are reset; the collection and error references keep their
	 * values.
	 */
	public void initialize( )
	{
		gxTv_SdtLabelImages_Result_N = (byte)(1);
		sdtIsNull = (byte)(1) ;
		gxTv_SdtLabelImages_Error_N = (byte)(1);
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public  SdtLabelImages Clone( )
	{
		return (SdtLabelImages)(clone()) ;
	}

	/**
	 * Per-element success flag for readxml, set to 1 when the current element was read or skipped.
	 */
	protected short readOk;
	/**
	 * Number of elements handled in the current readxml call, negated to form its error return.
	 */
	protected short nOutParmCount;
	/**
	 * 1 after initialize or SetNull, 0 after the getter or setter runs.
	 */
	protected byte gxTv_SdtLabelImages_Result_N;
	protected byte gxTv_SdtLabelImages_Error_N;
	/**
	 * 1 after initialize; set to 0 by any getter or setter that touches a part.
	 */
	protected byte sdtIsNull;
	protected boolean formatError;
	protected boolean readElement;
	protected String sTagName;
	protected GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_resultItem> gxTv_SdtLabelImages_Result=null ;
	protected com.quarovo.quarovo.zprovider.mlk.core.definition.SdtLabelImages_error gxTv_SdtLabelImages_Error=null ;
}
