/*
 * Scans an image at a URL for barcodes and returns their raw values as a collection of items with
 * a Barcode field. scanFromImage gets the image through the current activity and starts an
 * asynchronous scan inside the shared offline helper. The caller blocks until the success or
 * failure listener hands a result to finishExecution. If the image cannot be built or the scan
 * fails, the result is an empty collection.
 */
package com.genexus.android.qrscanner

import android.app.Activity
import com.genexus.GXBaseCollection
import com.genexus.GXSimpleCollection
import com.genexus.android.core.activities.ActivityHelper
import com.genexus.android.core.base.services.Services
import com.genexus.android.core.tasking.AsyncOfflineHelper
import com.genexus.android.core.utils.GxSDTFactory
import com.google.mlkit.vision.barcode.common.Barcode
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONObject

object QRScannerExternalObjectOffline {
    /**
     * Created on first use and shared by every call, because executeWaiting and finishExecution
     * must go through the same helper instance.
     */
    private val offlineHelper: AsyncOfflineHelper<GXBaseCollection<*>> by lazy {
        AsyncOfflineHelper<GXBaseCollection<*>>()
    }

    @JvmStatic
    @JvmOverloads
    fun scanFromImage(
        imageUrl: String?,
        barcodeTypes: GXSimpleCollection<String>? = null
    ): GXBaseCollection<*> {
        val activity: Activity = ActivityHelper.getCurrentActivity()
        // When no image can be built from the URL, an empty collection is returned at once and no
        // scan starts.
        val image = InputImageBuilder.fromUrl(activity, imageUrl)
            ?: return emptyBaseCollection

        // Blocks until one of the listeners calls finishExecution
        return offlineHelper.executeWaiting {
            val scanner = InputImageScanner(barcodeTypes)
            val task = scanner.scan(image)
            task.addOnSuccessListener { barcodes: List<Barcode> ->
                val list = ArrayList<String>()
                for (barcode in barcodes) {
                    val rawValue = barcode.rawValue
                    // Barcodes with no raw value are skipped, so a scan that finds two codes, one
                    // of them without a raw value, returns a single item.
                    if (rawValue != null) {
                        list.add(rawValue)
                    }
                }
                val result = getScannedBarcodesCollection(list)
                offlineHelper.finishExecution(result)
            }
            task.addOnFailureListener { e: Exception ->
                Services.Log.error("An exception occurred reading value from image at '$imageUrl'", e)
                offlineHelper.finishExecution(emptyBaseCollection)
            }
        }
    }

    /**
     * Builds a JSON array such as [{"Barcode":"abc"}] and loads it into the collection with
     * fromJSonString. An empty list gives "[]".
     */
    private fun getScannedBarcodesCollection(barcodes: List<String>): GXBaseCollection<*> {
        val barcodesCollection = emptyBaseCollection
        val jsonArray = JSONArray()
        for (barcode in barcodes) {
            val json = JSONObject()
            json.put("Barcode", barcode)
            jsonArray.put(json)
        }
        barcodesCollection.fromJSonString(jsonArray.toString())
        return barcodesCollection
    }

    /**
     * This is a getter, not a stored value, so newSdtCollection runs again on every access.
     */
    private val emptyBaseCollection: GXBaseCollection<*>
        get() = GxSDTFactory.newSdtCollection(
            "com.coremodules.genexus.sd.SdtScannedBarcodes_Item",
            "com.solnero.genexus.sd.SdtScannedBarcodes_Item",
            "Item",
            "Barcode"
        )
}
