/*
 * Holds the Dataset part of a Definition: a Loader string and an optional nested Option record. It
 * offers the same entity, XML and JSON conversions as its parent. Each conversion handles Loader
 * and then passes Option to that record's matching method. Option is created on demand with this
 * object's remoteHandle and context. sdtIsNull and the Option _N flag track whether values were
 * set, and readxml keeps its parse state in instance fields.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

public final class SdtDefinition_Dataset extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Shared class-wide map read by getJsonMap; a key that is not present yields null.
	 */
	private static HashMap mapper = new HashMap();

	public SdtDefinition_Dataset()
	{
		this(new ModelContext(SdtDefinition_Dataset.class));
	}

	public SdtDefinition_Dataset( ModelContext context )
	{
		super( context, "SdtDefinition_Dataset" );
	}

	/**
	 * Form the parent Definition uses when it creates this record, so both share remoteHandle and
	 * context.
	 */
	public SdtDefinition_Dataset( int remoteHandle,
								ModelContext context )
	{
		super( remoteHandle, context, "SdtDefinition_Dataset" );
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Sets Loader, trimmed, then always creates and sets an Option child entity. That entity is
	 * filled only when the Option record exists.
	 */
	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("Loader", GXutil.trim(gxTv_SdtDefinition_Dataset_Loader));
		IEntity optionEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Dataset.Option", entity);
		if (gxTv_SdtDefinition_Dataset_Option != null)
		{
			gxTv_SdtDefinition_Dataset_Option.sdttoentity(optionEntity);
		}
		entity.setProperty("Option", optionEntity);
	}

	/**
	 * Loader goes through the setter, which marks this record non-null. Option is updated only
	 * when the entity carries an Option property: an existing record is filled in place, otherwise
	 * one is created first.
	 */
	public void entitytosdt( IEntity entity )
	{
		setgxTv_SdtDefinition_Dataset_Loader(entity.optStringProperty("Loader"));

		IEntity optionEntity = (IEntity) entity.getProperty("Option");
		if (optionEntity != null)
		{
			if (gxTv_SdtDefinition_Dataset_Option == null)
			{
				gxTv_SdtDefinition_Dataset_Option = new SdtDefinition_Dataset_Option(remoteHandle, context);
			}
			gxTv_SdtDefinition_Dataset_Option.entitytosdt(optionEntity);
		}
	}

	/**
	 * Uses the same loop as the parent's readxml. A simple element returns 1; a clean parse
	 * returns a positive value; the first failed element returns the negated pass count, and the
	 * error text is appended to context.globals.sSOAPErrMsg.
	 */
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
				if ( GXSoapError<=0 )
				{
					break;
				}
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "Loader") )
				{
					gxTv_SdtDefinition_Dataset_Loader = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Checked in the same pass as Loader, so a Loader followed directly by Option is
				// read in one pass and counted once.
				if ( GXutil.strcmp2( oReader.getLocalName(), "Option") )
				{
					if ( gxTv_SdtDefinition_Dataset_Option == null )
					{
						gxTv_SdtDefinition_Dataset_Option = new SdtDefinition_Dataset_Option(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtDefinition_Dataset_Option.readxml(oReader, "Option");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Unknown elements are stepped over with one read and do not fail the parse.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				// For example, an Option read that returns 0 on the second pass makes the result
				// -2.
				nOutParmCount = (short)(nOutParmCount+1) ;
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

	/**
	 * An empty name becomes "Definition.Dataset". Unlike the parent, an empty namespace is not
	 * replaced and is used as given.
	 */
	public void writexml( XMLWriter oWriter ,
								 String sName ,
								 String sNamespace ,
								 boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Definition.Dataset" ;
		}
		oWriter.writeStartElement(sName);
		// The 10-character "[*:nosend]" prefix writes no xmlns attribute and is removed, which
		// turns "[*:nosend]QuaroVo" into "QuaroVo".
		if ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace) - 10);
		}
		oWriter.writeElement("Loader", gxTv_SdtDefinition_Dataset_Loader);
		if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
		{
		}
		else
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtDefinition_Dataset_Option != null )
		{
			String sNameSpace20;
			// The marked namespace keeps Option from declaring QuaroVo again when this element
			// already uses it.
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace20 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace20 = "QuaroVo";
			}
			gxTv_SdtDefinition_Dataset_Option.writexml(oWriter, "Option", sNameSpace20);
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

	/**
	 * Both flags are ignored. Loader is always added, and Option only when it is non-null.
	 */
	public void tojson( boolean includeState ,
							  boolean includeNonInitialized )
	{
		AddObjectProperty("Loader", gxTv_SdtDefinition_Dataset_Loader, false, false);
		if ( gxTv_SdtDefinition_Dataset_Option != null )
		{
			AddObjectProperty("Option", gxTv_SdtDefinition_Dataset_Option, false, false);
		}
	}

	public String getgxTv_SdtDefinition_Dataset_Loader( )
	{
		return gxTv_SdtDefinition_Dataset_Loader ;
	}

	public void setgxTv_SdtDefinition_Dataset_Loader( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Dataset_Loader = value ;
	}

	/**
	 * Creates Option on first access and clears both flags, even if nothing is then assigned.
	 */
	public SdtDefinition_Dataset_Option getgxTv_SdtDefinition_Dataset_Option( )
	{
		if ( gxTv_SdtDefinition_Dataset_Option == null )
		{
			gxTv_SdtDefinition_Dataset_Option = new SdtDefinition_Dataset_Option(remoteHandle, context);
		}
		gxTv_SdtDefinition_Dataset_Option_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDefinition_Dataset_Option ;
	}

	/**
	 * A null value still sets _N to 0, so _N and IsNull can disagree.
	 */
	public void setgxTv_SdtDefinition_Dataset_Option( SdtDefinition_Dataset_Option value )
	{
		gxTv_SdtDefinition_Dataset_Option_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Dataset_Option = value ;
	}

	/**
	 * Leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtDefinition_Dataset_Option_SetNull( )
	{
		gxTv_SdtDefinition_Dataset_Option_N = (byte)(1) ;
		gxTv_SdtDefinition_Dataset_Option = (SdtDefinition_Dataset_Option)null ;
	}

       public boolean getgxTv_SdtDefinition_Dataset_Option_IsNull( )
	{
		return (gxTv_SdtDefinition_Dataset_Option==null);
	}

       public byte getgxTv_SdtDefinition_Dataset_Option_N( )
	{
		return gxTv_SdtDefinition_Dataset_Option_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Resets Loader, the tag name and the flags, but keeps any existing Option reference.
	 */
	public void initialize( )
	{
		gxTv_SdtDefinition_Dataset_Loader = "" ;
		sdtIsNull = 1 ;
		gxTv_SdtDefinition_Dataset_Option_N = (byte)(1) ;
		sTagName = "" ;
	}

	/**
	 * Returns 1 until Loader is set or Option is set or fetched, and 0 afterwards.
	 */
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDefinition_Dataset Clone( )
	{
		return (SdtDefinition_Dataset)(clone());
	}

	protected boolean formatError ;
	protected short readOk ;
	protected boolean readElement ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected String gxTv_SdtDefinition_Dataset_Loader ;
	protected byte gxTv_SdtDefinition_Dataset_Option_N ;
	protected byte sdtIsNull ;
	/**
	 * Stays null until a getter, readxml, entitytosdt or the setter supplies it.
	 */
	protected SdtDefinition_Dataset_Option gxTv_SdtDefinition_Dataset_Option=null ;
}
