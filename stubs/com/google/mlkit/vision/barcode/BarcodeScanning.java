// Stands in for the barcode library's entry point: a scanner for the given options.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning
{
	public static BarcodeScanner getClient(BarcodeScannerOptions options)
	{
		return new BarcodeScanner(options.formats);
	}
}
