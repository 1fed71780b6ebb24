/*
 * Holds one scanned barcode as a single string field and moves it between an entity, XML and JSON.
 * sdtIsNull tracks whether a value has been set. initialize sets it to 1, and the setter, which
 * entitytosdt also uses, sets it to 0. readxml assigns the field directly and leaves the flag
 * alone. readxml walks child elements up to the matching end tag, keeping only Barcode, while
 * writexml and tojson emit that same field.
 */
package com.solnero.genexus.sd;

import com.artech.base.services.IEntity;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public  final  class  SdtScannedBarcodes_Item  extends  GXXMLSerializable  implements Cloneable, Serializable {
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtScannedBarcodes_Item( )
	{
		this( new ModelContext(SdtScannedBarcodes_Item.class));
	}

	public SdtScannedBarcodes_Item( ModelContext context )
	{
		super( context, "SdtScannedBarcodes_Item");
	}

	public SdtScannedBarcodes_Item( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtScannedBarcodes_Item");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	/**
	 * The barcode is trimmed with GXutil.trim before it is stored as the Barcode property; the
	 * field itself keeps its untrimmed value.
	 */
	public void sdttoentity(IEntity entity)
	{
		entity.setProperty("Barcode", GXutil.trim( gxTv_SdtScannedBarcodes_Item_Barcode ));
	}

	/**
	 * Goes through the setter, so sdtIsNull becomes 0 whatever optStringProperty returns.
	 */
	public void entitytosdt(IEntity entity)
	{
		setgxTv_SdtScannedBarcodes_Item_Barcode(entity.optStringProperty("Barcode"));
	}

	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
		gxTv_SdtScannedBarcodes_Item_Barcode = "";
		sdtIsNull = (byte) (1);
		sTagName = "";
		return  ;
	}

	public byte isNull( )
	{
		return sdtIsNull ;
	}

	public short readxml( XMLReader oReader ,
			String sName )
	{
		// formatError is cleared on each call, and sTagName records the opening element's name so
		// the loop can stop at its matching end.
		formatError = false ;
		sTagName = oReader.getName();
		// A simple element (getIsSimple not 0) is left unread and 1 is returned.
		if ( oReader.getIsSimple() == 0 )
		{
			nOutParmCount = 0 ;
			short GXSoapError = oReader.read();
			// Loops while the current name differs from sTagName or the node type is 1, and only
			// while the last read returned a positive value.
			while ( ( ( GXutil.strcmp( oReader.getName(), sTagName) != 0 ) || ( oReader.getNodeType() == 1 ) ) && (GXSoapError > 0) )
			{
				readOk = 0 ;
				readElement = false ;
				// Matches by local name, so a namespace prefix on Barcode does not matter; the
				// field is set directly, leaving sdtIsNull unchanged.
				if ( GXutil.strcmp2( oReader.getLocalName(), "Barcode") )
				{
					gxTv_SdtScannedBarcodes_Item_Barcode = oReader.getValue() ;
					readElement = true ;
					if ( GXSoapError > 0 )
					{
						readOk = 1 ;
					}
					GXSoapError = oReader.read();
				}
				// Any other element is skipped with one read and counted as read.
				if ( ! readElement )
				{
					readOk = 1 ;
					GXSoapError = oReader.read();
				}
				// nOutParmCount counts the elements visited, and that count sets the size of a
				// negative error result.
				nOutParmCount = (short)(nOutParmCount+1) ;
				if ( ( readOk == 0 ) || formatError )
				{
					context.globals.sSOAPErrMsg += "Error reading " + sTagName + GXutil.newLine() ;
					context.globals.sSOAPErrMsg += "Message: " + oReader.readRawXML();
					// The result becomes the count negated: a failure on the third element returns
					// -3, which also ends the loop.
					GXSoapError = (short)(nOutParmCount*-1) ;
				}
			}
			return GXSoapError ;
		}
		return 1 ;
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
		String sNameSpace1 ;
		sNameSpace1 = sNamespace;
		// An empty sName falls back to "ScannedBarcodes.Item".
		if ( GXutil.strcmp("", sName) == 0 )
		{
			sName = "ScannedBarcodes.Item";
		}
		oWriter.writeStartElement(sName);
		// A namespace that starts with the 10-character marker "[*:nosend]" gets no xmlns
		// attribute and has the marker stripped, so "[*:nosend]GeneXus" becomes "GeneXus".
		if ( ( GXutil.strcmp(GXutil.left( sNameSpace1, 10), "[*:nosend]") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", sNameSpace1);
		}
		else
		{
			sNameSpace1 = GXutil.right( sNameSpace1, GXutil.len( sNameSpace1)-10);
		}
		oWriter.writeElement( "Barcode", gxTv_SdtScannedBarcodes_Item_Barcode);
		// Unless the working namespace is exactly "GeneXus", an xmlns of "GeneXus" is also written
		// after the Barcode element. With "GeneXus" it is written once, at the start, and with
		// "[*:nosend]GeneXus" it is not written at all.
		if ( ( GXutil.strcmp(sNameSpace1, "GeneXus") != 0 ) )
		{
			oWriter.writeAttribute("xmlns", "GeneXus");
		}
		oWriter.writeEndElement();
	}

	public void tojson( )
	{
		tojson( true) ;
	}

	public void tojson( boolean includeState )
	{
		tojson( includeState, true );
		return;
	}
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
		// Writes Barcode whatever includeState and includeNonInitialized say.
		AddObjectProperty("Barcode", gxTv_SdtScannedBarcodes_Item_Barcode, false,false);
        return  ;
	}



	public  String  getgxTv_SdtScannedBarcodes_Item_Barcode( )
	{
		return gxTv_SdtScannedBarcodes_Item_Barcode ;
	}

	public void setgxTv_SdtScannedBarcodes_Item_Barcode( String value )
	{
		sdtIsNull = (byte) (0);
		gxTv_SdtScannedBarcodes_Item_Barcode = value;
		return  ;
	}


	/**
	 * Counts the elements readxml has visited; it is used for the negative error code.
	 */
	protected short nOutParmCount ;
	protected short readOk ;
	protected boolean readElement ;
	protected String sTagName ;
	protected String gxTv_SdtScannedBarcodes_Item_Barcode ;
	protected boolean formatError ;
	/**
	 * 1 until a value is set through the setter, then 0; isNull returns it unchanged.
	 */
	protected byte sdtIsNull ;
	public SdtScannedBarcodes_Item Clone()
	{
		return (SdtScannedBarcodes_Item)(clone());
	}

}
