/*
 * Holds the single Type string of a Definition.Output and converts it to and from an IEntity, XML
 * and JSON, the same way the input types do. sdttoentity trims Type before storing it, and
 * entitytosdt and the setter clear sdtIsNull. readxml walks the element's children until its
 * closing tag, filling Type when it finds it and stepping past anything else.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtDefinition_Output extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtDefinition_Output( )
	{
		this(  new ModelContext(SdtDefinition_Output.class));
	}

	public SdtDefinition_Output( ModelContext context )
	{
		super( context, "SdtDefinition_Output");
	}

	public SdtDefinition_Output( int remoteHandle ,
			                     ModelContext context )
	{
		super( remoteHandle, context, "SdtDefinition_Output");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	/**
	 * Stores Type trimmed, so "text  " becomes "text".
	 */
	public void sdttoentity( IEntity generatedEntity )
	{
		generatedEntity.setProperty("Type", GXutil.trim( gxTv_SdtDefinition_Output_Type));
	}

	public void entitytosdt( IEntity parent )
	{
		setgxTv_SdtDefinition_Output_Type( parent.optStringProperty("Type") );
	}

	/**
	 * Loops over child nodes until the closing tag of the starting element, storing the value of
	 * Type and stepping past any other node.
	 */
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
				if ( GXutil.strcmp2(oReader.getLocalName(), "Type") )
				{
					// The direct assignment leaves sdtIsNull untouched, unlike the setter.
					gxTv_SdtDefinition_Output_Type = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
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
		// An empty sName falls back to Definition.Output. A "[*:nosend]" prefix on sNamespace
		// suppresses the xmlns attribute and is removed before the QuaroVo check below.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "Definition.Output" : sName );
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("Type", gxTv_SdtDefinition_Output_Type);
		// xmlns="QuaroVo" is added after Type only when the enclosing namespace differs.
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
		// Type is always emitted, as an empty string after initialize.
		AddObjectProperty("Type", gxTv_SdtDefinition_Output_Type, false, false);
	}

	public String getgxTv_SdtDefinition_Output_Type( )
	{
		return gxTv_SdtDefinition_Output_Type ;
	}

	/**
	 * Any assignment, even of an empty string, marks the object non-null.
	 */
	public void setgxTv_SdtDefinition_Output_Type( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtDefinition_Output_Type = value;
	}

	public void initialize( int context )
	{
		initialize();
	}

	/**
	 * Type starts empty and sdtIsNull at 1, so isNull reports 1 until the setter or entitytosdt
	 * runs. readxml does not change it.
	 */
	public void initialize( )
	{
		gxTv_SdtDefinition_Output_Type = "";
		sdtIsNull = (byte)(1);
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtDefinition_Output Clone( )
	{
		return (SdtDefinition_Output)(clone());
	}

	/**
	 * Returned by isNull: 1 after initialize and 0 after the setter.
	 */
	protected byte sdtIsNull;
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected String sTagName;
	protected String gxTv_SdtDefinition_Output_Type;
}
