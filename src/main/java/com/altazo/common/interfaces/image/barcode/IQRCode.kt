/*
 * Contract for reading QR text from a bitmap or from a byte array of given size, and drawing text
 * as a QR bitmap.
 */
package com.altazo.common.interfaces.image.barcode

import android.graphics.Bitmap

interface IQRCode {
    fun readQRCodeImage(bitmap: Bitmap): String?

    fun readQRCode(imageArray: ByteArray, width: Int, height: Int): String?

    fun createQRCodeImage(input: String, widthPx: Int = 500, heightPx: Int = 500): Bitmap?
}
