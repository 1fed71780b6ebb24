/*
 * Holds one face contour as a type string and an ordered collection of pointsItem coordinates, and
 * converts it between app-layer entities, XML and JSON properties. Each conversion passes the
 * points on to the matching method of every pointsItem, in collection order. The sdtIsNull byte
 * and the Points_N byte track whether values were set: setters and the points getter clear them,
 * initialize sets both to 1, and SetNull sets only Points_N.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.xml.GXXMLSerializable;

import java.util.List;

public final  class SdtDetectFaces_resultItem_contoursItem extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDetectFaces_resultItem_contoursItem( )
	{
		this( new com.genexus.ModelContext(SdtDetectFaces_resultItem_contoursItem.class));
	}
	public SdtDetectFaces_resultItem_contoursItem( com.genexus.ModelContext context)
	{
		super( context, "SdtDetectFaces_resultItem_contoursItem");
	}
	public SdtDetectFaces_resultItem_contoursItem( int remoteHandle ,
			   com.genexus.ModelContext context)
	{
		super( remoteHandle, context, "SdtDetectFaces_resultItem_contoursItem");
	}
	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * The "points" property is always set, even when the collection is null, in which case it
	 * holds an empty entity list. Each point gets a child entity created with this entity and the
	 * list as parents, is filled by the point's own sdttoentity, and is then appended.
	 */
	public void sdttoentity( com.artech.base.services.IEntity entity)
	{
		entity.setProperty("type" , GXutil.trim(this.gxTv_SdtDetectFaces_resultItem_contoursItem_Type) );
		com.artech.base.services.IEntityList collection1 = com.artech.base.services.AndroidContext.ApplicationContext.createEntityList();
		if ( gxTv_SdtDetectFaces_resultItem_contoursItem_Points != null)
		{
			for (int i1=0; i1 < this.gxTv_SdtDetectFaces_resultItem_contoursItem_Points.size(); i1++ )
			{
				SdtDetectFaces_resultItem_contoursItem_pointsItem sdt1 = (SdtDetectFaces_resultItem_contoursItem_pointsItem)this.gxTv_SdtDetectFaces_resultItem_contoursItem_Points.elementAt(i1);
				com.artech.base.services.IEntity entity1 =
					 (com.artech.base.services.IEntity)com.artech.base.services.AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition",  "DetectFaces.resultItem.contoursItem.pointsItem", entity, collection1);
				sdt1.sdttoentity((com.artech.base.services.IEntity) entity1);
				collection1.add((com.artech.base.services.IEntity) entity1);
			}
		}
		entity.setProperty("points" , collection1);
	}

	/**
	 * Items are appended through the getter, which creates the collection if needed and clears
	 * both null flags. Existing points are kept, so calling this twice on one object doubles the
	 * list. When "points" is missing, the collection is left as it was.
	 */
	public void entitytosdt( com.artech.base.services.IEntity entity)
	{
		this.setgxTv_SdtDetectFaces_resultItem_contoursItem_Type( entity.optStringProperty( "type" ));
		List collection1 = (List) entity.getProperty( "points" );
		if (( collection1  != null))
		{
			gxTv_SdtDetectFaces_resultItem_contoursItem_Points = this.getgxTv_SdtDetectFaces_resultItem_contoursItem_Points();
			com.artech.base.services.IEntity entity1;
			for (int i1=0; i1 < collection1.size(); i1++)
			{
				entity1 = (com.artech.base.services.IEntity)collection1.get(i1);
				SdtDetectFaces_resultItem_contoursItem_pointsItem obj1 = new SdtDetectFaces_resultItem_contoursItem_pointsItem();
				obj1.entitytosdt(entity1);
				gxTv_SdtDetectFaces_resultItem_contoursItem_Points.add(obj1);
			}
		}
	}

	/**
	 * For an empty (simple) element this returns 1 without reading children. Otherwise it steps
	 * past the start tag and loops until the reader is back on a node with the opening tag's name
	 * whose node type is not 1. nOutParmCount counts passes, and a failed pass sets the result to
	 * minus that count: a failure on the third pass returns -3, and the negative value ends the
	 * loop.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
								  String sName )
	{
		formatError = false;
		sTagName = oReader.getName();
		short GXSoapError = 1;
		if (oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
		while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() ==  1 ) ) && ( GXSoapError > 0 ) )
		{
			readOk = 0;
			readElement = false;
			// The checks run one after another in the same pass, so when the read below moves the
			// reader onto a following points element, that element is consumed in this pass too.
			if ( GXutil.strcmp2(oReader.getLocalName(), "type") )
			{
				gxTv_SdtDetectFaces_resultItem_contoursItem_Type = oReader.getValue();
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				 GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "points") )
			{
				// The collection is created here on first use, so an empty points element still
				// leaves an empty collection behind.
				if ( gxTv_SdtDetectFaces_resultItem_contoursItem_Points == null )
				{
					gxTv_SdtDetectFaces_resultItem_contoursItem_Points = new GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem>(com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem.class, "DetectFaces.resultItem.contoursItem.pointsItem", "QuaroVo", remoteHandle);
				}
				if ( (oReader.getIsSimple() == 0) )
				{
					GXSoapError = gxTv_SdtDetectFaces_resultItem_contoursItem_Points.readxmlcollection(oReader, "points", "pointsItem");
				}
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				// Reads once more only while the reader still sits on a node named points, so the
				// next pass does not see that node again.
				if ( GXutil.strcmp2(oReader.getLocalName(), "points") )
				{
					 GXSoapError = oReader.read();
				}
			}
			// An unknown element is skipped with a single read and still counts as read, so
			// unexpected children do not fail the parse.
			if ( ! readElement )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read();
			}
			nOutParmCount = (short)(nOutParmCount+1) ;
			if ( (readOk==0) || formatError )
			{
				context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
				context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
				GXSoapError = (short)-nOutParmCount ;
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

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
								  String sName ,
								  String sNameSpace ,
								  boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "DetectFaces.resultItem.contoursItem" ;
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses the xmlns attribute
		if ( GXutil.strcmp(GXutil.left( sNameSpace , 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			// This strips the 10-character prefix so later checks see the bare namespace. For
			// example, "[*:nosend]QuaroVo" becomes "QuaroVo".
			sNameSpace = GXutil.right( sNameSpace , GXutil.len( sNameSpace )-10);
		}
		oWriter.writeElement("type", gxTv_SdtDetectFaces_resultItem_contoursItem_Type);
		// sNameSpace1 always holds QuaroVo, so the points collection gets either the
		// nosend-prefixed QuaroVo or plain QuaroVo, never the caller's namespace.
		String sNameSpace1 = "QuaroVo";
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtDetectFaces_resultItem_contoursItem_Points != null)
		{
			// Inside a QuaroVo parent, the children get the "[*:nosend]" prefix so each item
			// does not repeat the xmlns attribute.
			String sNameSpace2 = ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 ) ? "[*:nosend]QuaroVo" : sNameSpace1;
			gxTv_SdtDetectFaces_resultItem_contoursItem_Points.writexmlcollection( oWriter, "points", sNameSpace2, "pointsItem", sNameSpace2);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true ) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
	}

	/**
	 * Type is always added, but points is added only when the collection exists, so a nulled or
	 * never-created collection leaves no points key. The shorter overloads pass true for both
	 * flags.
	 */
	public void tojson( boolean includeState ,
								boolean includeNonInitialized )
	{
		AddObjectProperty("type", gxTv_SdtDetectFaces_resultItem_contoursItem_Type, false, false);

		if ( gxTv_SdtDetectFaces_resultItem_contoursItem_Points != null )
		{
			AddObjectProperty("points", gxTv_SdtDetectFaces_resultItem_contoursItem_Points, false, false);
		}
	}

	public  String getgxTv_SdtDetectFaces_resultItem_contoursItem_Type( )
	{
		return gxTv_SdtDetectFaces_resultItem_contoursItem_Type ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_contoursItem_Type( String value )
	{
		sdtIsNull = 0;
		gxTv_SdtDetectFaces_resultItem_contoursItem_Type = value;
	}

	/**
	 * Lazily creates an empty collection, so this never returns null. It marks points and the
	 * whole object as set even when the caller only reads. Filling the returned collection changes
	 * this object directly.
	 */
	public  GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem> getgxTv_SdtDetectFaces_resultItem_contoursItem_Points( )
	{
		if ( gxTv_SdtDetectFaces_resultItem_contoursItem_Points == null )
		{
			gxTv_SdtDetectFaces_resultItem_contoursItem_Points = new GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem>(com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem.class, "DetectFaces.resultItem.contoursItem.pointsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N = (byte)(0);
		sdtIsNull = 0;
		return gxTv_SdtDetectFaces_resultItem_contoursItem_Points ;
	}

	public void setgxTv_SdtDetectFaces_resultItem_contoursItem_Points( GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem> value )
	{
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N = (byte)(0);
		sdtIsNull = 0;
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points = value;
	}

	/**
	 * Drops the collection and sets the flag to 1 but leaves sdtIsNull unchanged, so isNull may
	 * still report the object as set.
	 */
	public void  setgxTv_SdtDetectFaces_resultItem_contoursItem_Points_SetNull( )
	{
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N = (byte)(1);
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points = null;
	}

	/**
	 * Tests only the reference, not Points_N, so after the getter has run this returns false even
	 * for an empty collection.
	 */
	public boolean  getgxTv_SdtDetectFaces_resultItem_contoursItem_Points_IsNull( )
	{
		if (gxTv_SdtDetectFaces_resultItem_contoursItem_Points == null)
		{
			return true ;
		}
		return false ;
	}
	
	public byte  getgxTv_SdtDetectFaces_resultItem_contoursItem_Points_N( )
	{
		return gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N ;
	}


	public void initialize( int remoteHandle )
	{
		initialize() ;
	}
	/**
	 * Resets type and both flags but keeps any existing points collection. initialize(int) ignores
	 * its handle and does the same.
	 */
	public void initialize( )
	{
		gxTv_SdtDetectFaces_resultItem_contoursItem_Type = "";
		sdtIsNull = 1;
		gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N = (byte)(1);
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDetectFaces_resultItem_contoursItem Clone( )
	{
		return (SdtDetectFaces_resultItem_contoursItem)(clone()) ;
	}

	/**
	 * 1 after initialize or SetNull, 0 after the points getter or setter.
	 */
	protected byte gxTv_SdtDetectFaces_resultItem_contoursItem_Points_N;
	protected byte sdtIsNull;
	protected short readOk;
	/**
	 * Counts readxml passes and sets the size of its negative error result.
	 */
	protected short nOutParmCount;
	protected String gxTv_SdtDetectFaces_resultItem_contoursItem_Type;
	/**
	 * Name of the element readxml started on; its loop stops when the reader comes back to this
	 * name.
	 */
	protected String sTagName;
	protected boolean readElement;
	protected boolean formatError;
	protected GXBaseCollection<com.quarovo.quarovo.zprovider.mlk.core.definition.SdtDetectFaces_resultItem_contoursItem_pointsItem > gxTv_SdtDetectFaces_resultItem_contoursItem_Points=null ;
}
