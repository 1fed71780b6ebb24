/*
 * Runs under Robolectric and encodes a fixed text into a 200x200 QR code with ZXing, then writes
 * it as a PNG. It checks that scanfromimage returns the decoded text, returns nothing for a
 * missing file or a non-image file, and honours a list of barcode type names. The scan helper
 * turns the returned items into plain barcode strings.
 */
package com.solnero.genexus.sd;

import static org.junit.Assert.assertEquals;

import com.genexus.GXSimpleCollection;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdtScannerTest {
   private static final String TEXT = "Flight QV123 gate B4";

   @Rule
   public TemporaryFolder tmp = new TemporaryFolder();

   private String qrPng() throws Exception {
      BitMatrix m = new QRCodeWriter().encode(TEXT, BarcodeFormat.QR_CODE, 200, 200);
      BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
      // Copies the matrix pixel by pixel, with set modules black and the rest white.
      for (int x = 0; x < 200; x++)
         for (int y = 0; y < 200; y++)
            image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
      File png = tmp.newFile("qr.png");
      ImageIO.write(image, "png", png);
      return png.getPath();
   }

   @SuppressWarnings("unchecked")
   private static List<String> scan(String image, String... types) {
      GXSimpleCollection<String> typeList = new GXSimpleCollection<>(String.class, "internal", "");
      typeList.addAll(Arrays.asList(types));
      List<String> found = new ArrayList<>();
      // With no types it calls the one-argument overload; otherwise it calls the overload that
      // also takes the type collection. Both take one-element arrays.
      for (SdtScannedBarcodes_Item item : types.length == 0 ? new SdtScanner().scanfromimage(new String[] {image})
            : new SdtScanner().scanfromimage(new String[] {image}, new GXSimpleCollection[] {typeList}))
         found.add(item.getgxTv_SdtScannedBarcodes_Item_Barcode());
      return found;
   }

   @Test
   public void scansBarcodesFromImage() throws Exception {
      assertEquals(Arrays.asList(TEXT), scan(qrPng()));
      assertEquals(Collections.emptyList(), scan(tmp.getRoot() + "/missing.png"));
      File text = tmp.newFile("text.png");
      Files.writeString(text.toPath(), "not an image");
      assertEquals(Collections.emptyList(), scan(text.getPath()));
   }

   @Test
   public void findsOnlyTheGivenTypes() throws Exception {
      String png = qrPng();
      assertEquals(Arrays.asList(TEXT), scan(png, "QR"));
      // The QR code is not reported when only EAN-13 is requested.
      assertEquals(Collections.emptyList(), scan(png, "EAN-13"));
   }
}
