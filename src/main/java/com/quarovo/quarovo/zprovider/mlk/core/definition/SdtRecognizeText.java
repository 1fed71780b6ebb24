/*
 * Holds a recognize-text response made of two optional children, a result and an error, and moves
 * it between the app's IEntity tree (sdttoentity, entitytosdt), XML (readxml, writexml) and JSON
 * object properties (tojson). In every direction the work on each child is handed to that child's
 * method of the same name, so this class only decides which children exist and under which names
 * they appear. Child getters create a missing child and clear its null flag and sdtIsNull, while
 * initialize sets those flags back to 1.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final class SdtRecognizeText extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtRecognizeText()
	{
		this(  new ModelContext(SdtRecognizeText.class));
	}

	public SdtRecognizeText( ModelContext context )
	{
		super( context, "SdtRecognizeText");
	}

	public SdtRecognizeText( int remoteHandle ,
						 ModelContext context )
	{
		super( remoteHandle, context, "SdtRecognizeText");
	}

	/**
	 * Looks the name up in the static mapper shared by all instances, and returns null for a name
	 * with no entry.
	 */
	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}


	/**
	 * Always creates and sets both the "result" and "error" child entities, even when the matching
	 * field is null; in that case the child entity is left unfilled.
	 */
	public void sdttoentity(IEntity nodeToUpdate)
	{
		IEntity childEntity;
		childEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeText.result", nodeToUpdate);
		if (gxTv_SdtRecognizeText_Result != null)
			gxTv_SdtRecognizeText_Result.sdttoentity(childEntity);
		nodeToUpdate.setProperty("result", childEntity);
		childEntity = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "RecognizeText.error", nodeToUpdate);
		if (gxTv_SdtRecognizeText_Error != null)
			gxTv_SdtRecognizeText_Error.sdttoentity(childEntity);
		nodeToUpdate.setProperty("error", childEntity);
	}

	/**
	 * Fills only the children whose property is present and reuses an existing child object
	 * instead of replacing it. Fields are assigned directly, so sdtIsNull and the _N flags are not
	 * changed here.
	 */
	public void entitytosdt(IEntity entity)
	{
		IEntity childEntity;
		childEntity = (IEntity) entity.getProperty("result");
		if (childEntity != null)
		{
			if (gxTv_SdtRecognizeText_Result == null)
				gxTv_SdtRecognizeText_Result = new SdtRecognizeText_result(remoteHandle, context);
			gxTv_SdtRecognizeText_Result.entitytosdt(childEntity);
		}
		childEntity = (IEntity) entity.getProperty("error");
		if (childEntity != null)
		{
			if (gxTv_SdtRecognizeText_Error == null)
				gxTv_SdtRecognizeText_Error = new SdtRecognizeText_error(remoteHandle, context);
			gxTv_SdtRecognizeText_Error.entitytosdt(childEntity);
		}
	}

	/**
	 * Loops over child nodes until the reader reaches a node named like the opening tag that is
	 * not of type 1. On success it returns a positive value. On failure it returns minus the loop
	 * count, so a failure in the third pass returns -3 and appends to sSOAPErrMsg. A self-closing
	 * element returns 1 without reading.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						 String sName )
	{
		short GXSoapError = 1;
		formatError = false ;
		sTagName = oReader.getName() ;
		if ( oReader.getIsSimple() == 0 )
		{
			// Steps past the opening tag so the loop starts on the first child node.
			GXSoapError = oReader.read();
			nOutParmCount = 0 ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "result") )
				{
					if ( gxTv_SdtRecognizeText_Result == null )
					{
						gxTv_SdtRecognizeText_Result = new SdtRecognizeText_result(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtRecognizeText_Result.readxml(oReader, "result" );
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// The child's readxml stops on its own element, so one more read is needed to
					// reach the next sibling.
					GXSoapError = oReader.read();
				}
				// This is a separate if, not else-if, so a "result" followed directly by an
				// "error" are both consumed in the same pass.
				if ( GXutil.strcmp2( oReader.getLocalName(), "error") )
				{
					if ( gxTv_SdtRecognizeText_Error == null )
					{
						gxTv_SdtRecognizeText_Error = new SdtRecognizeText_error(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtRecognizeText_Error.readxml(oReader, "error" );
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				// Unrecognised nodes are skipped with a single read and still count as read
				// successfully.
				if ( ! ( readElement ) )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine( ) ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)((-1*nOutParmCount) );
				}
			}
		}
		return GXSoapError ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
		String sNameSpace1;
		String sNameSpace2;
		// An empty name falls back to "RecognizeText" and an empty namespace to "QuaroVo".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "RecognizeText";
		}
		if ( GXutil.strcmp("", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		// The 10-character "[*:nosend]" prefix suppresses the xmlns attribute and is stripped,
		// e.g. "[*:nosend]QuaroVo" becomes "QuaroVo".
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNameSpace);
		}
		else
		{
			sNameSpace = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10) ;
		}
		// A null child is left out completely, so an object with no children writes an empty
		// element.
		if ( gxTv_SdtRecognizeText_Result != null )
		{
			sNameSpace1 = sNameSpace ;
			// When this element already carries QuaroVo, the child gets the nosend form so it
			// does not repeat the declaration. Otherwise it declares QuaroVo itself.
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtRecognizeText_Result.writexml(oWriter, "result", sNameSpace1);
		}
		if ( gxTv_SdtRecognizeText_Error != null )
		{
			sNameSpace2 = sNameSpace ;
			if ( GXutil.strcmp(sNameSpace, "QuaroVo") == 0 )
			{
				sNameSpace2 = "[*:nosend]QuaroVo" ;
			}
			else
			{
				sNameSpace2 = "QuaroVo" ;
			}
			gxTv_SdtRecognizeText_Error.writexml(oWriter, "error", sNameSpace2);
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
	 * Both flags are ignored. Only non-null children are added, as nested objects under "result"
	 * and "error".
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		if ( gxTv_SdtRecognizeText_Result != null )
		{
			AddObjectProperty("result", gxTv_SdtRecognizeText_Result, false, false);
		}
		if ( gxTv_SdtRecognizeText_Error != null )
		{
			AddObjectProperty("error", gxTv_SdtRecognizeText_Error, false, false);
		}
	}


	/**
	 * Creates the child when it is missing, so after this call the IsNull getter returns false and
	 * the _N flag is 0.
	 */
	public SdtRecognizeText_result getgxTv_SdtRecognizeText_Result( )
	{
		if ( gxTv_SdtRecognizeText_Result == null )
		{
			gxTv_SdtRecognizeText_Result = new SdtRecognizeText_result(remoteHandle, context);
		}
		gxTv_SdtRecognizeText_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeText_Result ;
	}

	public void setgxTv_SdtRecognizeText_Result( SdtRecognizeText_result value )
	{
		gxTv_SdtRecognizeText_Result_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_Result = value;
	}

	/**
	 * Drops the child and sets its flag to 1, but leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtRecognizeText_Result_SetNull( )
	{
		gxTv_SdtRecognizeText_Result_N = (byte)(1) ;
		gxTv_SdtRecognizeText_Result = (SdtRecognizeText_result)null ;
	}

	/**
	 * Checks only the reference, not the _N flag. For example, after the setter is called with
	 * null, _N is 0 but this still returns true.
	 */
	public boolean getgxTv_SdtRecognizeText_Result_IsNull( )
	{
		if ( gxTv_SdtRecognizeText_Result == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtRecognizeText_Result_N( )
	{
		return gxTv_SdtRecognizeText_Result_N ;
	}

	public SdtRecognizeText_error getgxTv_SdtRecognizeText_Error( )
	{
		if ( gxTv_SdtRecognizeText_Error == null )
		{
			gxTv_SdtRecognizeText_Error = new SdtRecognizeText_error(remoteHandle, context);
		}
		gxTv_SdtRecognizeText_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtRecognizeText_Error ;
	}

	public void setgxTv_SdtRecognizeText_Error( SdtRecognizeText_error value )
	{
		gxTv_SdtRecognizeText_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtRecognizeText_Error = value;
	}

	public void setgxTv_SdtRecognizeText_Error_SetNull( )
	{
		gxTv_SdtRecognizeText_Error_N = (byte)(1) ;
		gxTv_SdtRecognizeText_Error = (SdtRecognizeText_error)null ;
	}

	public boolean getgxTv_SdtRecognizeText_Error_IsNull( )
	{
		if ( gxTv_SdtRecognizeText_Error == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtRecognizeText_Error_N( )
	{
		return gxTv_SdtRecognizeText_Error_N ;
	}



	/**
	 * The handle argument is ignored. This does the same as the no-argument form.
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}


	/**
	 * Resets only the flags and the tag name. Existing child objects are kept.
	 */
	public void initialize( )
	{
		gxTv_SdtRecognizeText_Result_N = (byte)(1) ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtRecognizeText_Error_N = (byte)(1) ;
		sTagName = "" ;
		return  ;
	}



	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtRecognizeText Clone( )
	{
		return (SdtRecognizeText)(clone()) ;
	}



	/**
	 * The _N flags are 1 when a child is marked null (initialize or SetNull) and 0 after its
	 * getter or setter.
	 */
	protected byte gxTv_SdtRecognizeText_Result_N;
	protected byte gxTv_SdtRecognizeText_Error_N;
	protected byte sdtIsNull ;
	/**
	 * Scratch state for readxml, kept on the instance between loop passes.
	 */
	protected short readOk;
	protected short nOutParmCount ;
	protected SdtRecognizeText_result gxTv_SdtRecognizeText_Result=null ;
	protected SdtRecognizeText_error gxTv_SdtRecognizeText_Error=null ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;

	private static HashMap mapper = new HashMap();
}
