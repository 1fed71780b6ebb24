// Stands in for the barcode library's on-device scanner, which can't run here: ZXing decodes the bitmap's pixels,
// looking only for the formats that the options name.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner
{
	private static final int[] FORMATS = { Barcode.FORMAT_AZTEC, Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39,
		Barcode.FORMAT_CODE_93, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8, Barcode.FORMAT_ITF,
		Barcode.FORMAT_PDF417, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_E };
	private static final BarcodeFormat[] ZXING = { BarcodeFormat.AZTEC, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
		BarcodeFormat.CODE_93, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
		BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_E };

	private final int formats;

	BarcodeScanner(int formats)
	{
		this.formats = formats;
	}

	/** Every barcode found in the image (none is a success with an empty list); a decoding error fails the task. */
	public Task<List<Barcode>> process(InputImage image)
	{
		// Detection runs synchronously here on the calling thread, so the task is already complete
		// when returned, unlike ML Kit, which scans asynchronously and completes its task later.
		Bitmap bitmap = image.getBitmap();
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		List<BarcodeFormat> wanted = new ArrayList<>();
		for (int i = 0; i < FORMATS.length; i++)
			if ((formats & FORMATS[i]) != 0)
				wanted.add(ZXING[i]);
		if (!wanted.isEmpty())
			hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
		List<Barcode> found = new ArrayList<>();
		try
		{
			BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
			// Each barcode keeps only its decoded text, unlike ML Kit's barcodes, which also give
			// their format and position.
			for (Result r : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints))
				found.add(new Barcode(r.getText()));
		}
		catch (NotFoundException e)
		{
			// nothing in the image
		}
		catch (Exception e)
		{
			return Task.forException(e);
		}
		return Task.forResult(found);
	}
}
