/*
 * Holds one IdentifyLanguage error (code, message and status strings plus a list of errorsItem
 * entries) and converts it to and from an IEntity, XML and JSON. Each conversion handles the three
 * strings itself and hands every list entry to SdtIdentifyLanguage_error_errorsItem's matching
 * method. sdtIsNull is 1 after initialize and drops to 0 once any setter or the list getter runs.
 * readxml keeps its parse progress in instance fields (sTagName, readOk, readElement,
 * nOutParmCount), so one instance should not parse two documents at once.
 */
package com.quarovo.quarovo.zprovider.mlk.core.definition;

import com.artech.base.services.AndroidContext;
import com.artech.base.services.IEntity;
import com.genexus.GXBaseCollection;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;

import java.util.HashMap;

public final  class SdtIdentifyLanguage_error extends GXXMLSerializable implements Cloneable, java.io.Serializable
{
	/**
	 * Created empty by the static initializer at the end of the class; getJsonMap looks JSON names
	 * up here and returns null for any name without an entry.
	 */
	private static HashMap mapper;
	public SdtIdentifyLanguage_error( )
	{
		// Builds a ModelContext keyed on this class, so callers without a context can still create
		// an instance.
		this(new ModelContext( SdtIdentifyLanguage_error.class ));
	}

	public SdtIdentifyLanguage_error( ModelContext context )
	{
		super( context , "SdtIdentifyLanguage_error");
	}

	public SdtIdentifyLanguage_error( int remoteHandle , ModelContext context )
	{
		super( remoteHandle , context, "SdtIdentifyLanguage_error");
	}

	@Override public String getJsonMap( String value )
	{
		return (String) mapper.get(value);
	}

 /**
  * Copies the strings trimmed, then always sets "errors": an empty entity list when the collection
  * is null, otherwise one child entity per item in collection order.
  */
 public void sdttoentity( IEntity GXEn )
	{
		GXEn.setProperty("code", GXutil.trim( gxTv_SdtIdentifyLanguage_error_Code));
		GXEn.setProperty("message", GXutil.trim( gxTv_SdtIdentifyLanguage_error_Message));
		GXEn.setProperty("status", GXutil.trim( gxTv_SdtIdentifyLanguage_error_Status));
		com.artech.base.services.IEntityList gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp = AndroidContext.ApplicationContext.createEntityList() ;
		if ( gxTv_SdtIdentifyLanguage_error_Errors != null )
		{
			for ( int i0 = 0; i0 < gxTv_SdtIdentifyLanguage_error_Errors.size(); i0++ )
			{
				SdtIdentifyLanguage_error_errorsItem gxTv_SdtIdentifyLanguage_error_Errors_item = ( SdtIdentifyLanguage_error_errorsItem)gxTv_SdtIdentifyLanguage_error_Errors.elementAt(i0);
				// Each child entity is created with GXEn as parent and the list as container, is
				// filled by the item's own sdttoentity, and is then added to the list.
				IEntity gxTv_SdtIdentifyLanguage_error_Errors_ITMPrp = AndroidContext.ApplicationContext.createEntity("quarovo.zprovider.mlk.core.definition", "IdentifyLanguage.error.errorsItem",GXEn,gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp );
				gxTv_SdtIdentifyLanguage_error_Errors_item.sdttoentity(gxTv_SdtIdentifyLanguage_error_Errors_ITMPrp) ;
				gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp.add(gxTv_SdtIdentifyLanguage_error_Errors_ITMPrp);
			}
		}
		GXEn.setProperty("errors",gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp);
	}

