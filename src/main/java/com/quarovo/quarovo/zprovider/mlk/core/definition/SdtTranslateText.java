/*
 * Holds a translation result string and an optional nested SdtTranslateText_error, and moves both
 * between an IEntity, XML and JSON. The error object is created lazily: entitytosdt, readxml and
 * its getter build it only when it is absent. A null reference means no error, and writexml and
 * tojson then leave the error out. The entity and XML conversions hand the nested part to the
 * error object's matching method.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

public final  class SdtTranslateText extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	public SdtTranslateText( )
	{
		this( new ModelContext(SdtTranslateText.class ));
	}

	public SdtTranslateText( ModelContext context )
	{
		super( context, "SdtTranslateText" );
	}

	public SdtTranslateText( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtTranslateText" );
	}

	 /**
	  * mapper is private, created empty, and this class adds no entries, so this returns null for
	  * any name.
	  */
	 public String getJsonMap( String value )
	 {
		return (String) mapper.get(value);
	}

	/**
	 * Always creates and attaches an error child entity. When the error object is null the child
	 * is left as created, so the entity gains an error property either way.
	 */
	public void sdttoentity(IEntity  entity)
	{
		// The result is trimmed here but written untrimmed by writexml.
		entity.setProperty("result", GXutil.trim( gxTv_SdtTranslateText_Result) );

		IEntity eentitySdtTranslateText_error = AndroidContext.ApplicationContext.createEntity( "quarovo.zprovider.mlk.core.definition",
																							  "TranslateText.error"  ,entity ) ;
		if ( gxTv_SdtTranslateText_Error != null )
		{
			gxTv_SdtTranslateText_Error.sdttoentity(eentitySdtTranslateText_error);
		}
		entity.setProperty("error", eentitySdtTranslateText_error );
	}

	/**
	 * An existing error object is filled in place rather than replaced. When the entity has no
	 * error property, the current error object is kept as it is.
	 */
	public void entitytosdt(IEntity  entity)
	{
		this.setgxTv_SdtTranslateText_Result( ((String)entity.optStringProperty("result")) ) ;
		IEntity entitySdtTranslateText_error = (IEntity )(entity.getProperty("error"));
		if (entitySdtTranslateText_error != null )
		{
			if (gxTv_SdtTranslateText_Error == null )
			{
				gxTv_SdtTranslateText_Error = new SdtTranslateText_error(remoteHandle, context);
			}
			gxTv_SdtTranslateText_Error.entitytosdt(entitySdtTranslateText_error);
		}
	}

	/**
	 * Returns 1 for a simple element. Otherwise it loops over children until the wrapper name
	 * comes back, and gives minus the pass count on failure.
	 */
	public short readxml( com.genexus.xml.XMLReader oReader ,
						  String sName )
	{
		formatError = false ;
		sTagName = oReader.getName() ;
		if (oReader.getIsSimple() == 0 )
		{
			short GXSoapError = oReader.read() ;
			nOutParmCount = 0 ;
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				if ( GXutil.strcmp2( oReader.getLocalName(), "result"))
				{
					gxTv_SdtTranslateText_Result = oReader.getValue() ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				// The nested reader takes in the error element. Its status decides readOk before
				// one more read advances the reader.
				if ( GXutil.strcmp2( oReader.getLocalName(), "error"))
				{
					if (gxTv_SdtTranslateText_Error == null )
					{
						gxTv_SdtTranslateText_Error = new SdtTranslateText_error(remoteHandle, context);
					}
					GXSoapError = gxTv_SdtTranslateText_Error.readxml(oReader, "error" ) ;
					readElement= true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read() ;
				}
				// Unknown elements are skipped with one read and count as success.
				if ( ! readElement)
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// Messages accumulate in the shared globals text across failed reads.
				if ( ( readOk == 0 ) || (formatError) )
				{
					context.globals.sSOAPErrMsg += "Error reading "+sTagName+GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
			return GXSoapError ;
		}
		return 1 ;
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace )
	{
		this.writexml(oWriter, sName, sNameSpace, true);
	}

	public void writexml( com.genexus.xml.XMLWriter oWriter ,
						  String sName ,
						  String sNameSpace ,
						  boolean sIncludeState )
	{
		String sXMLns = "" ;

		// An empty namespace defaults to QuaroVo.
		if ( GXutil.strcmp( "", sNameSpace) == 0 )
		{
			sNameSpace = "QuaroVo" ;
		}
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "TranslateText" : sName );
		if ( GXutil.strcmp( GXutil.left( sNameSpace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute( "xmlns", sNameSpace );
			sXMLns = sNameSpace ;
		}
		else
		{
			sXMLns = GXutil.right( sNameSpace, GXutil.len( sNameSpace)-10);
		}
		// The result is written as it is, with no trim.
		oWriter.writeElement("result", gxTv_SdtTranslateText_Result);
		if ( GXutil.strcmp( sXMLns, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute( "xmlns", "QuaroVo" );
		}
		// A null error produces no error element at all.
		if ( gxTv_SdtTranslateText_Error != null )
		{
			String sNameSpace1;
			// Inside QuaroVo the child gets the nosend prefix, so it does not repeat the xmlns
			// attribute. Otherwise it declares QuaroVo itself.
			sNameSpace1 = GXutil.strcmp(sXMLns, "QuaroVo") == 0 ? "[*:nosend]QuaroVo" : "QuaroVo" ;
			gxTv_SdtTranslateText_Error.writexml(oWriter, "error", sNameSpace1);
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		this.tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		this.tojson( includeState, true) ;
	}

	/**
	 * The error property is added only when the object exists. The result is always added and is
	 * empty after initialize.
	 */
	public void tojson( boolean includeState ,
						boolean includeNonInitialized )
	{
		AddObjectProperty("result", gxTv_SdtTranslateText_Result, false, false);
		if ( gxTv_SdtTranslateText_Error != null )
		{
			AddObjectProperty("error", gxTv_SdtTranslateText_Error, false, false);
		}
	}

	public  String getgxTv_SdtTranslateText_Result( )
	{
		return gxTv_SdtTranslateText_Result ;
	}

	public void setgxTv_SdtTranslateText_Result( String  value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtTranslateText_Result = value ;
		return  ;
	}


	/**
	 * Calling this getter creates the error object when it is absent, so afterwards writexml,
	 * tojson and the IsNull check treat the error as present.
	 */
	public SdtTranslateText_error getgxTv_SdtTranslateText_Error( )
	{
		if (gxTv_SdtTranslateText_Error == null )
		{
			gxTv_SdtTranslateText_Error = new SdtTranslateText_error(remoteHandle, context);
		}
		gxTv_SdtTranslateText_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtTranslateText_Error ;
	}

	public void setgxTv_SdtTranslateText_Error( SdtTranslateText_error  value )
	{
		gxTv_SdtTranslateText_Error_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtTranslateText_Error = value ;
		return  ;
	}

	/**
	 * Clears the reference and sets the _N flag to 1, but leaves sdtIsNull unchanged.
	 */
	public void setgxTv_SdtTranslateText_Error_SetNull( )
	{
		gxTv_SdtTranslateText_Error_N = (byte)(1) ;
		gxTv_SdtTranslateText_Error = (SdtTranslateText_error)null ;
		return  ;
	}

	/**
	 * Tests the reference itself, not gxTv_SdtTranslateText_Error_N.
	 */
	public boolean getgxTv_SdtTranslateText_Error_IsNull( )
	{
		if (gxTv_SdtTranslateText_Error == null )
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtTranslateText_Error_N( )
	{
		return gxTv_SdtTranslateText_Error_N ;
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Resets the result and both flags but does not touch the error reference.
	 */
	public void initialize( )
	{
		gxTv_SdtTranslateText_Result = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtTranslateText_Error_N = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtTranslateText Clone( )
	{
		return (SdtTranslateText)(clone()) ;
	}

	protected byte sdtIsNull ;
	protected short readOk ;
	protected short nOutParmCount ;
	protected String sTagName ;
	protected boolean formatError ;
	protected boolean readElement ;
	protected String gxTv_SdtTranslateText_Result ;
	/**
	 * Set to 1 by initialize and SetNull, and to 0 by the error getter and setter.
	 */
	protected byte gxTv_SdtTranslateText_Error_N ;
	/**
	 * Null means no error. The getter, entitytosdt and readxml create it on demand.
	 */
	protected SdtTranslateText_error gxTv_SdtTranslateText_Error=null ;
	private static java.util.HashMap mapper;
	static
	{
		mapper = new java.util.HashMap();
	}
}
