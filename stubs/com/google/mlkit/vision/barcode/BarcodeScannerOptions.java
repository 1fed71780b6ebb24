// Stands in for the barcode library's scanner options: the formats to look for (none set: every format).
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions
{
	final int formats;

	private BarcodeScannerOptions(int formats)
	{
		this.formats = formats;
	}

	public static final class Builder
	{
		private int formats;

		public Builder setBarcodeFormats(int format, int... moreFormats)
		{
			formats = format;
			for (int f : moreFormats)
				formats |= f;
			return this;
		}

		public BarcodeScannerOptions build()
		{
			return new BarcodeScannerOptions(formats);
		}
	}
}
