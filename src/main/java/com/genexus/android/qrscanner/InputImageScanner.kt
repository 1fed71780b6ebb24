/*
 * Wraps an ML Kit barcode scanner that is configured from a list of format names and runs it on
 * InputImage values. The secondary constructor turns the names into ML Kit format constants
 * through buildScanner, and scan hands each image to that scanner, returning the asynchronous Task
 * that yields the detected barcodes.
 */
package com.genexus.android.qrscanner

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class InputImageScanner(private val scanner: BarcodeScanner) {

    constructor(barcodeTypes: List<String>?) : this(buildScanner(barcodeTypes))

    fun scan(image: InputImage): Task<List<Barcode>> {
        // The Task completes later, so callers attach listeners to it to get the barcode list.
        return scanner.process(image)
    }

    companion object {
        fun buildScanner(barcodeTypes: List<String>?): BarcodeScanner {

            val builder = barcodeFormats(BarcodeScannerOptions.Builder(), barcodeTypes)
            val options = builder.build()
            return BarcodeScanning.getClient(options)
        }

        private fun barcodeFormats(builder: BarcodeScannerOptions.Builder, barcodeTypes: List<String>?): BarcodeScannerOptions.Builder {
            // A null or empty list leaves the builder untouched, so the client is built with
            // default options.
            if (!barcodeTypes.isNullOrEmpty()) {
                val formats = ArrayList<Int>(barcodeTypes.size)
                for (barcodeType in barcodeTypes) {
                    // Matching is exact and case-sensitive, and names outside this table are
                    // skipped, so ["QR", "Foo"] yields one format.
                    when (barcodeType) {
                        "Aztec" -> formats.add(Barcode.FORMAT_AZTEC)
                        "Code128" -> formats.add(Barcode.FORMAT_CODE_128)
                        "Code39" -> formats.add(Barcode.FORMAT_CODE_39)
                        "Code93" -> formats.add(Barcode.FORMAT_CODE_93)
                        "DataMatrix" -> formats.add(Barcode.FORMAT_DATA_MATRIX)
                        "EAN-13" -> formats.add(Barcode.FORMAT_EAN_13)
                        "EAN-8" -> formats.add(Barcode.FORMAT_EAN_8)
                        "ITF-14" -> formats.add(Barcode.FORMAT_ITF)
                        "PDF417" -> formats.add(Barcode.FORMAT_PDF417)
                        "QR" -> formats.add(Barcode.FORMAT_QR_CODE)
                        "UPC-E" -> formats.add(Barcode.FORMAT_UPC_E)
                    }
                }

                // setBarcodeFormats takes a first format plus a vararg of further ones, hence the
                // split; if no name matched, nothing is set.
                if (formats.size == 1) {
                    builder.setBarcodeFormats(formats[0])
                } else if (formats.size > 1) {
                    val firstFormat = formats[0]
                    formats.remove(0)
                    builder.setBarcodeFormats(firstFormat, *formats.toIntArray())
                }
            }
            return builder
        }
    }
}
