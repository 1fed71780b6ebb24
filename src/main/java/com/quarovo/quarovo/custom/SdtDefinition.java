/*
 * Holds a Definition record: a Name string and three optional nested records, Dataset, Input and
 * Output. It converts the record to and from an app entity, and writes it as XML and JSON. Each
 * conversion handles Name first and then the children in that order. For entities and XML it calls
 * the child's matching method; for JSON it adds the child object itself. Children are created on
 * demand with this object's remoteHandle and context. sdtIsNull and the per-child _N flags record
 * whether values were set.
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

public final class SdtDefinition extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Shared by every instance of the class; getJsonMap reads it and yields null for any key that
	 * is not present.
	 */
	private static HashMap mapper = new HashMap();

	/**
	 * Builds a fresh ModelContext for this class; nested records created later reuse this object's
	 * context.
	 */
	public SdtDefinition()
	{
		this(new ModelContext(SdtDefinition.class));
	}

	public SdtDefinition( ModelContext context )
	{
		super( context, "SdtDefinition" );
	}

	/**
	 * Used when a parent creates this record, so the child shares the parent's remoteHandle and
	 * context.
	 */
	public SdtDefinition( int remoteHandle,
								ModelContext context )
	{
		super( remoteHandle, context, "SdtDefinition" );
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * Copies Name, trimmed, then builds a child entity for each of Dataset, Input and Output and
	 * fills it from the matching record. Each child entity is created and set even when its record
	 * is null, so the entity always gets all three properties, left empty in that case.
	 */
	public void sdttoentity( IEntity entity )
	{
		entity.setProperty("Name", GXutil.trim(gxTv_SdtDefinition_Name));
		IEntity datasetEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Dataset", entity);
		if (gxTv_SdtDefinition_Dataset != null)
		{
			gxTv_SdtDefinition_Dataset.sdttoentity(datasetEntity);
		}
		entity.setProperty("Dataset", datasetEntity);

		IEntity inputEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Input", entity);
		if (gxTv_SdtDefinition_Input != null)
		{
			gxTv_SdtDefinition_Input.sdttoentity(inputEntity);
		}
		entity.setProperty("Input", inputEntity);

		IEntity outputEntity = AndroidContext.ApplicationContext.createEntity("quarovo.custom", "Definition.Output", entity);
		if (gxTv_SdtDefinition_Output != null)
		{
			gxTv_SdtDefinition_Output.sdttoentity(outputEntity);
		}
		entity.setProperty("Output", outputEntity);
	}

	/**
	 * Name goes through the setter, which also marks this record non-null. A child is touched only
	 * when the entity has that property: an existing record is filled in place, a missing one is
	 * created first, and an absent property leaves the current record as it was.
	 */
	public void entitytosdt( IEntity entity )
	{
		setgxTv_SdtDefinition_Name(entity.optStringProperty("Name"));

		IEntity datasetEntity = (IEntity) entity.getProperty("Dataset");
		if (datasetEntity != null)
		{
			if (gxTv_SdtDefinition_Dataset == null)
			{
				gxTv_SdtDefinition_Dataset = new SdtDefinition_Dataset(remoteHandle, context);
			}
			gxTv_SdtDefinition_Dataset.entitytosdt(datasetEntity);
		}

		IEntity inputEntity = (IEntity) entity.getProperty("Input");
		if (inputEntity != null)
		{
			if (gxTv_SdtDefinition_Input == null)
			{
				gxTv_SdtDefinition_Input = new SdtDefinition_Input(remoteHandle, context);
			}
			gxTv_SdtDefinition_Input.entitytosdt(inputEntity);
		}

		IEntity outputEntity = (IEntity) entity.getProperty("Output");
		if (outputEntity != null)
		{
			if (gxTv_SdtDefinition_Output == null)
			{
				gxTv_SdtDefinition_Output = new SdtDefinition_Output(remoteHandle, context);
			}
			gxTv_SdtDefinition_Output.entitytosdt(outputEntity);
		}
	}

	/**
	 * A simple element returns 1 without reading anything. Otherwise the reader advances node by
	 * node until it meets a node named like the start tag whose type is not 1, and each node is
	 * dispatched by its local name.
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
				// Both are reset on each pass; readOk stays 0 only when a known element was
				// matched and its read gave 0 or less.
				readOk = (short)(0) ;
				readElement = false ;
				// These checks are separate ifs, not else-ifs, so after one element is read and
				// the reader moves on, the next node can match a later check in the same pass.
				if ( GXutil.strcmp2( oReader.getLocalName(), "Name") )
				{
					gxTv_SdtDefinition_Name = oReader.getValue();
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Dataset") )
				{
					if ( gxTv_SdtDefinition_Dataset == null )
					{
						gxTv_SdtDefinition_Dataset = new SdtDefinition_Dataset(remoteHandle, context);
					}
					// The child parses its own element and its result decides readOk; the reader
					// then advances once more.
					GXSoapError = gxTv_SdtDefinition_Dataset.readxml(oReader, "Dataset");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Input") )
				{
					if ( gxTv_SdtDefinition_Input == null )
					{
						gxTv_SdtDefinition_Input = new SdtDefinition_Input(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtDefinition_Input.readxml(oReader, "Input");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "Output") )
				{
					if ( gxTv_SdtDefinition_Output == null )
					{
						gxTv_SdtDefinition_Output = new SdtDefinition_Output(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtDefinition_Output.readxml(oReader, "Output");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// An unknown element is stepped over with one read and counts as a success.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				// Counts passes, so the error code shows where reading stopped: failing on the
				// third pass returns -3.
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ((readOk == 0) || (formatError)) )
				{
					// Appends to the shared SOAP error message instead of replacing it, adding
					// whatever readRawXML returns.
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
	 * An empty name falls back to "Definition" and an empty namespace to "QuaroVo".
	 */
	public void writexml( XMLWriter oWriter ,
								 String sName ,
								 String sNamespace ,
								 boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Definition" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A namespace that starts with the 10-character "[*:nosend]" marker writes no xmlns
		// attribute and has the marker removed. For example, "[*:nosend]QuaroVo" (19 characters)
		// keeps its last 9, "QuaroVo".
		if ( GXutil.strcmp(GXutil.left(sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace) - 10);
		}
		// Name is written before any child element.
		oWriter.writeElement("Name", gxTv_SdtDefinition_Name);
		// After the marker is stripped, any namespace other than QuaroVo makes an xmlns="QuaroVo"
		// attribute get written at this point.
		if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
		{
		}
		else
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtDefinition_Dataset != null )
		{
			String sNameSpace22;
			// When this element already uses QuaroVo, the child gets the marked namespace so it
			// does not declare it again.
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace22 = "[*:nosend]QuaroVo";
			}
			else
			{
				// Otherwise the child gets the plain namespace and writes its own xmlns attribute.
				sNameSpace22 = "QuaroVo";
			}
			gxTv_SdtDefinition_Dataset.writexml(oWriter, "Dataset", sNameSpace22);
		}
		if ( gxTv_SdtDefinition_Input != null )
		{
			String sNameSpace21;
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace21 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace21 = "QuaroVo";
			}
			gxTv_SdtDefinition_Input.writexml(oWriter, "Input", sNameSpace21);
		}
		if ( gxTv_SdtDefinition_Output != null )
		{
			String sNameSpace20;
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace20 = "[*:nosend]QuaroVo";
			}
			else
			{
				sNameSpace20 = "QuaroVo";
			}
			gxTv_SdtDefinition_Output.writexml(oWriter, "Output", sNameSpace20);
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
	 * Both flags are ignored. Name is always added, and each child only when its reference is
	 * non-null, so a child cleared by its SetNull method is left out.
	 */
	public void tojson( boolean includeState ,
							  boolean includeNonInitialized )
	{
		AddObjectProperty("Name", gxTv_SdtDefinition_Name, false, false);
		if ( gxTv_SdtDefinition_Dataset != null )
		{
			AddObjectProperty("Dataset", gxTv_SdtDefinition_Dataset, false, false);
		}
		if ( gxTv_SdtDefinition_Input != null )
		{
			AddObjectProperty("Input", gxTv_SdtDefinition_Input, false, false);
		}
		if ( gxTv_SdtDefinition_Output != null )
		{
			AddObjectProperty("Output", gxTv_SdtDefinition_Output, false, false);
		}
	}

	public String getgxTv_SdtDefinition_Name( )
	{
		return gxTv_SdtDefinition_Name ;
	}

	public void setgxTv_SdtDefinition_Name( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Name = value ;
	}

	/**
	 * Creates Dataset on first access. Merely reading through this getter clears the Dataset flag
	 * and marks the whole record non-null.
	 */
	public SdtDefinition_Dataset getgxTv_SdtDefinition_Dataset( )
	{
		if ( gxTv_SdtDefinition_Dataset == null )
		{
			gxTv_SdtDefinition_Dataset = new SdtDefinition_Dataset(remoteHandle, context);
		}
		gxTv_SdtDefinition_Dataset_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDefinition_Dataset ;
	}

	/**
	 * Clears the flags even when value is null, so _N can read 0 while IsNull reports true.
	 */
	public void setgxTv_SdtDefinition_Dataset( SdtDefinition_Dataset value )
	{
		gxTv_SdtDefinition_Dataset_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Dataset = value ;
	}

	/**
	 * Drops the reference and sets the flag, but leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtDefinition_Dataset_SetNull( )
	{
		gxTv_SdtDefinition_Dataset_N = (byte)(1) ;
		gxTv_SdtDefinition_Dataset = (SdtDefinition_Dataset)null ;
	}

       /**
        * Looks only at the reference, not at the _N flag.
        */
       public boolean getgxTv_SdtDefinition_Dataset_IsNull( )
	{
		return (gxTv_SdtDefinition_Dataset==null);
	}

       public byte getgxTv_SdtDefinition_Dataset_N( )
	{
		return gxTv_SdtDefinition_Dataset_N ;
	}

	/**
	 * Same lazy creation and flag handling as the Dataset getter.
	 */
	public SdtDefinition_Input getgxTv_SdtDefinition_Input( )
	{
		if ( gxTv_SdtDefinition_Input == null )
		{
			gxTv_SdtDefinition_Input = new SdtDefinition_Input(remoteHandle, context);
		}
		gxTv_SdtDefinition_Input_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDefinition_Input ;
	}

	public void setgxTv_SdtDefinition_Input( SdtDefinition_Input value )
	{
		gxTv_SdtDefinition_Input_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Input = value ;
	}

	public void setgxTv_SdtDefinition_Input_SetNull( )
	{
		gxTv_SdtDefinition_Input_N = (byte)(1) ;
		gxTv_SdtDefinition_Input = (SdtDefinition_Input)null ;
	}

       public boolean getgxTv_SdtDefinition_Input_IsNull( )
	{
		return (gxTv_SdtDefinition_Input==null);
	}

       public byte getgxTv_SdtDefinition_Input_N( )
	{
		return gxTv_SdtDefinition_Input_N ;
	}

	/**
	 * Like the other child getters, the call itself makes the record non-null.
	 */
	public SdtDefinition_Output getgxTv_SdtDefinition_Output( )
	{
		if ( gxTv_SdtDefinition_Output == null )
		{
			gxTv_SdtDefinition_Output = new SdtDefinition_Output(remoteHandle, context);
		}
		gxTv_SdtDefinition_Output_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtDefinition_Output ;
	}

	public void setgxTv_SdtDefinition_Output( SdtDefinition_Output value )
	{
		gxTv_SdtDefinition_Output_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtDefinition_Output = value ;
	}

	public void setgxTv_SdtDefinition_Output_SetNull( )
	{
		gxTv_SdtDefinition_Output_N = (byte)(1) ;
		gxTv_SdtDefinition_Output = (SdtDefinition_Output)null ;
	}

       public boolean getgxTv_SdtDefinition_Output_IsNull( )
	{
		return (gxTv_SdtDefinition_Output==null);
	}

       public byte getgxTv_SdtDefinition_Output_N( )
	{
		return gxTv_SdtDefinition_Output_N ;
	}

	/**
	 * The handle argument is not used; this only resets the fields.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Resets Name and the tag name and sets every flag to 1. Child references are not cleared, so
	 * an existing Dataset, Input or Output is still written and serialized.
	 */
	public void initialize( )
	{
		gxTv_SdtDefinition_Name = "" ;
		sdtIsNull = 1 ;
		gxTv_SdtDefinition_Dataset_N = (byte)(1) ;
		gxTv_SdtDefinition_Input_N = (byte)(1) ;
		gxTv_SdtDefinition_Output_N = (byte)(1) ;
		sTagName = "" ;
	}

	/**
	 * Returns 1 until a setter, a child getter or entitytosdt has run, and 0 afterwards;
	 * initialize sets it back to 1.
	 */
	public byte isNull( )
	{
		return sdtIsNull ;
	}

	/**
	 * Casts the result of the inherited clone() to this type.
	 */
	public SdtDefinition Clone( )
	{
		return (SdtDefinition)(clone());
	}

	/**
	 * Parse state for readxml, kept in fields: formatError and sTagName are reset at the start of
	 * each call, and readOk and readElement on each pass.
	 */
	protected boolean formatError ;
	protected short readOk ;
	protected boolean readElement ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected String gxTv_SdtDefinition_Name ;
	/**
	 * Set to 1 by initialize or SetNull, and to 0 by the matching getter or setter.
	 */
	protected byte gxTv_SdtDefinition_Dataset_N ;
	protected byte gxTv_SdtDefinition_Input_N ;
	protected byte gxTv_SdtDefinition_Output_N ;
	protected byte sdtIsNull ;
	/**
	 * Stays null until a getter, readxml or entitytosdt creates it, or a setter assigns it.
	 */
	protected SdtDefinition_Dataset gxTv_SdtDefinition_Dataset=null ;
	protected SdtDefinition_Input gxTv_SdtDefinition_Input=null ;
	protected SdtDefinition_Output gxTv_SdtDefinition_Output=null ;
}
