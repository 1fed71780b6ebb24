/*
 * Holds a Score decimal and an optional Additional string collection, and copies them between an
 * IEntity, XML and JSON. sdttoentity and entitytosdt carry both values as text: Score is formatted
 * with length 10 and 5 decimals, and Additional is carried as JSON text. readxml and writexml use
 * the element names Score and Additional. The setters and the lazy Additional getter clear
 * sdtIsNull, which initialize sets to 1, so isNull returns 0 once a value has been assigned
 * through them.
 */
package com.quarovo.quarovo.custom;

import com.artech.base.services.IEntity;
import com.genexus.DecimalUtil;
import com.genexus.GXSimpleCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Result of evaluating a custom model: a decimal Score (0 until set) and an optional string
 * collection, Additional, for any further measures the provider reports.
 */
public final  class SdtMeasure extends GXXMLSerializable implements Cloneable, Serializable
{
	/**
	 * Nothing in this class puts entries into this map, so getJsonMap returns null for every key.
	 */
	private static HashMap mapper = new HashMap();
	public SdtMeasure( )
	{
		// Builds a fresh ModelContext keyed to this class, for callers that have none.
		this( new ModelContext(com.quarovo.quarovo.custom.SdtMeasure.class));
	}

	public SdtMeasure( ModelContext context )
	{
	super( context , "SdtMeasure" );

	}

	public SdtMeasure( int remoteHandle ,
			ModelContext context )
	{
	super( remoteHandle , context , "SdtMeasure" );
	}

	public String getJsonMap( String val )
	{
		return (String) mapper.get(val);
	}

	public void sdttoentity( IEntity entity )
	{

		// Score becomes text through GXutil.str with length 10 and 5 decimals, then trimmed.
		entity.setProperty("Score", GXutil.trim( GXutil.str( gxTv_SdtMeasure_Score, 10, 5)));
		// Additional goes to the entity as a JSON string, as DataInput's Features does.
		if (  (this.gxTv_SdtMeasure_Additional != null) ) {
			entity.setProperty("Additional", gxTv_SdtMeasure_Additional.toJSonString());
		}
	}

	public void entitytosdt(com.artech.base.services.IEntity entity) {

		setgxTv_SdtMeasure_Score( DecimalUtil.stringToDec( entity.optStringProperty("Score")));
		// An empty Additional property leaves the collection untouched, whether it is null or
		// already filled.
		if(  !((String) entity.optStringProperty("Additional")).isEmpty() ) {
			// Going through the getter creates the collection when it is absent and clears
			// gxTv_SdtMeasure_Additional_N and sdtIsNull before the JSON is parsed into it.
			this.gxTv_SdtMeasure_Additional = getgxTv_SdtMeasure_Additional();
			gxTv_SdtMeasure_Additional.fromJSonString(  (String) entity.optStringProperty("Additional") );
		}	}

