/*
 * Downloads an image by name over HTTP with OkHttp, saves it into the shared Pictures folder and
 * returns a Uri that loads it. download picks the path by API level. On Q and later, downloadQ
 * inserts a pending MediaStore row, streams the body into it with Okio, then clears the pending
 * flag. Earlier versions use downloadLegacy, which writes a File, asks the media scanner to index
 * it and builds a Uri from fileAuthority's authority. getLocalUri finds an image already saved
 * under the same display name in the same collection.
 */
package com.altazo.views.repository.image

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.altazo.common.help.FileHelpKt
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

class ImageDownloadRepository @Inject constructor(
    private val context: Application,
    val fileAuthority: IFileAuthority,
) {
    private val ok = OkHttpClient()

    /**
     * getLocalUri and downloadQ share this collection, so an id found by the query resolves
     * against the same collection the insert writes into.
     */
    private val collection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    /**
     * Runs on the IO dispatcher and appends the first matching row's id to collection, so id 42
     * gives collection/42. Returns null when no row matches or the query returns no cursor.
     */
    suspend fun getLocalUri(filename: String): Uri? = withContext(Dispatchers.IO) {
        context.contentResolver.query(collection, PROJECTION, QUERY, arrayOf(filename), null)
            ?.use { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    // Column 0 is _ID because PROJECTION holds only that column.
                    val id = cursor.getLong(0)
                    ContentUris.withAppendedId(collection, id)
                } else {
                    null
                }
            }
    }

    suspend fun download(filename: String, ): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadQ(filename)
        } else {
            downloadLegacy(filename)
        }
    }

    /**
     * Throws RuntimeException on a non-success HTTP status or a failed insert, and use closes the
     * response in every case.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private suspend fun downloadQ(filename: String): Uri = withContext(Dispatchers.IO) {
        // use OkHttp to handle the download:
        ok.newCall(Request.Builder().url(URL_BASE + filename).build()).execute().use { response ->
        if (!response.isSuccessful) throw RuntimeException("OkHttp failed for some reason")

        // table for media store:
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // Checks for the substring anywhere in the name, so "cat.gif" gets image/gif and any other
        // name gets image/png.
        if (filename.contains(".gif")) {
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/gif")
        } else {
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        }
        // A pending row stays hidden from other apps while the bytes are written, and the update
        // below publishes it.
        values.put(MediaStore.Images.Media.IS_PENDING, 1)


        // not necessary, but beeing nice and verbose:
        val resolver = context.contentResolver

        // get uri for file:
        val uri = resolver.insert(collection, values) ?: throw RuntimeException("MediaStore failed for some reason")

        // use okio to write the file contents to the new path:
        resolver.openOutputStream(uri)?.use { outStream ->
            val sink = outStream.sink().buffer()
            response.body?.source()?.let { sink.writeAll(it) }
            sink.close()
        }

        // publish to gallery...
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(uri, values, null, null)

        // return uri for loading...
        uri
        }
    }

    @Suppress("DEPRECATION")
    private suspend fun downloadLegacy(filename: String): Uri = withContext(Dispatchers.IO) {
        // use OkHttp to handle the download:
        ok.newCall(Request.Builder().url(URL_BASE + filename).build()).execute().use { response ->
        if (!response.isSuccessful) throw RuntimeException("OkHttp failed for some reason")

        // determine target path:
        val targetFileName = File(filename).name
        // File(filename).name drops any directory parts, so "a/b.png" is saved as Pictures/b.png.
        val targetFilePath = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), targetFileName)

        // use okio to write the file contents to the new path:
        try {
            targetFilePath.sink().buffer().use { sink -> response.body?.source()?.let { sink.writeAll(it) } }
        } catch (e: Exception) {
            // Deletes the partial file before rethrowing, so the scanner never sees a truncated
            // image.
            targetFilePath.delete()
            throw e
        }

        // publish to gallery...
        MediaScannerConnection.scanFile(context, arrayOf(targetFilePath.absolutePath), arrayOf("image/png"), null)

        // return uri for loading...
        return@withContext FileHelpKt.getUriForFile(context, fileAuthority.authority, targetFilePath)
        }
    }

}

/**
 * Binds filename as the only selection argument and matches DISPLAY_NAME exactly.
 */
private const val QUERY = MediaStore.MediaColumns.DISPLAY_NAME + " = ?"
internal val PROJECTION = arrayOf(MediaStore.Images.Media._ID)
private const val URL_BASE = ""
