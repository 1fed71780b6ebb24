/*
 * Holds a record made of a Purpose string and optional nested SdtDataInput and SdtDataOutput
 * parts, and converts it to and from three forms: a platform IEntity (sdttoentity and
 * entitytosdt), XML (readxml and writexml) and JSON properties (tojson). Each part has a byte flag
 * that is 1 while unset and 0 once assigned, and sdtIsNull follows the same scheme for the whole
 * record; initialize sets all of these flags to 1. The nested parts are created lazily by their
 * getters, by entitytosdt and by readxml. Each conversion hands the nested parts to the same-named
 * method on those objects, passing along remoteHandle and context.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public final  class SdtData extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Shared by all instances; getJsonMap looks keys up here and returns null for a key with no
	 * entry.
	 */
	private static HashMap mapper = new HashMap();
	public SdtData( )
	{
		// Builds a new ModelContext for this class when the caller supplies none.
		this( new ModelContext(com.quarovo.quarovo.custom.SdtData.class));
	}

	public SdtData( ModelContext context )
	{
	super( context , "SdtData" );

	}

	public SdtData( int remoteHandle ,
			ModelContext context )
	{
	super( remoteHandle , context , "SdtData" );
	}

	public String getJsonMap( String val )
	{
		return (String) mapper.get(val);
	}

	/**
	 * Copies the trimmed Purpose, then always creates child entities for Input and Output and
	 * attaches them. When a nested object is null, its child entity is attached without being
	 * filled.
	 */
	public void sdttoentity( IEntity entity )
	{

		entity.setProperty("Purpose", GXutil.trim( gxTv_SdtData_Purpose) );
		com.artech.base.services.IEntity Input = AndroidContext.ApplicationContext.createEntity("quarovo.custom","DataInput",entity);
		if (  (this.gxTv_SdtData_Input != null) ) {
			gxTv_SdtData_Input.sdttoentity(Input);
		}
		entity.setProperty("Input" , Input);

		com.artech.base.services.IEntity Output = AndroidContext.ApplicationContext.createEntity("quarovo.custom","DataOutput",entity);
		if (  (this.gxTv_SdtData_Output != null) ) {
			gxTv_SdtData_Output.sdttoentity(Output);
		}
		entity.setProperty("Output" , Output);
	}

	/**
	 * Reverse of sdttoentity. Purpose goes through its setter, so its flag and sdtIsNull become 0.
	 * A nested part is touched only when the entity carries a non-null child, and an existing
	 * nested object is reused and overwritten rather than replaced.
	 */
	public void entitytosdt(com.artech.base.services.IEntity entity) {



		setgxTv_SdtData_Purpose(  (String) entity.optStringProperty("Purpose")   );
		com.artech.base.services.IEntity oEntityData_Input = (com.artech.base.services.IEntity) entity.getProperty("Input");
 		if( oEntityData_Input  != null ) {
			if ( (this.gxTv_SdtData_Input == null) ) {
				this.gxTv_SdtData_Input = new SdtDataInput(remoteHandle, context);
			}
			gxTv_SdtData_Input.entitytosdt(oEntityData_Input);
		}
		com.artech.base.services.IEntity oEntityData_Output = (com.artech.base.services.IEntity) entity.getProperty("Output");
 		if( oEntityData_Output  != null ) {
			if ( (this.gxTv_SdtData_Output == null) ) {
				this.gxTv_SdtData_Output = new SdtDataOutput(remoteHandle, context);
			}
			gxTv_SdtData_Output.entitytosdt(oEntityData_Output);
		}
	}

	/**
	 * Reads child elements until the reader returns to the closing tag whose name matches the
	 * start tag, and returns a positive value on success. When an element fails, the message is
	 * appended to the global SOAP error text and the result becomes minus the number of iterations
	 * so far; a failure on the third iteration returns -3, which also ends the loop.
	 */
	public short readxml( XMLReader oReader ,
			String sName )
	{
		formatError = false;
		sTagName = oReader.getName() ;
		short GXSoapError = (short)(1);
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = (short)(0) ;
			// Keeps going while the node is not this element's end: either its name differs, or
			// the name is the same but the node type is 1. Stops as soon as a read reports a value
			// of zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Purpose") )
				 )
				{
					gxTv_SdtData_Purpose = oReader.getValue() ;
					gxTv_SdtData_Purpose_N = (byte)(0);
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// This is not an else-if. Once Purpose advances the reader, an Input element that
				// follows is consumed in the same iteration, so one iteration can read several
				// elements while nOutParmCount rises by only one.
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Input") )
				 )
				{
					if ( gxTv_SdtData_Input == null )
					{
						gxTv_SdtData_Input = new SdtDataInput( remoteHandle, context);
					}
					// The nested reader consumes its own content; the read that follows moves past
					// the position it leaves.
					GXSoapError = gxTv_SdtData_Input.readxml(oReader, "Input");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Output") )
				 )
				{
					if ( gxTv_SdtData_Output == null )
					{
						gxTv_SdtData_Output = new SdtDataOutput( remoteHandle, context);
					}
					GXSoapError = gxTv_SdtData_Output.readxml(oReader, "Output");
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// An element matching none of the three names is skipped with a single read and
				// counts as a success.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( );
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)((-1)*nOutParmCount) ;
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
		// An empty name and namespace fall back to "Data" and "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Data" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A namespace starting with the 10-character "[*:nosend]" marker suppresses the xmlns
		// attribute, and the marker is stripped. For example, "[*:nosend]QuaroVo" becomes
		// "QuaroVo" with no attribute written.
		if (GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace)-10) ;
		}
		// Purpose is written when it holds text or has been assigned. An assigned empty string is
		// therefore still emitted, while the initial unset value after initialize is left out.
		if (GXutil.strcmp("", gxTv_SdtData_Purpose) != 0 || gxTv_SdtData_Purpose_N != 1)
		{
			oWriter.writeElement("Purpose", gxTv_SdtData_Purpose);
			// Adds an xmlns of QuaroVo only when the effective namespace, with any marker already
			// stripped, differs from it.
			if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
			{
				oWriter.writeAttribute("xmlns", "QuaroVo");
			}
		}
		if ( gxTv_SdtData_Input != null )
		{
			String sNameSpace1;
			// A child in the same namespace receives the nosend form, so it writes no repeated
			// xmlns. With a parent namespace of "QuaroVo" the child gets "[*:nosend]QuaroVo"; with
			// "Other" it gets "QuaroVo" and declares it itself.
			if (GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtData_Input.writexml(oWriter, "Input", sNameSpace1);
		}
		if ( gxTv_SdtData_Output != null )
		{
			String sNameSpace1;
			if (GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtData_Output.writexml(oWriter, "Output", sNameSpace1);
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
	 * Adds only the parts that are set: Purpose when its flag is not 1, and each nested part when
	 * it is non-null.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		if ( ( gxTv_SdtData_Purpose_N != 1 )
		 )
		{
			AddObjectProperty("Purpose", gxTv_SdtData_Purpose, false, false);
		}
		if ( gxTv_SdtData_Input != null )
		{
			AddObjectProperty("Input", gxTv_SdtData_Input, false,false);
		}
		if ( gxTv_SdtData_Output != null )
		{
			AddObjectProperty("Output", gxTv_SdtData_Output, false,false);
		}
	}

	public  String getgxTv_SdtData_Purpose( )
	{
		return gxTv_SdtData_Purpose ;
	}

	public void setgxTv_SdtData_Purpose( String value )
	{
		gxTv_SdtData_Purpose_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtData_Purpose = value ;
	}

	public  byte getgxTv_SdtData_Purpose_N( )
	{
		return gxTv_SdtData_Purpose_N ;
	}

	/**
	 * Never returns null. It creates Input on first access and marks both Input and the record as
	 * set, even when the caller only reads.
	 */
	public  SdtDataInput getgxTv_SdtData_Input( )
	{
		if ( gxTv_SdtData_Input == null )
		{
			gxTv_SdtData_Input = new SdtDataInput(remoteHandle, context);
		}
		gxTv_SdtData_Input_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtData_Input ;
	}

	public void setgxTv_SdtData_Input( SdtDataInput value )
	{
		gxTv_SdtData_Input_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtData_Input = value ;
	}

	/**
	 * Clears Input and flags it unset; sdtIsNull keeps its current value.
	 */
	public void setgxTv_SdtData_Input_SetNull( )
	{
		gxTv_SdtData_Input_N = (byte)(1);
		gxTv_SdtData_Input = (SdtDataInput)null;
	}

	/**
	 * Checks only the reference and not the _N flag, so an Input created by its getter reports
	 * false.
	 */
	public boolean getgxTv_SdtData_Input_IsNull( )
	{
		if (gxTv_SdtData_Input == null)
		{
			return true;
		}
		return false ;
	}

	public  byte getgxTv_SdtData_Input_N( )
	{
		return gxTv_SdtData_Input_N ;
	}

	/**
	 * Never returns null, and a read marks Output and the record as set.
	 */
	public  SdtDataOutput getgxTv_SdtData_Output( )
	{
		if ( gxTv_SdtData_Output == null )
		{
			gxTv_SdtData_Output = new SdtDataOutput(remoteHandle, context);
		}
		gxTv_SdtData_Output_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtData_Output ;
	}

	public void setgxTv_SdtData_Output( SdtDataOutput value )
	{
		gxTv_SdtData_Output_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtData_Output = value ;
	}

	public void setgxTv_SdtData_Output_SetNull( )
	{
		gxTv_SdtData_Output_N = (byte)(1);
		gxTv_SdtData_Output = (SdtDataOutput)null;
	}

	/**
	 * Checks only the reference, just as the Input check does.
	 */
	public boolean getgxTv_SdtData_Output_IsNull( )
	{
		if (gxTv_SdtData_Output == null)
		{
			return true;
		}
		return false ;
	}

	public  byte getgxTv_SdtData_Output_N( )
	{
		return gxTv_SdtData_Output_N ;
	}

	public void initialize(int initPermission)
	{
		initialize() ;
	}

	/**
	 * Resets Purpose to empty and marks every part and the record as unset. Any existing Input and
	 * Output references are kept.
	 */
	public  void initialize( )
	{
		gxTv_SdtData_Purpose = "" ;
		gxTv_SdtData_Purpose_N = (byte)(1);
		sdtIsNull = (byte)(1) ;
		gxTv_SdtData_Input_N = (byte)(1);
		gxTv_SdtData_Output_N = (byte)(1);
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected String gxTv_SdtData_Purpose ;
	/**
	 * 1 while Purpose is unset; 0 after readxml or the setter assigns it.
	 */
	protected byte gxTv_SdtData_Purpose_N ;
	/**
	 * Record-level flag: 1 after initialize, 0 once a setter or a creating getter assigns a part.
	 * readxml does not change it.
	 */
	protected byte sdtIsNull ;
	protected SdtDataInput gxTv_SdtData_Input=null ;
	protected byte gxTv_SdtData_Input_N ;
	protected SdtDataOutput gxTv_SdtData_Output=null ;
	protected byte gxTv_SdtData_Output_N ;
	/**
	 * readxml keeps its working state in these fields across loop iterations: the iteration count,
	 * the current success, the enclosing tag name and whether a known name matched.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;




	public  SdtData Clone( )
	{
		return (SdtData)(clone()) ;
	}
}
