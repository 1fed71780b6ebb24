/*
 * Maps one Key/Value string pair between an entity, XML and JSON. SdtProvider reads, writes and
 * converts its Properties collection through these items. Both setters set sdtIsNull to 0, and
 * initialize sets it to 1 with empty Key and Value. readxml reuses the instance fields sTagName,
 * readOk, readElement, formatError and nOutParmCount as parse state and overwrites them on each
 * call.
 */
package com.quarovo.quarovo.configuration;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

/**
 * One Key/Value pair of a provider's Properties. Key is written before Value in JSON.
 */
public final  class SdtProvider_Property extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Nothing in this class puts into this private map, so getJsonMap returns null for every name.
	 */
	private static java.util.HashMap mapper = new java.util.HashMap();
	public SdtProvider_Property( )
	{
		this(  new ModelContext(SdtProvider_Property.class));
	}

	public SdtProvider_Property( ModelContext context )
	{
		super( context, "SdtProvider_Property");
	}

	public SdtProvider_Property( int remoteHandle ,
			             ModelContext context )
	{
		super( remoteHandle, context, "SdtProvider_Property");
	}

	public String getJsonMap( String value )
	{
		return (String)mapper.get(value);
	}

	public void sdttoentity( IEntity generatedEntity )
	{
		// Both strings are trimmed before they reach the entity, while entitytosdt keeps the
		// entity values as they are.
		generatedEntity.setProperty("Key", GXutil.trim( gxTv_SdtProvider_Property_Key));
		generatedEntity.setProperty("Value", GXutil.trim( gxTv_SdtProvider_Property_Value));
	}

	public void entitytosdt( IEntity parent )
	{
		// Both values go through the setters, so loading from any entity sets sdtIsNull to 0, even
		// when Key or Value is absent.
		setgxTv_SdtProvider_Property_Key( parent.optStringProperty("Key") );
		setgxTv_SdtProvider_Property_Value( parent.optStringProperty("Value") );
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,
			              String sName )
	{
		short readResult = 1;
		formatError = false;
		sTagName = oReader.getName();
		// An empty element skips parsing and returns 1, and Key and Value keep their values.
		if ( oReader.getIsSimple() == 0 )
		{
			readResult = oReader.read();
			// The loop stops on the closing node that has the start tag's name, or once readResult
			// is 0 or less.
			nOutParmCount = (short)(0);
			/* node type 1 is an element node */
			while ( (GXutil.strcmp(oReader.getName(), sTagName)!=0 || oReader.getNodeType() == 1 ) && (readResult > 0) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				if ( GXutil.strcmp2(oReader.getLocalName(), "Key") )
				{
					gxTv_SdtProvider_Property_Key = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				// This is not an else branch. After Key the reader has already advanced, so a
				// Value that follows directly is read in the same pass.
				if ( GXutil.strcmp2(oReader.getLocalName(), "Value") )
				{
					gxTv_SdtProvider_Property_Value = oReader.getValue();
					readElement = (boolean)(true);
					if ( readResult > 0 )
					{
						readOk = (short)(1);
					}
					readResult = oReader.read();
				}
				// Unknown elements are passed over with one read and count as read correctly.
				if ( ! readElement )
				{
					readOk = (short)(1);
					readResult = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1);
				// The result becomes minus the pass count, for example -1 when the first pass
				// fails, and that ends the loop.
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
		// An empty name becomes Provider.Property. The namespace has no default here, so the
		// caller's value is used as given.
		oWriter.writeStartElement(GXutil.strcmp("", sName)==0 ? "Provider.Property" : sName );
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			// "[*:nosend]QuaroVo" has 17 characters, so the right 7 are kept, leaving QuaroVo.
			// That also stops the xmlns attributes after Key and Value.
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("Key", gxTv_SdtProvider_Property_Key);
		// An xmlns of QuaroVo is written after each field only when the namespace in use differs
		// from QuaroVo.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		oWriter.writeElement("Value", gxTv_SdtProvider_Property_Value);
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
		// jsonproperties flattens {"Key":"k","Value":"v"} by regex, so this order must stay.
		AddObjectProperty("Key", gxTv_SdtProvider_Property_Key, false, false);
		AddObjectProperty("Value", gxTv_SdtProvider_Property_Value, false, false);
	}

	public String getgxTv_SdtProvider_Property_Key( )
	{
		return gxTv_SdtProvider_Property_Key ;
	}

	public void setgxTv_SdtProvider_Property_Key( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtProvider_Property_Key = value;
	}

	public String getgxTv_SdtProvider_Property_Value( )
	{
		return gxTv_SdtProvider_Property_Value ;
	}

	public void setgxTv_SdtProvider_Property_Value( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtProvider_Property_Value = value;
	}

	public void initialize( int context )
	{
		initialize();
	}

	/**
	 * Key and Value start empty with sdtIsNull at 1, so isNull reports 1 until a setter or
	 * entitytosdt runs.
	 */
	public void initialize( )
	{
		gxTv_SdtProvider_Property_Key = "";
		sdtIsNull = (byte)(1);
		gxTv_SdtProvider_Property_Value = "";
		sTagName = "";
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtProvider_Property Clone( )
	{
		return (SdtProvider_Property)(clone());
	}

	protected byte sdtIsNull;
	protected short nOutParmCount;
	protected short readOk;
	protected boolean readElement;
	protected boolean formatError;
	protected String sTagName;
	protected String gxTv_SdtProvider_Property_Key;
	protected String gxTv_SdtProvider_Property_Value;
}