	/**
	 * Setters run for all three strings, so sdtIsNull becomes 0. Items are appended through the
	 * lazy getter, which keeps any entries already present, so a second call adds the entries
	 * again after the first set.
	 */
	public void entitytosdt( IEntity GXE )
	{
		setgxTv_SdtIdentifyLanguage_error_Code(GXE.optStringProperty("code"));
		setgxTv_SdtIdentifyLanguage_error_Message(GXE.optStringProperty("message"));
		setgxTv_SdtIdentifyLanguage_error_Status(GXE.optStringProperty("status"));
		java.util.List gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp = (java.util.List) GXE.getProperty("errors") ;
		// A missing or null "errors" property leaves the current collection untouched, including a
		// null one.
		if ( gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp != null )
		{
			gxTv_SdtIdentifyLanguage_error_Errors = getgxTv_SdtIdentifyLanguage_error_Errors();
			for ( int i0 = 0; i0 < gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp.size(); i0++ )
			{
				IEntity gxTv_SdtIdentifyLanguage_error_Errors_item = (IEntity) gxTv_SdtIdentifyLanguage_error_Errors_gxcolITMPrp.get(i0);
				SdtIdentifyLanguage_error_errorsItem gxTv_SdtIdentifyLanguage_error_Errors_ITMsdtPrp = new SdtIdentifyLanguage_error_errorsItem();
				gxTv_SdtIdentifyLanguage_error_Errors_ITMsdtPrp.entitytosdt( gxTv_SdtIdentifyLanguage_error_Errors_item ) ;
				gxTv_SdtIdentifyLanguage_error_Errors.add(gxTv_SdtIdentifyLanguage_error_Errors_ITMsdtPrp);
			}
		}
	}

	/**
	 * Returns a positive value on success; after a failed element it returns minus the number of
	 * elements handled so far, e.g. a failure on the third element gives -3, and the loop stops
	 * because it needs GXSoapError > 0.
	 */
	@Override public short readxml( com.genexus.xml.XMLReader oReader ,  String sName )
	{
		short GXSoapError = 1 ;
		formatError = false ;
		sTagName = oReader.getName() ;
		// For an empty element nothing is read and 1 is returned, so every field keeps its earlier
		// value.
		if ( oReader.getIsSimple() == 0 )
		{
			GXSoapError = oReader.read( ) ;
			nOutParmCount = 0 ;
			// Loops until the reader is back on a node named like the opening tag whose node type
			// is not 1, or until a read fails.
			while ( ( ( GXutil.strcmp(oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && ( GXSoapError > 0 ) )
			{
				readOk = (short)(0) ;
				readElement = false ;
				// The checks are separate ifs, not else-ifs, so after one element is read the next
				// sibling can be matched in the same pass when it comes later in this order.
				if ( GXutil.strcmp2( oReader.getLocalName(), "code") )
				{
					gxTv_SdtIdentifyLanguage_error_Code = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "message") )
				{
					gxTv_SdtIdentifyLanguage_error_Message = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "status") )
				{
					gxTv_SdtIdentifyLanguage_error_Status = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					/* Read next possible. */
					GXSoapError = oReader.read() ;
				}
				if ( GXutil.strcmp2( oReader.getLocalName(), "errors") )
				{
					// Creates the collection only when none exists, so parsed items are added
					// after any the collection already holds.
					if ( gxTv_SdtIdentifyLanguage_error_Errors == null )
					{
						gxTv_SdtIdentifyLanguage_error_Errors = new GXBaseCollection<SdtIdentifyLanguage_error_errorsItem>( SdtIdentifyLanguage_error_errorsItem.class, "IdentifyLanguage.error.errorsItem", "QuaroVo", remoteHandle);
					}
					if (oReader.getIsSimple() == 0)
					{
					  GXSoapError = (short) (gxTv_SdtIdentifyLanguage_error_Errors.readxmlcollection(oReader, "errors", "errorsItem"));
					}
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = (short)(1) ;
					}
					// readxmlcollection may leave the reader on the closing "errors" node;
					// stepping past it only in that case keeps the outer loop aligned.
					if ( GXutil.strcmp2( oReader.getLocalName(), "errors") )
					{
						GXSoapError = oReader.read() ;
					}
				}
				// An element with an unknown name is skipped by reading one node and still counts
				// as read successfully.
				if ( ! readElement )
				{
					readOk = (short)(1) ;
					GXSoapError = oReader.read() ;
				}
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					// The error text is appended to the shared sSOAPErrMsg, so messages from
					// several failed reads build up there.
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML() ;
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
		}
		return GXSoapError ;
	}

	@Override public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace )
	{
		writexml(oWriter, sName, sNamespace, true);
	}

