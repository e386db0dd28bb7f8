package com.altazo.common.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.altazo.common.interfaces.image.barcode.IQRCode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.EncodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter

/**
 * The QR code implementation the application installs in ImageHelp: reads QR codes from bitmaps
 * and camera frames, and draws QR code bitmaps (black on white), with ZXing.
 */
class Barcode : IQRCode {

    override fun readQRCodeImage(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        return decode(RGBLuminanceSource(width, height, pixels))
    }

    /** Reads a QR code from a camera frame (its luminance plane comes first, as in NV21). */
    override fun readQRCode(imageArray: ByteArray, width: Int, height: Int): String? {
        return try {
            decode(PlanarYUVLuminanceSource(imageArray, width, height, 0, 0, width, height, false))
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    override fun createQRCodeImage(input: String, widthPx: Int, heightPx: Int): Bitmap? {
        return try {
            val hints = mapOf(EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
            val matrix = QRCodeWriter().encode(input, BarcodeFormat.QR_CODE, widthPx, heightPx, hints)
            val pixels = IntArray(matrix.width * matrix.height)
            for (y in 0 until matrix.height) {
                val offset = y * matrix.width
                for (x in 0 until matrix.width) {
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)
            }
        } catch (e: WriterException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun decode(source: LuminanceSource): String? {
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }
}
