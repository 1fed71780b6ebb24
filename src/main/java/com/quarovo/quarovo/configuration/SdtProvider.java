/*
 * Maps a provider record of Name, Type and a nested collection of SdtProvider_Property items
 * between entities, XML and JSON. Each item is handled by SdtProvider_Property's own methods. The
 * collection starts null and is created lazily, either by its getter or by readxml when a
 * Properties element appears. A null collection is left out of XML and JSON but becomes an empty
 * list in the entity. sdtIsNull records whether a setter or the collection getter has run.
 * gxTv_SdtProvider_Properties_N is a separate null flag for the collection.
 */
package com.quarovo.quarovo.configuration;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;
import java.util.List;

/**
 * An AI provider: its Name, its Type ("MLK" runs on the device, any other goes to the app server)
 * and its Properties, a collection of Key/Value pairs such as Id and Key.
 */
public final class SdtProvider extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Nothing in this class puts into this private map, so getJsonMap returns null for any name.
	 */
	private static HashMap mapper = new HashMap();

	public SdtProvider()
	{
		this(new ModelContext(SdtProvider.class));
	}

	public SdtProvider( ModelContext context )
	{
		super( context, "SdtProvider" );
	}

	public SdtProvider( int remoteHandle,
								ModelContext context )
	{
		super( remoteHandle, context, "SdtProvider" );
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("Name", GXutil.trim(gxTv_SdtProvider_Name));
		entity.setProperty("Type", GXutil.trim(gxTv_SdtProvider_Type));
		// The list is created even when Properties is null, so the entity always gets a Properties
		// value, which is empty in that case.
		IEntityList propertyEntities = AndroidContext.ApplicationContext.createEntityList();
		if (gxTv_SdtProvider_Properties != null)
		{
			for (int idx = 0; idx < gxTv_SdtProvider_Properties.size(); idx++)
			{
				SdtProvider_Property item = (SdtProvider_Property)gxTv_SdtProvider_Properties.elementAt(idx);
				// Each child entity is created with this entity as its parent and the list as its
				// owner before the item fills it. It is then appended in collection order.
				IEntity propertyEntity = AndroidContext.ApplicationContext.createEntity("quarovo.configuration", "Provider.Property", entity, propertyEntities);
				item.sdttoentity(propertyEntity);
				propertyEntities.add(propertyEntity);
			}
		}
		entity.setProperty("Properties", propertyEntities);
	}

	/**
	 * Properties items are appended to the existing collection; a missing Properties list leaves
	 * it as it is.
	 */
	public void entitytosdt( IEntity entity )
	{
		setgxTv_SdtProvider_Name(entity.optStringProperty("Name"));
		setgxTv_SdtProvider_Type(entity.optStringProperty("Type"));
		List<IEntity> items = (List<IEntity>) entity.getProperty("Properties");
		if (items != null)
		{
			// The getter creates the collection if needed and clears both null flags. So even an
			// empty but present list marks Properties and the whole object as set.
			GXBaseCollection<SdtProvider_Property> properties = getgxTv_SdtProvider_Properties();
			for (int idx = 0; idx < items.size(); idx++)
			{
				SdtProvider_Property sdtItem = new SdtProvider_Property();
				sdtItem.entitytosdt(items.get(idx));
				properties.add(sdtItem);
			}
		}
	}

	public short readxml( XMLReader oReader ,
								String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName();
		if (oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0 ;
			while ( (GXutil.strcmp(oReader.getName(), sTagName) != 0) || (oReader.getNodeType() == 1) )
			{
				// This check runs at the top of each pass, so a failed read ends the loop before
				// the next node is examined.
				if ( GXSoapError<=0 )
				{
					break;
				}
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "Name") )
				{
					gxTv_SdtProvider_Name = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// The tests for Name, Type and Properties are not exclusive. Each branch advances
				// the reader, so the next test looks at the following node, and one pass can
				// consume several fields.
				if ( GXutil.strcmp2( oReader.getLocalName(), "Type") )
				{
					gxTv_SdtProvider_Type = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Properties") )
				{
					// The collection is created with the same item class, name and namespace as
					// the getter uses. This path does not clear gxTv_SdtProvider_Properties_N or
					// sdtIsNull.
					if ( gxTv_SdtProvider_Properties == null )
					{
						gxTv_SdtProvider_Properties = new GXBaseCollection<SdtProvider_Property>(SdtProvider_Property.class, "Provider.Property", "QuaroVo", remoteHandle);
					}
					// An empty Properties element is not handed to readxmlcollection, and
					// GXSoapError keeps the value of the previous read.
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtProvider_Properties.readxmlcollection(oReader, "Properties", "Property");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// If the reader is still on a node named Properties after the collection was
					// read, one more read moves past it.
					if ( GXutil.strcmp2( oReader.getLocalName(), "Properties") )
					{
						GXSoapError = oReader.read();
					}
				}
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// On failure the result is minus the pass count, for example -2 when the second
				// pass fails. The break leaves the loop at once.
				if ( ((readOk == 0) || (formatError)) )
				{
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg = context.globals.sSOAPErrMsg + "Message: " + oReader.readRawXML();
					GXSoapError = (short)(nOutParmCount*-1) ;
					break;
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

	public void writexml( XMLWriter oWriter ,
								 String sName ,
								 String sNamespace ,
								 boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Provider" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A namespace with the 10-character "[*:nosend]" marker writes no xmlns and keeps only
		// what follows the marker.
		if ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace) - 10);
		}
		oWriter.writeElement("Name", gxTv_SdtProvider_Name);
		// For a namespace other than QuaroVo, an xmlns of QuaroVo is written after Name and again
		// after Type.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Type", gxTv_SdtProvider_Type);
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtProvider_Properties != null )
		{
			String sNameSpace1;
			// When this element is in QuaroVo, the collection and item names are passed
			// "[*:nosend]QuaroVo". Under the marker rule, that omits xmlns and leaves QuaroVo once
			// the 10 characters are cut. Otherwise plain QuaroVo is passed.
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace1 = "QuaroVo";
			}
			gxTv_SdtProvider_Properties.writexmlcollection(oWriter, "Properties", sNameSpace1, "Property", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true, true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
	}

	public void tojson( boolean includeState ,
							  boolean includeNonInitialized )
	{
		AddObjectProperty("Name", gxTv_SdtProvider_Name, false, false);
		AddObjectProperty("Type", gxTv_SdtProvider_Type, false, false);
		// A null collection is left out of the JSON entirely, unlike sdttoentity, which writes an
		// empty list.
		if ( gxTv_SdtProvider_Properties != null )
		{
			AddObjectProperty("Properties", gxTv_SdtProvider_Properties, false, false);
		}
	}

	public String getgxTv_SdtProvider_Name( )
	{
		return gxTv_SdtProvider_Name ;
	}

	public void setgxTv_SdtProvider_Name( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtProvider_Name = value ;
	}

	public String getgxTv_SdtProvider_Type( )
	{
		return gxTv_SdtProvider_Type ;
	}

	public void setgxTv_SdtProvider_Type( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtProvider_Type = value ;
	}

	/**
	 * Reading the collection through this getter also marks Properties and the object as non-null,
	 * even if nothing is then added.
	 */
	public GXBaseCollection<SdtProvider_Property> getgxTv_SdtProvider_Properties( )
	{
		if ( gxTv_SdtProvider_Properties == null )
		{
			gxTv_SdtProvider_Properties = new GXBaseCollection<SdtProvider_Property>(SdtProvider_Property.class, "Provider.Property", "QuaroVo", remoteHandle);
		}
		gxTv_SdtProvider_Properties_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtProvider_Properties ;
	}

	public void setgxTv_SdtProvider_Properties( GXBaseCollection<SdtProvider_Property> value )
	{
		gxTv_SdtProvider_Properties_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtProvider_Properties = value ;
	}

	/**
	 * This sets _N to 1 and drops the collection but leaves sdtIsNull as it was.
	 */
	public void setgxTv_SdtProvider_Properties_SetNull( )
	{
		gxTv_SdtProvider_Properties_N = (byte)(1) ;
		gxTv_SdtProvider_Properties = null ;
	}

	/**
	 * This tests the collection reference, not gxTv_SdtProvider_Properties_N. readxml can create
	 * the collection while _N stays 1.
	 */
	public boolean getgxTv_SdtProvider_Properties_IsNull( )
	{
		return (gxTv_SdtProvider_Properties==null);
	}

	public byte getgxTv_SdtProvider_Properties_N( )
	{
		return gxTv_SdtProvider_Properties_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * The strings and flags are reset, but the collection reference is left untouched, along with
	 * any items it holds.
	 */
	public void initialize( )
	{
		gxTv_SdtProvider_Name = "" ;
		sdtIsNull = 1 ;
		gxTv_SdtProvider_Type = "" ;
		gxTv_SdtProvider_Properties_N = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtProvider Clone( )
	{
		return (SdtProvider)(clone());
	}

	protected boolean formatError ;
	protected short readOk ;
	protected boolean readElement ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected String gxTv_SdtProvider_Name ;
	protected String gxTv_SdtProvider_Type ;
	protected byte gxTv_SdtProvider_Properties_N ;
	protected byte sdtIsNull ;
	protected GXBaseCollection<SdtProvider_Property> gxTv_SdtProvider_Properties=null ;
}
