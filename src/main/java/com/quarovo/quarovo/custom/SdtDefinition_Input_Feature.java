/*
 * Carries the two strings Name and Type for one Definition.Input.Feature item and converts them to
 * and from an IEntity, XML and JSON. SdtDefinition_Input calls sdttoentity and entitytosdt once
 * for each item in its Features collection. The setters clear sdtIsNull, so an item loaded from an
 * entity or assigned by code reports non-null. initialize sets both strings to empty and sdtIsNull
 * to 1.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtDefinition_Input_Feature extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDefinition_Input_Feature( )
	{
		this(  new ModelContext(SdtDefinition_Input_Feature.class));
	}

	public SdtDefinition_Input_Feature( ModelContext context )
	{
		super( context, "SdtDefinition_Input_Feature");
	}

	public SdtDefinition_Input_Feature( int remoteHandle ,
			                            ModelContext context )
	{
		super( remoteHandle, context, "SdtDefinition_Input_Feature");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * Values are trimmed on the way out, so "abc  " is stored as "abc". entitytosdt does no
	 * trimming on the way back.
	 */
	public void sdttoentity( IEntity generatedEntity )
	{
		generatedEntity.setProperty("Name", GXutil.trim( gxTv_SdtDefinition_Input_Feature_Name));
		generatedEntity.setProperty("Type", GXutil.trim( gxTv_SdtDefinition_Input_Feature_Type));
	}

	public void entitytosdt( IEntity parent )
	{
		// Goes through the setters, so loading from an entity always clears sdtIsNull.
		setgxTv_SdtDefinition_Input_Feature_Name( parent.optStringProperty("Name") );
		setgxTv_SdtDefinition_Input_Feature_Type( parent.optStringProperty("Type") );
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,
			              String sName )
	{
		short readResult = 1;
		formatError = false;
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			readResult = oReader.read();
			nOutParmCount = (short)(0);
			/* node type 1 is an element node */
			while ( (GXutil.strcmp(oReader.getName(), sTagName)!=0 || oReader.getNodeType() == 1 ) && (readResult > 0) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				// The Name and Type tests run one after the other in the same pass. After Name is
				// read and the reader advances, a Type node that follows right away is consumed in
				// that same iteration.
				if ( GXutil.strcmp2(oReader.getLocalName(), "Name") )
				{
					// Assigns the field directly instead of through the setter, so reading XML
					// leaves sdtIsNull unchanged.
					gxTv_SdtDefinition_Input_Feature_Name = oReader.getValue();
					readElement = (boolean)(true);
					// readOk reflects the status from before this value is consumed. A failing
					// read() below surfaces only through the loop condition and the returned
					// status.
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				if ( GXutil.strcmp2(oReader.getLocalName(), "Type") )
				{
					gxTv_SdtDefinition_Input_Feature_Type = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				// A node that is neither Name nor Type is skipped with one read and is not treated
				// as an error.
				if ( ! readElement )
				{
					readOk = (short)(1);
					readResult = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					readResult = (short) (nOutParmCount * -1) ;
				}
			}
		}
		return readResult ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			              String sName ,
			              String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
			              String sName ,
			              String sNamespace ,
			              boolean sIncludeState )
	{
		// An empty sName falls back to Definition.Input.Feature.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "Definition.Input.Feature" : sName );
		// The 10-character "[*:nosend]" prefix suppresses xmlns and is stripped before the
		// QuaroVo comparisons below.
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("Name", gxTv_SdtDefinition_Input_Feature_Name);
		// xmlns="QuaroVo" follows each child only when the enclosing namespace differs, so
		// children under a QuaroVo parent carry no repeat.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Type", gxTv_SdtDefinition_Input_Feature_Type);
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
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
		tojson( includeState, true);
	}

	public void tojson( boolean includeState ,
			            boolean includeNonInitialized )
	{
		// Both strings are always emitted because there is no null check; they are empty strings
		// right after initialize.
		AddObjectProperty("Name", gxTv_SdtDefinition_Input_Feature_Name, false, false);
		AddObjectProperty("Type", gxTv_SdtDefinition_Input_Feature_Type, false, false);
	}

	public String getgxTv_SdtDefinition_Input_Feature_Name( )
	{
		return gxTv_SdtDefinition_Input_Feature_Name ;
	}

	public void setgxTv_SdtDefinition_Input_Feature_Name( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDefinition_Input_Feature_Name = value;
	}

	public String getgxTv_SdtDefinition_Input_Feature_Type( )
	{
		return gxTv_SdtDefinition_Input_Feature_Type ;
	}

	public void setgxTv_SdtDefinition_Input_Feature_Type( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDefinition_Input_Feature_Type = value;
	}

	public void initialize( int context )
	{
		initialize();
	}

	/**
	 * Both fields start as empty strings and sdtIsNull as 1 until a setter or entitytosdt runs.
	 */
	public void initialize( )
	{
		gxTv_SdtDefinition_Input_Feature_Name = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtDefinition_Input_Feature_Type = "";
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDefinition_Input_Feature Clone( )
	{
		return (SdtDefinition_Input_Feature)(clone());
	}

	/**
	 * Returned by isNull: 1 after initialize and 0 after either setter.
	 */
	protected byte sdtIsNull;
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected String sTagName;
	protected String gxTv_SdtDefinition_Input_Feature_Name;
	protected String gxTv_SdtDefinition_Input_Feature_Type;
}
