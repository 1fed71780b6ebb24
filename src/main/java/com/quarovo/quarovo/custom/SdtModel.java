/*
 * Holds four string fields (Id, Version, Dataset and Type) and moves them between an IEntity
 * property bag, XML and JSON under those same four names. entitytosdt and the setters fill the
 * fields and clear the sdtIsNull flag. initialize empties the fields and sets the flag. readxml
 * assigns the fields directly, so it leaves the flag as it was. sdttoentity, writexml and tojson
 * read the same fields back out.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.util.HashMap;

public final  class SdtModel extends GXXMLSerializable implements Cloneable, java.io.Serializable {
	private static HashMap mapper = new HashMap<>();
	/**
	 * Builds its own ModelContext keyed on this class and delegates to the context constructor.
	 */
	public  SdtModel() {
		this(  new ModelContext(SdtModel.class));
	}

	public  SdtModel( ModelContext context) {
		super( context,"SdtModel");
	}

	public  SdtModel( int remoteHandle ,
			ModelContext context) {
		super( remoteHandle , context, "SdtModel");
	}

	public String getJsonMap( String val )
	{
		return (String) mapper.get(val);
	}

	/**
	 * Each value is trimmed with GXutil.trim before it is stored, so surrounding whitespace is not
	 * carried into the entity. The property names match the ones entitytosdt reads.
	 */
	public void sdttoentity(IEntity en)
	{
		en.setProperty("Id", GXutil.trim( gxTv_SdtModel_Id));
		en.setProperty("Version", GXutil.trim( gxTv_SdtModel_Version));
		en.setProperty("Dataset", GXutil.trim( gxTv_SdtModel_Dataset));
		en.setProperty("Type", GXutil.trim( gxTv_SdtModel_Type));
		return  ;
	}

	/**
	 * Goes through the setters, so loading from an entity marks the object as non-null even when
	 * every value is an empty string.
	 */
	public void entitytosdt(IEntity entity)
	{
		this.setgxTv_SdtModel_Id( entity.optStringProperty("Id"));
		this.setgxTv_SdtModel_Version( entity.optStringProperty("Version"));
		this.setgxTv_SdtModel_Dataset( entity.optStringProperty("Dataset"));
		this.setgxTv_SdtModel_Type( entity.optStringProperty("Type"));
		return  ;
	}

	/**
	 * Returns the reader level on success, or the negated pass count when a pass fails, so a
	 * failure in the third pass returns -3. A simple element skips the loop and returns 1.
	 */
	public short readxml( XMLReader oReader ,
			String sName )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		short isSimple = oReader.getIsSimple() ;
		short currLevel = 1 ;
		if ( isSimple == 0 )
		{
			currLevel = oReader.read() ;
			nOutParmCount = (short)(0);
			// Read child elements until the closing tag of this element or a read error
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( currLevel > 0 ) )
			{
				// The four name checks below are separate ifs, not else-ifs. After one element is
				// read and the reader advances, the next check tests the following node, so one
				// pass can consume several consecutive known elements.
				readOk = (short)(0);
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "Id") )
				{
					// Assigned directly rather than through the setter, so reading XML does not
					// clear sdtIsNull.
					gxTv_SdtModel_Id = oReader.getValue() ;
					readElement = true ;
					if ( currLevel > 0 )
					{
						readOk = (short)(1);
					}
					currLevel = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Version") )
				{
					gxTv_SdtModel_Version = oReader.getValue() ;
					readElement = true ;
					if ( currLevel > 0 )
					{
						readOk = (short)(1);
					}
					currLevel = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Dataset") )
				{
					gxTv_SdtModel_Dataset = oReader.getValue() ;
					readElement = true ;
					if ( currLevel > 0 )
					{
						readOk = (short)(1);
					}
					currLevel = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Type") )
				{
					gxTv_SdtModel_Type = oReader.getValue() ;
					readElement = true ;
					if ( currLevel > 0 )
					{
						readOk = (short)(1);
					}
					currLevel = oReader.read() ;
				}
				// An unknown element is skipped with a single read and still counts as a
				// successful pass.
				if ( ! readElement )
				{
					readOk = (short)(1);
					currLevel = oReader.read() ;
				}
				// Counts loop passes rather than fields, and this count becomes the negative
				// return value on error.
				nOutParmCount = (short)(nOutParmCount+1);
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					// The error text is appended to the shared SOAP error message, followed by the
					// raw XML at the failing position.
					context.globals.sSOAPErrMsg += "Error reading "+sTagName+GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					currLevel = (short)( nOutParmCount*-1 );
				}
			}
		}
		return currLevel ;
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace )
	{
		writexml( oWriter, sName, sNameSpace, true);
	}

	public void writexml( XMLWriter oWriter ,
			String sName ,
			String sNameSpace ,
			boolean sIncludeState )
	{
		// An empty element name falls back to Model, and an empty namespace falls back to QuaroVo.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Model";
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		// A "[*:nosend]" prefix suppresses the namespace attribute
		if ( GXutil.strcmp(GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			// Strips the 10-character prefix, so [*:nosend]QuaroVo becomes QuaroVo, and the
			// per-child checks below then write no extra xmlns.
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10);
		}
		oWriter.writeElement("Id", gxTv_SdtModel_Id);
		// When the namespace differs from QuaroVo, an xmlns attribute with the value QuaroVo is
		// written after each child element.
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Version", gxTv_SdtModel_Version);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Dataset", gxTv_SdtModel_Dataset);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Type", gxTv_SdtModel_Type);
		if ( ( GXutil.strcmp(sNameSpace, "QuaroVo") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	/**
	 * Adds the four fields as string properties through the inherited AddObjectProperty.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		AddObjectProperty("Id", gxTv_SdtModel_Id, false, false);
		AddObjectProperty("Version", gxTv_SdtModel_Version, false, false);
		AddObjectProperty("Dataset", gxTv_SdtModel_Dataset, false, false);
		AddObjectProperty("Type", gxTv_SdtModel_Type, false, false);
	}

	public String getgxTv_SdtModel_Id( )
	{
		return gxTv_SdtModel_Id ;
	}

	/**
	 * Every setter clears sdtIsNull, so assigning any one field makes isNull return 0.
	 */
	public void setgxTv_SdtModel_Id( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtModel_Id = value ;
	}

	public String getgxTv_SdtModel_Version( )
	{
		return gxTv_SdtModel_Version ;
	}

	public void setgxTv_SdtModel_Version( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtModel_Version = value ;
	}

	public String getgxTv_SdtModel_Dataset( )
	{
		return gxTv_SdtModel_Dataset ;
	}

	public void setgxTv_SdtModel_Dataset( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtModel_Dataset = value ;
	}

	public String getgxTv_SdtModel_Type( )
	{
		return gxTv_SdtModel_Type ;
	}

	public void setgxTv_SdtModel_Type( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtModel_Type = value ;
	}

	public void initialize( int remoteHandle )
	{
		initialize( ) ;
	}

	/**
	 * Resets all fields to empty strings and sets sdtIsNull to 1, which is what isNull reports
	 * until a setter runs.
	 */
	public void initialize( )
	{
		gxTv_SdtModel_Id = "" ;
		sdtIsNull = (byte)(1);
		gxTv_SdtModel_Version = "" ;
		gxTv_SdtModel_Dataset = "" ;
		gxTv_SdtModel_Type = "" ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}



	/**
	 * A typed wrapper that casts the result of the inherited clone().
	 */
	public SdtModel Clone( )
	{
		return (SdtModel)(clone());
	}


	/**
	 * These fields are scratch state for readxml. readOk marks whether the current pass succeeded,
	 * nOutParmCount counts passes, readElement tells whether a known name matched, and sTagName
	 * holds the enclosing element name that ends the loop.
	 */
	protected short readOk;
	protected String sTagName;
	protected String gxTv_SdtModel_Id;
	protected String gxTv_SdtModel_Version;
	protected String gxTv_SdtModel_Dataset;
	protected String gxTv_SdtModel_Type;
	/**
	 * Set to 1 by initialize and to 0 once any setter runs; isNull returns it.
	 */
	protected byte sdtIsNull;
	protected short nOutParmCount;
	protected boolean formatError;
	protected boolean readElement;
}
