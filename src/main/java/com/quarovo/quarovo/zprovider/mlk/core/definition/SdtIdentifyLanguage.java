/*
 * Holds a language result string and an optional nested SdtIdentifyLanguage_error, and converts
 * both to and from an IEntity, XML and JSON. The nested error is created lazily: by entitytosdt,
 * by readxml, or by its getter when the field is still null. Serialising passes the work for the
 * nested error to its own methods. Two null markers coexist: sdtIsNull for the whole object, and
 * gxTv_SdtIdentifyLanguage_Error_N for the nested error, while serialisation itself checks only
 * whether the reference is null.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtIdentifyLanguage extends GXXMLSerializable implements java.lang.Cloneable, java.io.Serializable
{
	private static HashMap mapper = new HashMap();
	public SdtIdentifyLanguage( ) {
		this( new ModelContext(SdtIdentifyLanguage.class ));
	}

	public SdtIdentifyLanguage( ModelContext context )
	{
		super (context, "SdtIdentifyLanguage");
	}

	 

	public SdtIdentifyLanguage( int remoteHandle , ModelContext context ) {
		super( remoteHandle, context , "SdtIdentifyLanguage");
	}

	public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

	/**
	 * An "error" child entity is always created and attached. It is filled only when a nested
	 * error exists, so an absent error appears as an empty entity rather than a missing property.
	 */
	public void sdttoentity( IEntity entity )
	{

		entity.setProperty("result", GXutil.trim( gxTv_SdtIdentifyLanguage_Result));

		IEntity errorElement = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "IdentifyLanguage.error", entity);
		if (( gxTv_SdtIdentifyLanguage_Error != null ))
		{
			gxTv_SdtIdentifyLanguage_Error.sdttoentity(errorElement);
		}
		entity.setProperty("error", errorElement);
	}

	/**
	 * The nested error is created and filled only when the entity has an "error" property. When it
	 * is absent, any existing nested error is left unchanged.
	 */
	public void entitytosdt( IEntity entity )
	{

		setgxTv_SdtIdentifyLanguage_Result ( entity.optStringProperty("result") );
		IEntity errorElement = (IEntity) entity.getProperty("error");
		if (errorElement != null)
		{

			if( gxTv_SdtIdentifyLanguage_Error == null )
			{
				gxTv_SdtIdentifyLanguage_Error = new SdtIdentifyLanguage_error(remoteHandle, context);
			}

			gxTv_SdtIdentifyLanguage_Error.entitytosdt(errorElement);
		}
	}

	public short readxml( com.genexus.xml.XMLReader oReader ,  String sName ) {
		short GXSoapError = 1;
		formatError = false;
		sTagName = oReader.getName();
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read();
			nOutParmCount = 0;

			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0);
				readElement = (boolean)(false);
				if ( GXutil.strcmp2(oReader.getLocalName(), "result") )
				{
					gxTv_SdtIdentifyLanguage_Result =  oReader.getValue() ;
					readElement = true;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1);
					}
					GXSoapError = oReader.read();
				}

				// The nested error's readxml consumes its own subtree. This pass succeeds only if
				// that call returns a positive status, and a negative child status does not stop
				// the loop by itself.
				if ( GXutil.strcmp2(oReader.getLocalName(), "error") )
				{

					if ( gxTv_SdtIdentifyLanguage_Error == null )
					{
						gxTv_SdtIdentifyLanguage_Error = new SdtIdentifyLanguage_error(remoteHandle, context);
					}

					short gxsoaperr_IdentifyLanguage_error = (short) gxTv_SdtIdentifyLanguage_Error.readxml(oReader, "error");
					readElement = true;
					if ( gxsoaperr_IdentifyLanguage_error > 0 )
					{
						readOk = (short)(1);
					}
					// Steps past the child's closing tag, where the child reader stopped.
					GXSoapError = oReader.read();
				}

				if ( ! readElement )
				{
					readOk = (short)(1);
					GXSoapError = oReader.read();
				}

				nOutParmCount = (short)(nOutParmCount + 1);
				// This class only resets formatError, so a failure here comes from readOk staying
				// 0, meaning the child returned a non-positive status.
				if ( ( readOk == 0 ) || ( formatError ) )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine();
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					GXSoapError = (short)(nOutParmCount * -1);
				}
			}

		}

		return (short)(GXSoapError);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	/**
	 * sIncludeState does not change the output. Both an empty name and an empty namespace are
	 * defaulted.
	 */
	public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace , boolean sIncludeState )
	{
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "IdentifyLanguage";
		}

		// Unlike the name default in the other type, an empty namespace defaults here too. A plain
		// call therefore writes xmlns="QuaroVo" and skips the per-field declaration.
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo";
		}
		oWriter.writeStartElement(sName);
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace) - 10);
		}

		oWriter.writeElement("result", gxTv_SdtIdentifyLanguage_Result);
		if ( GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}

		// A null nested error is left out of the XML entirely.
		if ( gxTv_SdtIdentifyLanguage_Error != null )
		{
			String sNameSpace1 = "QuaroVo" ;
			// The parent already declared QuaroVo, so the child gets the nosend prefix and omits
			// a duplicate xmlns. Otherwise the child declares the namespace itself.
			if ( GXutil.strcmp(sNamespace, "QuaroVo") == 0 )
			{
				sNameSpace1 = "[*:nosend]"+"QuaroVo";
			}
			gxTv_SdtIdentifyLanguage_Error.writexml(oWriter, "error", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson(true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson(includeState, true) ;
	}

	/**
	 * The flags do not affect the output. "error" is added only when the nested object exists.
	 */
	public void tojson( boolean includeState ,  boolean includeNonInitialized )
	{
		AddObjectProperty("result", gxTv_SdtIdentifyLanguage_Result, false, false);

		if (( gxTv_SdtIdentifyLanguage_Error != null ))
		{
			AddObjectProperty("error", gxTv_SdtIdentifyLanguage_Error, false, false);
		}
	}

	public String getgxTv_SdtIdentifyLanguage_Result( )
	{
		return gxTv_SdtIdentifyLanguage_Result ;
	}

	public void setgxTv_SdtIdentifyLanguage_Result( String value )
	{
		sdtIsNull = (byte)(0);
		gxTv_SdtIdentifyLanguage_Result = value ;
	}

	/**
	 * Calling this getter has side effects: it creates an empty nested error if needed and clears
	 * both null markers. Later writexml and tojson calls will then include an error element.
	 */
	public SdtIdentifyLanguage_error getgxTv_SdtIdentifyLanguage_Error( )
	{
		if ( gxTv_SdtIdentifyLanguage_Error == null )
		{
			gxTv_SdtIdentifyLanguage_Error = new SdtIdentifyLanguage_error(remoteHandle, context);
		}
		gxTv_SdtIdentifyLanguage_Error_N = (byte)(0);


		sdtIsNull = (byte)(0);
		return gxTv_SdtIdentifyLanguage_Error ;
	}

	public void setgxTv_SdtIdentifyLanguage_Error( SdtIdentifyLanguage_error arg )
	{
		gxTv_SdtIdentifyLanguage_Error_N = (byte)(0);
		sdtIsNull = (byte)(0);
		gxTv_SdtIdentifyLanguage_Error = arg ;
	}

	/**
	 * Clears only the nested error and its marker. sdtIsNull is left as it was.
	 */
	public void setgxTv_SdtIdentifyLanguage_Error_SetNull()
	{
		gxTv_SdtIdentifyLanguage_Error_N = (byte)(1);
		gxTv_SdtIdentifyLanguage_Error = null;
	}

	 

	/**
	 * Checks only the reference, not gxTv_SdtIdentifyLanguage_Error_N.
	 */
	public boolean getgxTv_SdtIdentifyLanguage_Error_IsNull()

	{
		if (gxTv_SdtIdentifyLanguage_Error == null)
		{
			return true;
		}
		return false ;
	}

	public byte getgxTv_SdtIdentifyLanguage_Error_N()
	{
		return gxTv_SdtIdentifyLanguage_Error_N ;
	}

	 
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * The nested error reference is not reset here, so an existing one survives re-initialisation.
	 */
	public void initialize( )
	{
		gxTv_SdtIdentifyLanguage_Result = "";

		sdtIsNull = (byte)(1);

		gxTv_SdtIdentifyLanguage_Error_N = (byte)(1);

		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtIdentifyLanguage Clone()
	{
		return (SdtIdentifyLanguage)(clone());
	}

	protected byte sdtIsNull ;
	protected String gxTv_SdtIdentifyLanguage_Result ;
	protected byte gxTv_SdtIdentifyLanguage_Error_N ;
	protected short nOutParmCount ;
	protected short readOk ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected String sTagName ;
	protected SdtIdentifyLanguage_error gxTv_SdtIdentifyLanguage_Error=null ;

}
