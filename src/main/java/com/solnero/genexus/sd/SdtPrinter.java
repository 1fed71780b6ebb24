/*
 * Exposes a printer to generated code. Each printing operation and property is forwarded through
 * ReflectionAPIHelper.executeAPIMethodStatic, under the API name "GeneXus.SD.Printer", to a static
 * method named by string on the printer class. Listing devices, printing, cutting paper, and
 * getting or setting the name, DPI and width each map to one named method there. Arguments are
 * packed into an Object array. The object holds no instance fields, so its XML and JSON hooks
 * carry no data.
 */
package com.solnero.genexus.sd;

import com.artech.base.helpers.ReflectionAPIHelper;
import com.genexus.GXSimpleCollection;
import com.genexus.ModelContext;
import com.genexus.xml.GXXMLSerializable;
import com.genexus.xml.XMLReader;
import com.genexus.xml.XMLWriter;

import java.io.Serializable;
import java.util.HashMap;

public  final  class  SdtPrinter  extends  GXXMLSerializable  implements Cloneable, Serializable {
	private static HashMap mapper;
	static {
		mapper = new HashMap();
	}


	public SdtPrinter( )
	{
		this( new ModelContext(SdtPrinter.class));
	}

	public SdtPrinter( ModelContext context )
	{
		super( context, "SdtPrinter");
	}

	public SdtPrinter( int remoteHandle ,
			ModelContext context )
	{
		super( remoteHandle, context, "SdtPrinter");
	}

	/**
	 * Returns the mapper entry for value, cast to String; a missing key gives null.
	 */
	public String getJsonMap( String value )
	{
		return  (String) mapper.get(value) ;
	}


	/**
	 * The result is cast to a collection of strings without a check on its element type, so a
	 * wrong element type fails only where an element is read as a String.
	 */
	public GXSimpleCollection<String> getdevices()
	{
		Object[] params = new Object[0];
		return  (GXSimpleCollection<java.lang.String>) ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "getDevices", params);
	}

	public void print(String text)
	{
		Object[] params = new Object[] {text};
		ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "print", params);
	}


	/**
	 * The byte format is boxed to Byte, so the array holds two arguments where the other overload
	 * sends one, under the same "print" name.
	 */
	public void print(String text, byte format)
	{
		Object[] params = new Object[] {text, format};
		ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "print", params);
	}

	public void cutpaper()
	{
		Object[] params = new Object[0];
		ReflectionAPIHelper.executeAPIMethodStatic(	"GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "cutPaper", params);
	}

	/**
	 * The remote handle is ignored; both overloads end in the same empty initialize().
	 */
	public void initialize( int remoteHandle )
	{
		initialize();
	}

	public void initialize( )
	{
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
	/**
	 * Writes nothing, since the printer's values live behind the reflected calls and not in this
	 * object.
	 */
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
	public void tojson( boolean includeState ,
			boolean includeNonInitialized )
	{
        return  ;
	}

	public  String  getgxTv_SdtPrinter_Printername( )
	{
		// Passes null, not an empty array, as the argument list; a non-String result throws
		// ClassCastException, while null passes through.
		return (String) ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "getPrinterName", null);
	}


	public void setgxTv_SdtPrinter_Printername( String value )
	{
		Object[] params = new Object[] { value };
		ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "setPrinterName", params);
	}

	public short getgxTv_SdtPrinter_Dpi( )
	{
		// The result is read through Number and narrowed with shortValue: 300 stays 300, but 40000
		// would wrap to -25536. A null result throws NullPointerException.
		return ((Number) ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "getDpi", null)).shortValue();
	}

	public void setgxTv_SdtPrinter_Dpi(short value)
	{
		// The short is boxed to Short in the argument array.
		Object[] params = new Object[] { value };
		ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "setDpi", params);
	}

	public  short getgxTv_SdtPrinter_Width( )
	{

		// Same narrowing as the DPI getter: only values from -32768 to 32767 come back unchanged.
		return ((Number) ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "getWidth", null)).shortValue();
	}

	public void setgxTv_SdtPrinter_Width( short value)
	{
		Object[] params = new Object[] { value };
		ReflectionAPIHelper.executeAPIMethodStatic("GeneXus.SD.Printer", "com.genexus.android.printer.PrinterAPIOffline", "setWidth", params);
	}

	public SdtPrinter Clone()
	{
		return (SdtPrinter)(clone());
	}

}
