/*
 * Exposes barcode scanning of an image to generated code. Calls are forwarded through
 * ReflectionAPIHelper.executeAPIMethodStatic, under the API name "GeneXus.SD.Scanner", to a static
 * "scanFromImage" method named by string. Both overloads read only element 0 of each array
 * parameter and cast the result to a collection of SdtScannedBarcodes_Item. The object has no XML
 * or JSON content, and initialize only resets its two fields.
 */
package com.solnero.genexus.sd;

import com.artech.base.helpers.ReflectionAPIHelper;
import com.genexus.GXBaseCollection;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public  final  class  SdtScanner  extends  GXXMLSerializable  implements Cloneable, Serializable {
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtScanner( )
	{
		this( new ModelContext(SdtScanner.class));
	}

	public SdtScanner( ModelContext context )
	{
		super( context, "SdtScanner");
	}

	public SdtScanner( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtScanner");
	}

	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}

	/**
	 * An empty imageUrl array throws ArrayIndexOutOfBoundsException before any call is made; a
	 * null element is passed on unchanged.
	 */
	public GXBaseCollection<SdtScannedBarcodes_Item> scanfromimage( String[] imageUrl)
	{
		// The image URL is the array's one element, and it is passed as the one argument that
		// scanFromImage takes.
		Object[] params = new Object[] {imageUrl[0]};
		// The cast is unchecked, so a collection holding other element types fails only when an
		// element is read as SdtScannedBarcodes_Item.
		return  (GXBaseCollection<SdtScannedBarcodes_Item>) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Scanner", "com.genexus.android.qrscanner.QRScannerExternalObjectOffline", "scanFromImage", params);
	}

	public GXBaseCollection<SdtScannedBarcodes_Item> scanfromimage( String[] imageUrl ,
			GXSimpleCollection<String>[] barcodeTypes )
	{
		// The one elements of both arrays (the URL and the barcode types) are passed as two
		// arguments to the same "scanFromImage" name as the one-argument overload.
		Object[] params = new Object[] {imageUrl[0], barcodeTypes[0]};
		return  (GXBaseCollection<SdtScannedBarcodes_Item>) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Scanner", "com.genexus.android.qrscanner.QRScannerExternalObjectOffline", "scanFromImage", params);
	}


	public void initialize( int remoteHandle )
	{
		initialize();
	}

	/**
	 * Sets the image to an empty string and the barcode types to a new empty String collection;
	 * the scan methods take their inputs from their parameters, not from these fields.
	 */
	public void initialize( )
	{
		arr_gxTp_Image = "";
		arr_gxTp_BarcodeTypes = new GXSimpleCollection(String.class, "internal", "");
		return;
	}

	/**
	 * Returns 1 without reading from oReader, so no element is consumed.
	 */
	public short readxml( XMLReader oReader ,
			String sName )
	{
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
	/**
	 * Adds nothing to the JSON output, whatever the two flags say.
	 */
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}




	protected GXSimpleCollection<String> arr_gxTp_BarcodeTypes ;
	protected String arr_gxTp_Image ;
	public SdtScanner Clone()
	{
		return (SdtScanner)(clone());
	}

}
