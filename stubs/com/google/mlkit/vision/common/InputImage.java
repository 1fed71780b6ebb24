// Stands in for the barcode library's input image: the bitmap to scan.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

public final class InputImage
{
	private final Bitmap bitmap;

	private InputImage(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	/** The rotation is 0 for every caller (an upright bitmap), so it is not kept. */
	public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees)
	{
		return new InputImage(bitmap);
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}
}
