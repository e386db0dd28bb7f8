package com.altazo.app_common

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import android.net.Uri
import androidx.core.content.FileProvider
import com.altazo.sdk.helpers.LogCat
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers.
 */
object BitmapUtils {
    private const val TAG = "BitmapUtils"

    /**
     * Writes bitmap to a file in the app's cache (named fileName, or a new name when null) in the
     * given format and quality, and returns the file's content uri from the FileProvider of
     * authority; null when it could not be written.
     */
    @JvmStatic
    fun writeBitmapToUri(
        context: Context,
        bitmap: Bitmap,
        authority: String,
        format: Bitmap.CompressFormat,
        quality: Int,
        fileName: String?
    ): Uri? {
        val extension = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val name = fileName ?: "bitmap_${System.currentTimeMillis()}.$extension"
        return try {
            val directory = File(context.cacheDir, "images").apply { mkdirs() }
            val file = File(directory, name)
            FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            FileProvider.getUriForFile(context, authority, file)
        } catch (e: Exception) {
            LogCat.e(TAG, "Could not write the bitmap: ${e.message}")
            null
        }
    }

    /**
     * Decodes a drawable resource to a bitmap: bitmap files directly, other drawables (shapes,
     * vectors) drawn at their own size, or 96 px where they have none. Null without resources
     * or when the drawable can't be loaded.
     */
    @JvmStatic
    fun decodeDrawable(resources: Resources?, resId: Int): Bitmap? {
        val res = resources ?: return null
        return try {
            BitmapFactory.decodeResource(res, resId)
                ?: ResourcesCompat.getDrawable(res, resId, null)?.let { drawable ->
                    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 96
                    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 96
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(canvas)
                    bitmap
                }
        } catch (e: Exception) {
            LogCat.e(TAG, "Could not decode the drawable: ${e.message}")
            null
        }
    }
}
