/*
 * Holds one labelled region (a label, a decimal confidence, integer top, left, width and height,
 * and an optional Info collection of property/value items) and converts it between entity objects,
 * XML and JSON. Each conversion handles the scalar fields first and then Info, handing every
 * element to the matching SdtOutputRegion_Item method. The setters and the Info getter clear
 * sdtIsNull, which initialize sets to 1, so isNull tells whether any of them ran since
 * initialization. readxml keeps its progress in per-instance fields (readOk, nOutParmCount,
 * readElement, formatError, sTagName), so one instance should not parse two documents at once.
 */
package com.quarovo.quarovo;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.artech.base.services.IEntityList;
import com.genexus.DecimalUtil;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class SdtOutputRegion extends com.genexus.xml.GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtOutputRegion(  )
	{
		this( new ModelContext(SdtOutputRegion.class));
	}

	public SdtOutputRegion( ModelContext context )
	{
		super( context, "SdtOutputRegion");
	}

	public SdtOutputRegion( int remoteHandle ,
							ModelContext context )
	{
		super( remoteHandle,context, "SdtOutputRegion");
	}

	/**
	 * Looks up the static mapper, which starts empty and gets no entries in this class, so every
	 * key yields null.
	 */
	@Override
	public String getJsonMap(String value) {
		return (String) mapper.get(value);
	}
 
	/**
	 * Each scalar is written as trimmed text: confidence through GXutil.str with length 5 and 3
	 * decimals, and the four coordinates with length 8 and no decimals.
	 */
	public void sdttoentity(IEntity p)
	{
		p.setProperty("label", GXutil.trim( gxTv_SdtOutputRegion_Label ));
		p.setProperty("confidence", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Confidence, 5, 3)));
		p.setProperty("top", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Top, 8, 0)));
		p.setProperty("left", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Left, 8, 0)));
		p.setProperty("width", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Width, 8, 0)));
		p.setProperty("height", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Height, 8, 0)));
		// The list is created even when Info is null, so the entity always receives an Info
		// property, empty in that case.
		IEntityList subEntityList = AndroidContext.ApplicationContext.createEntityList();
		SdtOutputRegion_Item currItem;
		if ( gxTv_SdtOutputRegion_Info != null )
		{
			for(int idxinfo=0; idxinfo < gxTv_SdtOutputRegion_Info.size(); idxinfo++)
			{
				currItem = (SdtOutputRegion_Item)gxTv_SdtOutputRegion_Info.elementAt(idxinfo);
				// Each child entity is created with p as parent and subEntityList as its list
				// before the item fills it, and is then appended.
				IEntity addEntity = AndroidContext.ApplicationContext.createEntity("quarovo", "OutputRegion.Item", p, subEntityList );
				currItem.sdttoentity(addEntity);
				subEntityList.add(addEntity);
			}
		}
		p.setProperty("Info", subEntityList);
	}

	/**
	 * Numbers are parsed back from text: confidence through DecimalUtil.stringToDec, coordinates
	 * through GXutil.lval narrowed to int, so values beyond int range lose their high bits. Each
	 * setter clears sdtIsNull.
	 */
	public void entitytosdt(IEntity e)
	{
		this.setgxTv_SdtOutputRegion_Label(e.optStringProperty("label"));

		this.setgxTv_SdtOutputRegion_Confidence(DecimalUtil.stringToDec(e.optStringProperty("confidence")));

		this.setgxTv_SdtOutputRegion_Top(((int)GXutil.lval(e.optStringProperty("top"))));

		this.setgxTv_SdtOutputRegion_Left(((int)GXutil.lval(e.optStringProperty("left"))));

		this.setgxTv_SdtOutputRegion_Width(((int)GXutil.lval(e.optStringProperty("width"))));

		this.setgxTv_SdtOutputRegion_Height(((int)GXutil.lval(e.optStringProperty("height"))));

		// A null Info leaves the collection untouched. Otherwise the getter creates the collection
		// if absent, and each entity is appended after any items already present.
		List<IEntity> subEntityList = (List<IEntity>)e.getProperty("Info");
		if ( subEntityList != null)
		{
			SdtOutputRegion_Item currItem;
			gxTv_SdtOutputRegion_Info = getgxTv_SdtOutputRegion_Info();
			for (IEntity sube : subEntityList )
			{
				currItem = new SdtOutputRegion_Item();
				currItem.entitytosdt((IEntity)sube);
				gxTv_SdtOutputRegion_Info.add(currItem);
			}
		}
	}

	/**
	 * Reads child elements until the reader is back on the closing tag it started from or a read
	 * returns a non-positive code, which is then returned. A non-numeric coordinate, or readOk
	 * left at 0, appends to context.globals.sSOAPErrMsg and returns minus the pass count; for
	 * example, a bad top found in the third pass returns -3. A self-closing start element returns
	 * 1 and changes no field.
	 */
	@Override
	public short readxml( com.genexus.xml.XMLReader oReader ,
						String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read() ;
			nOutParmCount = (short)(0) ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// These are sequential ifs, not else-ifs. After one element is consumed the reader
				// sits on the next node, so a later check in the same pass can consume that node
				// too.
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "label") ) )
				{
					gxTv_SdtOutputRegion_Label = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "confidence") ) )
				{
					gxTv_SdtOutputRegion_Confidence = DecimalUtil.stringToDec( oReader.getValue() ) ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "top") ) )
				{
					// getnumericvalue only flags non-numeric text. The field still gets the lval
					// result, and the error is raised at the end of this pass.
					gxTv_SdtOutputRegion_Top = ((int)(getnumericvalue(oReader.getValue()))) ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "left") ) )
				{
					gxTv_SdtOutputRegion_Left = ((int)(getnumericvalue(oReader.getValue()))) ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "width") ) )
				{
					gxTv_SdtOutputRegion_Width = ((int)(getnumericvalue(oReader.getValue()))) ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "height") ) )
				{
					gxTv_SdtOutputRegion_Height = ((int)(getnumericvalue(oReader.getValue()))) ;
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Info") ) )
				{
					if ( gxTv_SdtOutputRegion_Info == null )
					{
						// The collection is created directly instead of through the getter, so
						// Info_N and sdtIsNull keep their values.
						gxTv_SdtOutputRegion_Info = new GXBaseCollection<SdtOutputRegion_Item>(SdtOutputRegion_Item.class, "OutputRegion.Item", "QuaroVo", remoteHandle);
					}
					if ( oReader.getIsSimple() == 0 )
					{
						// Only a non-empty Info element is handed to the collection. A
						// self-closing one leaves the collection empty.
						GXSoapError = gxTv_SdtOutputRegion_Info.readxmlcollection(oReader, "Info", "Item");
					}
					readElement = true ;
					if ( GXSoapError > 0)
						readOk = (short)(1) ;
					// If the reader still sits on Info after the collection read, one more read
					// moves past it, so the next pass does not match Info again.
					if ( ( GXutil.strcmp2( oReader.getLocalName(), "Info") ) )
					{
						GXSoapError = oReader.read() ;
					}
				}
				// An unknown element is skipped with a single read and counts as read
				// successfully.
				if (!readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount + 1) ;
				if ( readOk == 0 || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount * -1) ;
				}
			}
			return GXSoapError ;
		}
		return GXSoapError ;
	}

	@Override
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	/**
	 * Writes the six scalars in fixed order, then Info only when it is non-null.
	 */
	@Override
	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						String sName ,
						String sNamespace ,
						boolean sIncludeState )
	{
		// Empty name and namespace fall back to OutputRegion and QuaroVo.
		if (GXutil.strcmp("", sName) == 0) sName = "OutputRegion";
		if ( GXutil.strcmp("", sNamespace) == 0)
		{
			sNamespace = "QuaroVo";
		}
		oWriter.writeStartElement( sName);
		// A "[*:nosend]" prefix suppresses the xmlns attribute
		if ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0 )
			oWriter.writeAttribute("xmlns", sNamespace);
		else
			sNamespace = GXutil.right(sNamespace, GXutil.len(sNamespace)-10);

		oWriter.writeElement("label", gxTv_SdtOutputRegion_Label);
		// Each field gets its own QuaroVo xmlns only when the enclosing namespace differs.
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		// Confidence is written here with strNoRound, whereas sdttoentity uses str; both use
		// length 5 and 3 decimals.
		oWriter.writeElement("confidence", GXutil.trim( GXutil.strNoRound( gxTv_SdtOutputRegion_Confidence, 5, 3)));
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeElement("top", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Top, 8, 0)));
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeElement("left", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Left, 8, 0)));
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeElement("width", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Width, 8, 0)));
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		oWriter.writeElement("height", GXutil.trim( GXutil.str( gxTv_SdtOutputRegion_Height, 8, 0)));
		if ( ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 ) )
			oWriter.writeAttribute("xmlns", "QuaroVo");
		if ( gxTv_SdtOutputRegion_Info != null )
		{
			String sNameSpace1 = "QuaroVo" ;
			// When the parent already uses QuaroVo, the nosend prefix stops the collection and
			// its items from repeating the xmlns attribute.
			if ( ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 ) )
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			gxTv_SdtOutputRegion_Info.writexmlcollection(oWriter, "Info", sNameSpace1, "Item", sNameSpace1) ;
		}
		oWriter.writeEndElement();
	}

	/**
	 * Sets formatError for non-numeric text but still returns GXutil.lval of it, so readxml sees
	 * the problem only through the flag.
	 */
	public long getnumericvalue( String sNum )
	{
		if ( GXutil.notNumeric(sNum))
		{
			formatError = true;
		}
		return GXutil.lval( sNum);
	}

	@Override
	public void tojson( )
	{
		tojson( true) ;
	}

	@Override
	public void tojson( boolean includeState )
	{
		tojson(includeState, true);
	}

	/**
	 * Adds all six scalars on every call. Info is added only when non-null, so an uncreated
	 * collection produces no Info key.
	 */
	@Override
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("label", gxTv_SdtOutputRegion_Label, false, false);
		AddObjectProperty("confidence", gxTv_SdtOutputRegion_Confidence, false, false);
		AddObjectProperty("top", gxTv_SdtOutputRegion_Top, false, false);
		AddObjectProperty("left", gxTv_SdtOutputRegion_Left, false, false);
		AddObjectProperty("width", gxTv_SdtOutputRegion_Width, false, false);
		AddObjectProperty("height", gxTv_SdtOutputRegion_Height, false, false);
		if (gxTv_SdtOutputRegion_Info != null)
		{
			AddObjectProperty("Info", gxTv_SdtOutputRegion_Info, false, false);
		}
	}

	public String getgxTv_SdtOutputRegion_Label( )
	{
		return gxTv_SdtOutputRegion_Label ;
	}

	public void setgxTv_SdtOutputRegion_Label( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Label = value ;
	}

	public BigDecimal getgxTv_SdtOutputRegion_Confidence( )
	{
		return gxTv_SdtOutputRegion_Confidence ;
	}

	public void setgxTv_SdtOutputRegion_Confidence( BigDecimal value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Confidence = value ;
	}

	public int getgxTv_SdtOutputRegion_Top( )
	{
		return gxTv_SdtOutputRegion_Top ;
	}

	public void setgxTv_SdtOutputRegion_Top( int value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Top = value ;
	}

	public int getgxTv_SdtOutputRegion_Left( )
	{
		return gxTv_SdtOutputRegion_Left ;
	}

	public void setgxTv_SdtOutputRegion_Left( int value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Left = value ;
	}

	public int getgxTv_SdtOutputRegion_Width( )
	{
		return gxTv_SdtOutputRegion_Width ;
	}

	public void setgxTv_SdtOutputRegion_Width( int value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Width = value ;
	}

	public int getgxTv_SdtOutputRegion_Height( )
	{
		return gxTv_SdtOutputRegion_Height ;
	}

	public void setgxTv_SdtOutputRegion_Height( int value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Height = value ;
	}

	/**
	 * Lazily creates an empty collection. Any call, even one made only to read, clears both Info_N
	 * and sdtIsNull.
	 */
	public GXBaseCollection<SdtOutputRegion_Item> getgxTv_SdtOutputRegion_Info( )
	{
		if ( gxTv_SdtOutputRegion_Info == null )
		{
			gxTv_SdtOutputRegion_Info = new GXBaseCollection<SdtOutputRegion_Item>(SdtOutputRegion_Item.class, "OutputRegion.Item", "QuaroVo", remoteHandle);
		}
		gxTv_SdtOutputRegion_Info_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtOutputRegion_Info ;
	}

	public void setgxTv_SdtOutputRegion_Info( GXBaseCollection<SdtOutputRegion_Item> value )
	{
		gxTv_SdtOutputRegion_Info_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtOutputRegion_Info = value ;
	}

	/**
	 * Nulls the collection and sets Info_N to 1 but leaves sdtIsNull as it was.
	 */
	public void setgxTv_SdtOutputRegion_Info_SetNull( )
	{
		gxTv_SdtOutputRegion_Info_N = (byte)(1) ;
		gxTv_SdtOutputRegion_Info = null ;
	}

	/**
	 * Tests only the reference, not Info_N.
	 */
	public boolean getgxTv_SdtOutputRegion_Info_IsNull( )
	{
		if ( gxTv_SdtOutputRegion_Info == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtOutputRegion_Info_N( )
	{
		return gxTv_SdtOutputRegion_Info_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Resets label and confidence and marks the object and Info as null. The four int coordinates
	 * are not reset here and keep whatever they hold, which is 0 on a new instance.
	 */
	@Override
	public void initialize( )
	{
		gxTv_SdtOutputRegion_Label = "";
		sdtIsNull = (byte)(1) ;

		gxTv_SdtOutputRegion_Confidence = DecimalUtil.ZERO ;

		gxTv_SdtOutputRegion_Info_N = (byte)(1) ;

		sTagName = "" ;
	}

	@Override
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtOutputRegion Clone( )
	{
		return (SdtOutputRegion)(clone()) ;
	}

	 private static HashMap mapper;
	protected String sTagName;
	/**
	 * Set to 1 by initialize and to 0 by any setter or by the Info getter.
	 */
	protected byte sdtIsNull;

	static
	{
		mapper = new HashMap<String, String>();
	}

 
	/**
	 * Set to 1 by initialize and SetNull, and to 0 by the Info getter and setter.
	 */
	protected byte gxTv_SdtOutputRegion_Info_N ;
	/**
	 * These scratch fields belong to readxml and are overwritten on every pass.
	 */
	protected short readOk;
	protected short nOutParmCount;
	protected boolean readElement;
	protected boolean formatError;
	protected BigDecimal gxTv_SdtOutputRegion_Confidence;
	protected String gxTv_SdtOutputRegion_Label;
	protected int gxTv_SdtOutputRegion_Left;
	protected int gxTv_SdtOutputRegion_Top;
	protected int gxTv_SdtOutputRegion_Width;
	protected int gxTv_SdtOutputRegion_Height;
    protected GXBaseCollection< com.quarovo.quarovo.SdtOutputRegion_Item > gxTv_SdtOutputRegion_Info=null ;



}