	/**
	 * Walks the children of the current element. It returns 1 at once for a simple element, the
	 * last positive read result when the closing node is reached, or minus the pass count on the
	 * first failed pass.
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
			// The loop stops on a node named like the opening tag whose node type is not 1, or as
			// soon as a read returns zero or less.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// These are separate ifs, not else-ifs, so a Score followed directly by Additional
				// is consumed in the same pass.
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Score") )
				 )
				{
					// The field is assigned directly rather than through the setter, so reading
					// XML leaves sdtIsNull as it was.
					gxTv_SdtMeasure_Score = DecimalUtil.stringToDec( oReader.getValue()) ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					GXSoapError = oReader.read();
				}
				if ( ( GXutil.strcmp2( oReader.getLocalName(), "Additional") )
				 )
				{
					// The collection is created here without touching the _N or sdtIsNull flags,
					// unlike the getter.
					if ( gxTv_SdtMeasure_Additional == null )
					{
						gxTv_SdtMeasure_Additional = new GXSimpleCollection<String>(String.class, "internal", "");
					}
					// A simple Additional element leaves the new collection empty.
					if ( oReader.getIsSimple() == 0 )
					{
						GXSoapError = gxTv_SdtMeasure_Additional.readxmlcollection(oReader, "Additional", "Value");
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// The reader is advanced only if it still sits on a node named Additional
					// after the collection read.
					if (GXutil.strcmp2( oReader.getLocalName(), "Additional" ) )
					{
						GXSoapError = oReader.read();
					}
				}
				// An element with neither known name is skipped and still counts as read.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read();
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				// On a failed pass, the tag name and raw XML are appended to the shared SOAP error
				// text, and the result becomes minus the pass count (for example, -3 on the third
				// pass), which ends the loop.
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
		// An empty name falls back to Measure, and an empty namespace falls back to QuaroVo.
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "Measure" ;
		}
		if ( GXutil.strcmp("", sNamespace) == 0 )
		{
			sNamespace = "QuaroVo" ;
		}
		oWriter.writeStartElement(sName);
		// A namespace prefixed with the 10-character [*:nosend] marker writes no xmlns, and the
		// marker is stripped, so [*:nosend]QuaroVo continues as QuaroVo.
		if (GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len(sNamespace)-10) ;
		}
		oWriter.writeElement("Score", GXutil.trim( GXutil.strNoRound( gxTv_SdtMeasure_Score, 10, 5)));
		if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
		{
			oWriter.writeAttribute("xmlns", "QuaroVo");
		}
		if ( gxTv_SdtMeasure_Additional != null )
		{
			// When the effective namespace is already QuaroVo, the collection is handed the same
			// [*:nosend] marker this method honours; otherwise it is given plain QuaroVo.
			String sNameSpace1 = "[*:nosend]QuaroVo";
			if (GXutil.strcmp(sNamespace, "QuaroVo") != 0 )
			{
				sNameSpace1 = "QuaroVo" ;
			}
			gxTv_SdtMeasure_Additional.writexmlcollection(oWriter, "Additional", sNameSpace1, "Value", sNameSpace1);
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
	 * Score is always added, and Additional only once the collection exists; neither flag changes
	 * the output.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		AddObjectProperty("Score", gxTv_SdtMeasure_Score, false,false);
		if ( gxTv_SdtMeasure_Additional != null )
		{
			AddObjectProperty("Additional", gxTv_SdtMeasure_Additional, false,false);
		}
	}

	public  BigDecimal getgxTv_SdtMeasure_Score( )
	{
		return gxTv_SdtMeasure_Score ;
	}

	public void setgxTv_SdtMeasure_Score( BigDecimal value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtMeasure_Score = value ;
	}

	/**
	 * Creates the collection on first use, so this never returns null, and marks the field and
	 * object as set even if nothing is ever added.
	 */
	public  GXSimpleCollection<String> getgxTv_SdtMeasure_Additional( )
	{
		if ( gxTv_SdtMeasure_Additional == null )
		{
			gxTv_SdtMeasure_Additional = new GXSimpleCollection<String>(String.class, "internal", "");
		}
		gxTv_SdtMeasure_Additional_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtMeasure_Additional ;
	}

	public void setgxTv_SdtMeasure_Additional( GXSimpleCollection<String> value )
	{
		gxTv_SdtMeasure_Additional_N = (byte)(0);
		sdtIsNull = (byte)(0) ;
		gxTv_SdtMeasure_Additional = value ;
	}

	/**
	 * Sets _N to 1 and drops the collection; the next getter call creates an empty one again.
	 */
	public void setgxTv_SdtMeasure_Additional_SetNull( )
	{
		gxTv_SdtMeasure_Additional_N = (byte)(1);
		gxTv_SdtMeasure_Additional = null;
	}

	/**
	 * Looks only at the reference, not at gxTv_SdtMeasure_Additional_N.
	 */
	public boolean getgxTv_SdtMeasure_Additional_IsNull( )
	{
		if (gxTv_SdtMeasure_Additional == null)
		{
			return true;
		}
		return false ;
	}

	public  byte getgxTv_SdtMeasure_Additional_N( )
	{
		return gxTv_SdtMeasure_Additional_N ;
	}

	public void initialize(int initPermission)
	{
		initialize() ;
	}

	/**
	 * Resets Score to zero and flags the object and Additional as null; the collection reference
	 * itself is left as it is.
	 */
	public  void initialize( )
	{
		gxTv_SdtMeasure_Score = DecimalUtil.ZERO ;
		gxTv_SdtMeasure_Additional_N = (byte)(1);
		sdtIsNull = (byte)(1) ;
		sTagName = "" ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	protected BigDecimal gxTv_SdtMeasure_Score ;
	protected GXSimpleCollection<String> gxTv_SdtMeasure_Additional=null ;
	/**
	 * Holds 1 after initialize or setNull, and 0 after the Additional getter or setter.
	 */
	protected byte gxTv_SdtMeasure_Additional_N ;
	protected byte sdtIsNull ;
	/**
	 * nOutParmCount, readOk, readElement and formatError are scratch state for readxml: the pass
	 * count for the error code and the outcome of the current pass.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String sTagName ;
	protected boolean readElement ;
	protected boolean formatError ;



	public  SdtMeasure Clone( )
	{
		return (SdtMeasure)(clone()) ;
	}
}
