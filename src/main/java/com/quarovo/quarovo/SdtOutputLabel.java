/*
 * Holds a label, a decimal confidence and an optional collection of property/value items, and
 * converts them between Android entities, XML and JSON. sdttoentity and entitytosdt map the three
 * fields onto entity properties and hand each item to SdtOutputLabel_Item's own entity methods.
 * readxml walks the child elements until it returns to the starting tag, and passes the Info
 * element to the collection reader. writexml and tojson emit the same fields and leave out Info
 * when it is null. Every setter and the Info getter set sdtIsNull to 0, and initialize sets it
 * back to 1.
 */
package com.quarovo.quarovo;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final  class SdtOutputLabel extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * One map is shared by all instances, and getJsonMap looks keys up in it, returning null for
	 * any key it lacks.
	 */
	private static HashMap mapper = new HashMap();
	/**
	 * readxml resets this counter and increments it once per loop pass, so that a failure code can
	 * be derived from it.
	 */
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected String sTagName;
	protected boolean formatError;
	protected BigDecimal gxTv_SdtOutputLabel_Confidence;
	/**
	 * This is 1 after initialize and 0 after any setter or after the Info getter.
	 */
	protected byte sdtIsNull;
	protected String gxTv_SdtOutputLabel_Label;
	/**
	 * The collection stays null until the getter, the setter, readxml or entitytosdt supplies one,
	 * and writexml and tojson skip it while it is null.
	 */
	protected GXBaseCollection<SdtOutputLabel_Item> gxTv_SdtOutputLabel_Info=null;
	/**
	 * This is set to 1 by initialize and SetNull, and to 0 by the Info getter and setter; the
	 * IsNull check reads the reference instead of this flag.
	 */
	protected byte gxTv_SdtOutputLabel_Info_N;
	public SdtOutputLabel( )
	{
		this( new ModelContext(SdtOutputLabel.class ));
	}

	public SdtOutputLabel( ModelContext context )
	{
		super( context, "SdtOutputLabel");
	}

	public SdtOutputLabel( int remoteHandle,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtOutputLabel");
	}

	public  String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	public void sdttoentity(IEntity entity)
	{
		entity.setProperty("label", GXutil.trim( gxTv_SdtOutputLabel_Label) );
		// Confidence is formatted by GXutil.str with length 5 and 3 decimals, then trimmed of
		// padding.
		entity.setProperty("confidence", GXutil.trim( GXutil.str( gxTv_SdtOutputLabel_Confidence, 5, 3)) );
		// The list is created even when Info is null, so the entity always gets an "Info"
		// property, which may be empty.
		IEntityList info = AndroidContext.ApplicationContext.createEntityList();
		if( this.gxTv_SdtOutputLabel_Info != null)
		{
			for( int i=0; i<this.gxTv_SdtOutputLabel_Info.size(); i++)
			{
				SdtOutputLabel_Item sdt = (SdtOutputLabel_Item)this.gxTv_SdtOutputLabel_Info.elementAt(i);
				// Each child entity is created with this entity and the list as its context, and
				// is then filled by the item's own sdttoentity.
				IEntity sdtEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputLabel.Item", entity, info);
				sdt.sdttoentity(sdtEntity);
				info.add(sdtEntity);
			}
		}
		entity.setProperty("Info", info);
	}

	public void entitytosdt(IEntity entity)
	{
		setgxTv_SdtOutputLabel_Label( entity.optStringProperty("label"));
		setgxTv_SdtOutputLabel_Confidence( DecimalUtil.stringToDec( entity.optStringProperty("confidence")));
		// If "Info" is absent, the current collection is left untouched; if present, items are
		// appended to the existing collection, so converting twice duplicates them.
		Object value = entity.getProperty("Info");
		if( value != null)
		{
			List entities =(List)  value;
			this.gxTv_SdtOutputLabel_Info = getgxTv_SdtOutputLabel_Info();
			for( int i=0; i<entities.size(); i++)
			{
				IEntity entity1 = (IEntity) entities.get(i) ;
				SdtOutputLabel_Item sdt = new SdtOutputLabel_Item();
				sdt.entitytosdt(entity1);
				this.gxTv_SdtOutputLabel_Info.add(sdt);
			}
		}
	}


	public short readxml( XMLReader oReader ,
			String sName)
	{
		formatError = false ;
		// The loop below ends when the reader reaches a node with this same name whose type is not
		// 1, which is the closing tag.
		sTagName = oReader.getName() ;
		short nResult;
		short GXSoapError = 1;
		// For a simple element, the method returns 1 without reading children, and every field
		// keeps its previous value.
		if ( oReader.getIsSimple() != 0 )
		{
			return GXSoapError ;
		}
		GXSoapError = oReader.read();
		nOutParmCount = (short)(0) ;
		while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
		{
			readOk = (short)(0) ;
			readElement = (boolean)(false) ;
			// The three checks run in turn within one pass, so label, confidence and Info
			// appearing in that order can all be consumed before the loop condition is tested
			// again.
			if ( GXutil.strcmp2(oReader.getLocalName(), "label") )
			{
				gxTv_SdtOutputLabel_Label = oReader.getValue() ;
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "confidence") )
			{
				gxTv_SdtOutputLabel_Confidence = DecimalUtil.stringToDec(oReader.getValue()) ;
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				GXSoapError = oReader.read();
			}
			if ( GXutil.strcmp2(oReader.getLocalName(), "Info") )
			{
				if ( gxTv_SdtOutputLabel_Info == null )
				{
					gxTv_SdtOutputLabel_Info = new GXBaseCollection<SdtOutputLabel_Item>(SdtOutputLabel_Item.class, "OutputLabel.Item", "QuaroVo", remoteHandle);
				}
				// A simple Info element leaves the collection empty but still counts as read.
				if ( oReader.getIsSimple() == 0 )
				{
					GXSoapError = gxTv_SdtOutputLabel_Info.readxmlcollection(oReader, "Info", "Item");
				}
				readElement = true;
				if ( GXSoapError > 0 )
				{
					readOk = (short)(1) ;
				}
				// The reader advances past Info only if it is still positioned there after the
				// collection read.
				if ( GXutil.strcmp2(oReader.getLocalName(), "Info") )
				{
					GXSoapError = oReader.read();
				}
			}
			// An unrecognised element is skipped with one read and counted as successful.
			if ( ! ( readElement ) )
			{
				readOk = (short)(1) ;
				GXSoapError = oReader.read();
			}
			nOutParmCount = (short)(nOutParmCount+1) ;
			// On failure, the raw XML is appended to the shared SOAP error message, and the status
			// becomes minus the pass count; failing on the third pass gives -3, which also ends
			// the loop.
			if ( ( readOk == 0 ) || ( formatError ) )
			{
				context.globals.sSOAPErrMsg += ("Error reading "+ sTagName) + GXutil.newLine( );
				context.globals.sSOAPErrMsg += ("Message: " + oReader.readRawXML()) ;
				GXSoapError = (short)((nOutParmCount*-1)) ;
			}
		}
		nResult = GXSoapError ;
		return nResult ;
	}


	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
		String sNameSpace1;
		// An empty name defaults to "OutputLabel" and an empty namespace defaults to "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "OutputLabel";
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		// The "[*:nosend]" prefix suppresses the xmlns attribute and is then stripped by its 10
		// characters, so "[*:nosend]QuaroVo" becomes "QuaroVo" for the checks below.
		if ( GXutil.strcmp(GXutil.left(sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right(sNameSpace, GXutil.len(sNameSpace)-10);
		}
		oWriter.writeElement("label", gxTv_SdtOutputLabel_Label);
		// This attribute lands on the label element just written, giving it the QuaroVo
		// namespace when the parent's differs.
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		// strNoRound is used here, while sdttoentity uses str, so the XML and entity texts can
		// differ in the last digit.
		oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtOutputLabel_Confidence, 5, 3)));
		if ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if (gxTv_SdtOutputLabel_Info != null) {
			// When the parent is already in QuaroVo, the marker is prefixed so that the collection
			// does not write xmlns again.
			sNameSpace1 = "QuaroVo";
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo";
			}
			gxTv_SdtOutputLabel_Info.writexmlcollection(oWriter, "Info", sNameSpace1, "Item", sNameSpace1);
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

	public void tojson( boolean includeState,
			boolean includeNonInitialized )
	{
		AddObjectProperty("label", gxTv_SdtOutputLabel_Label, false, false); 
		AddObjectProperty("confidence", gxTv_SdtOutputLabel_Confidence, false, false); 
		if (gxTv_SdtOutputLabel_Info != null) {
			AddObjectProperty("Info", gxTv_SdtOutputLabel_Info, false, false);
		}
	}

	public  String getgxTv_SdtOutputLabel_Label( )
	{
		return this.gxTv_SdtOutputLabel_Label ;
	}

	public void setgxTv_SdtOutputLabel_Label(String value)
	{
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputLabel_Label = value;
		return  ;
	}

	public  BigDecimal getgxTv_SdtOutputLabel_Confidence( )
	{
		return this.gxTv_SdtOutputLabel_Confidence ;
	}

	public void setgxTv_SdtOutputLabel_Confidence(BigDecimal value)
	{
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputLabel_Confidence = value;
		return  ;
	}

	/**
	 * This creates the collection on first use with the same item type, name and namespace as
	 * readxml, and marks both Info_N and the object as not null.
	 */
	public GXBaseCollection<SdtOutputLabel_Item> getgxTv_SdtOutputLabel_Info( )
	{
		if ( gxTv_SdtOutputLabel_Info == null )
		{
			gxTv_SdtOutputLabel_Info = new GXBaseCollection<SdtOutputLabel_Item>(SdtOutputLabel_Item.class, "OutputLabel.Item", "QuaroVo", remoteHandle);
		}
		gxTv_SdtOutputLabel_Info_N = (byte)(0) ;
		this.sdtIsNull = (byte)(0) ;
		return gxTv_SdtOutputLabel_Info ;
	}

	public void setgxTv_SdtOutputLabel_Info(GXBaseCollection<SdtOutputLabel_Item> value)
	{
		gxTv_SdtOutputLabel_Info_N = (byte)(0) ;
		this.sdtIsNull = (byte)(0) ;
		this.gxTv_SdtOutputLabel_Info = value;
		return  ;
	}

	/**
	 * Only the Info flag and reference change here, and sdtIsNull keeps its value.
	 */
	public void setgxTv_SdtOutputLabel_Info_SetNull( )
	{
		gxTv_SdtOutputLabel_Info_N = (byte)(1) ;
		gxTv_SdtOutputLabel_Info = null ;
		return  ;
	}

	/**
	 * Because this tests the reference, a call like setgxTv_SdtOutputLabel_Info(null) leaves
	 * Info_N at 0 while this returns true.
	 */
	public boolean getgxTv_SdtOutputLabel_Info_IsNull( )
	{
		return gxTv_SdtOutputLabel_Info == null ;
	}

	public byte getgxTv_SdtOutputLabel_Info_N( )
	{
		return gxTv_SdtOutputLabel_Info_N ;
	}

	public void initialize(int remoteHandle)
	{
		initialize();
	}

	/**
	 * Label, confidence and the flags are reset, but the Info reference is left as it was.
	 */
	public void initialize( )
	{
		gxTv_SdtOutputLabel_Label = "" ;
		this.sdtIsNull = (byte)(1) ;
		gxTv_SdtOutputLabel_Confidence = DecimalUtil.ZERO ;
		gxTv_SdtOutputLabel_Info_N = (byte)(1) ;
		sTagName = "" ;
		return  ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}



	public SdtOutputLabel Clone( )
	{
		return (SdtOutputLabel)(clone()) ;
	}

}
