/*
 * Loads a bitmap for an image reference through the app's image service and wraps it as an ML Kit
 * InputImage for barcode scanning.
 */
package com.genexus.android.qrscanner

import android.app.Activity
import android.graphics.Bitmap
import com.genexus.android.core.base.services.Services
import com.google.mlkit.vision.common.InputImage

object InputImageBuilder {


    fun fromUrl(activity: Activity, imageUrl: String?): InputImage? {
        if (imageUrl.isNullOrEmpty()) {
            return null
        }
        val imageBitmap: Bitmap? = Services.Images.getBitmap(activity, imageUrl)
        // A failed load yields null; a rotation of 0 treats the bitmap as already upright.
        return if (imageBitmap == null)
            null
        else
            InputImage.fromBitmap(
                imageBitmap,
                0,
            )

    }
}
