/*
 * Coil fetcher that draws a QR code bitmap in memory for URIs with the "qr_barcode" scheme. The
 * factory returns a fetcher only for that scheme, so other URIs go to Coil's other fetchers. fetch
 * drops everything up to the first colon and passes the rest to the ImageHelp singleton, cast to
 * IQRCode.
 */
package com.altazo.common.compose.image.loader

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.Options
import com.altazo.common.help.ImageHelp
import com.altazo.common.interfaces.image.barcode.IQRCode

class BarcodeFetcher(private val data: Uri, private val options: Options) : Fetcher {

    companion object {
        val SCHEME_QR_CODE = "qr_barcode"

        /**
         * Builds the model string for this fetcher, so QRCode("abc") gives "qr_barcode:abc".
         */
        fun QRCode(input: String): String {
            return "$SCHEME_QR_CODE:$input"
        }
    }

    override suspend fun fetch(): FetchResult {
        val string = data.toString()
        // Everything after the scheme separator is the content to encode
        val input = string.substring(string.indexOf(":") + 1)
        var bitmap: Bitmap? = null
        if (data.scheme == SCHEME_QR_CODE) {
            bitmap = (ImageHelp.getInstance() as IQRCode).createQRCodeImage(input)
        }
        // Throws NullPointerException if the scheme did not match or createQRCodeImage returned
        // null.
        bitmap!!

        return DrawableResult(
            drawable = BitmapDrawable(options.context.resources, bitmap),
            isSampled = false,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<Uri> {

        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
            if (!isApplicable(data)) {
                return null
            }

            return BarcodeFetcher(
                data = data,
                options = options
            )
        }

        private fun isApplicable(data: Uri): Boolean {
            return data.scheme == SCHEME_QR_CODE
        }
    }
}