	@Override public void writexml( com.genexus.xml.XMLWriter oWriter ,  String sName ,  String sNamespace ,  boolean sIncludeState )
	{
		// An empty sName falls back to the element name "IdentifyLanguage.error".
		oWriter.writeStartElement( GXutil.strcmp("", sName)==0 ? "IdentifyLanguage.error" : sName );
		// A namespace starting with the 10-character "[*:nosend]" writes no xmlns attribute and
		// has the prefix cut off: "[*:nosend]QuaroVo" is 19 characters, and keeping the right 9
		// leaves "QuaroVo".
		if ( GXutil.strcmp(GXutil.left( sNamespace, 10), "[*:nosend]") != 0 )
		{
			oWriter.writeAttribute("xmlns", sNamespace);
		}
		else
		{
			sNamespace = GXutil.right( sNamespace, GXutil.len( sNamespace)-10);
		}
		oWriter.writeElement("code", gxTv_SdtIdentifyLanguage_error_Code);
		String sdtNamespace = "QuaroVo";
		// xmlns is written only when the effective namespace is not "QuaroVo".
		if ( GXutil.strcmp(sNamespace, sdtNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", sdtNamespace);
		}
		oWriter.writeElement("message", gxTv_SdtIdentifyLanguage_error_Message);
		if ( GXutil.strcmp(sNamespace, sdtNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", sdtNamespace);
		}
		oWriter.writeElement("status", gxTv_SdtIdentifyLanguage_error_Status);
		if ( GXutil.strcmp(sNamespace, sdtNamespace) != 0 )
		{
			oWriter.writeAttribute("xmlns", sdtNamespace);
		}
		// A null collection writes no "errors" element at all, while an empty one still writes the
		// collection's own output.
		if (gxTv_SdtIdentifyLanguage_error_Errors != null)
		{
			String childNamespace;
			// When the element is already in "QuaroVo", the prefixed form keeps the collection
			// from writing xmlns again.
			if ( GXutil.strcmp(sNamespace, sdtNamespace) == 0 )
			{
				childNamespace = "[*:nosend]" + sdtNamespace ;
			}
			else
			{
				childNamespace = sdtNamespace ;
			}
			gxTv_SdtIdentifyLanguage_error_Errors.writexmlcollection(oWriter, "errors", childNamespace, "errorsItem", childNamespace);
		}
		oWriter.writeEndElement();
		return  ;
	}

	@Override public void tojson( )
	{
		tojson( true) ;
	}

	@Override public void tojson( boolean includeState )
	{
		tojson( includeState, true) ;
	}

	/**
	 * The three strings are always added; "errors" only when the collection is non-null, so after
	 * SetNull the key is left out while a collection made by the getter is written even when
	 * empty.
	 */
	@Override public void tojson( boolean includeState ,  boolean includeNonInitialized )
	{
		AddObjectProperty("code", gxTv_SdtIdentifyLanguage_error_Code, false,false);
		AddObjectProperty("message", gxTv_SdtIdentifyLanguage_error_Message, false,false);
		AddObjectProperty("status", gxTv_SdtIdentifyLanguage_error_Status, false,false);
		if (gxTv_SdtIdentifyLanguage_error_Errors != null)
		{
			AddObjectProperty("errors", gxTv_SdtIdentifyLanguage_error_Errors, false,false);
		}
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_Code( )
	{
		return gxTv_SdtIdentifyLanguage_error_Code ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_Code( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_Code = value ;
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_Message( )
	{
		return gxTv_SdtIdentifyLanguage_error_Message ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_Message( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_Message = value ;
		return  ;
	}

	public String getgxTv_SdtIdentifyLanguage_error_Status( )
	{
		return gxTv_SdtIdentifyLanguage_error_Status ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_Status( String value )
	{
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_Status = value ;
		return  ;
	}

	/**
	 * Lazily creates the collection and clears both null flags, so merely reading the list marks
	 * the record as having a value.
	 */
	public GXBaseCollection<SdtIdentifyLanguage_error_errorsItem> getgxTv_SdtIdentifyLanguage_error_Errors( )
	{
		if ( gxTv_SdtIdentifyLanguage_error_Errors == null )
		{
			gxTv_SdtIdentifyLanguage_error_Errors = new GXBaseCollection<SdtIdentifyLanguage_error_errorsItem>( SdtIdentifyLanguage_error_errorsItem.class, "IdentifyLanguage.error.errorsItem", "QuaroVo", remoteHandle);
		}
		gxTv_SdtIdentifyLanguage_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		return gxTv_SdtIdentifyLanguage_error_Errors ;
	}

	public void setgxTv_SdtIdentifyLanguage_error_Errors( GXBaseCollection<SdtIdentifyLanguage_error_errorsItem> value )
	{
		gxTv_SdtIdentifyLanguage_error_Errors_N = (byte)(0) ;
		sdtIsNull = (byte)(0) ;
		gxTv_SdtIdentifyLanguage_error_Errors = value ;
		return  ;
	}

	/**
	 * Drops the collection and sets the flag to 1 but leaves sdtIsNull as it was.
	 */
	public void setgxTv_SdtIdentifyLanguage_error_Errors_SetNull( )
	{
		gxTv_SdtIdentifyLanguage_error_Errors_N = (byte)(1) ;
		gxTv_SdtIdentifyLanguage_error_Errors = null ;
		return  ;
	}

	/**
	 * Looks only at the reference, not at the _N flag: after initialize the flag is 1, yet the
	 * result follows whatever the collection field holds.
	 */
	public boolean getgxTv_SdtIdentifyLanguage_error_Errors_IsNull( )
	{
		if (gxTv_SdtIdentifyLanguage_error_Errors == null)
		{
			return true ;
		}
		return false ;
	}

	public byte getgxTv_SdtIdentifyLanguage_error_Errors_N( )
	{
		return gxTv_SdtIdentifyLanguage_error_Errors_N ;
	}

	public void initialize( int tkt )
	{
		initialize( ) ;
	}

	/**
	 * Resets the strings to "" and both flags to 1; the collection reference is not touched.
	 */
	@Override public void initialize( )
	{
		gxTv_SdtIdentifyLanguage_error_Code = "" ;
		sdtIsNull = (byte)(1) ;
		gxTv_SdtIdentifyLanguage_error_Message = "" ;
		gxTv_SdtIdentifyLanguage_error_Status = "" ;
		gxTv_SdtIdentifyLanguage_error_Errors_N = (byte)(1) ;
		sTagName = "" ;
		return  ;
	}

	@Override public byte isNull( )
	{
		return sdtIsNull ;
	}

	public SdtIdentifyLanguage_error Clone( )
	{
		return (SdtIdentifyLanguage_error)(clone()) ;
	}

	/**
	 * 1 until a setter or the list getter runs, then 0; isNull returns it.
	 */
	protected byte sdtIsNull ;
	protected byte gxTv_SdtIdentifyLanguage_error_Errors_N ;
	/**
	 * Counts the elements handled in readxml; its negation is the error code, e.g. 2 gives -2.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected String gxTv_SdtIdentifyLanguage_error_Status ;
	protected String sTagName ;
	protected String gxTv_SdtIdentifyLanguage_error_Code ;
	protected String gxTv_SdtIdentifyLanguage_error_Message ;
	protected boolean readElement ;
	protected boolean formatError ;
	protected GXBaseCollection<SdtIdentifyLanguage_error_errorsItem> gxTv_SdtIdentifyLanguage_error_Errors=null ;
	static
	{
		mapper= new HashMap();
	}
}
