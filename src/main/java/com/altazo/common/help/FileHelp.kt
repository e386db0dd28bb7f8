package com.altazo.common.help

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths

class FileHelpKt {
    companion object {
        /**
         * The authority must match a FileProvider declared for the app; FileProvider.getUriForFile
         * throws when the file lies outside that provider's configured paths, which sends control
         * to the first fallback.
         */
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            return try {
                Log.i("FileHelpKt", "Try get URI for scope storage - content://")
                val uri = FileProvider.getUriForFile(
                    context,
                    authority,
                    file
                )

                uri
            } catch (e: Exception) {
                Log.e("FileHelpKt", e.message.toString())
                try {
                    Log.w("FileHelpKt", "ANR Risk -- Copying the file the location cache to avoid 'external-files-path' bug for N+ devices")
                    // The copy goes to a FILE_CACHE folder under internal cache, on the main
                    // thread if called there, so a large file blocks the caller for the whole
                    // copy.
                    val cacheDir = File(context.cacheDir, "FILE_CACHE")
                    cacheDir.mkdirs()
                    // Only the file name is kept, so two source files with the same name in
                    // different folders share one cache entry and the later copy replaces the
                    // earlier.
                    val cacheFile = File(cacheDir, file.name)

                    try {
                        file.inputStream().use { input ->
                            cacheFile.outputStream().use { output ->
                                input.copyTo(output)
                                Log.i("FileHelpKt", "Completed Android N+ file copy. Attempting to return the cached file")

                                // This FileProvider call is the last expression of both use
                                // blocks, so its Uri becomes the result after the output and input
                                // streams are closed.
                                FileProvider.getUriForFile(
                                        context,
                                        authority,
                                        cacheFile
                                )
                            }
                        }
                    } catch (e1: Exception) {
                        Log.e("FileHelpKt", e1.message.toString())
                        Log.i("FileHelpKt", "Trying to provide URI manually")
                        val uriPath = "content://$authority/files/cache/"

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val uriPathFile = Paths.get(uriPath)
                            Files.createDirectories(uriPathFile)
                        } else {
                            val uriPathFile = File(uriPath)

                            if (!uriPathFile.exists()) {
                                uriPathFile.mkdirs()
                            }
                        }

                        Uri.parse("$uriPath${file.name}")
                    }
                } catch (e2: Exception) {
                    Log.e("FileHelpKt", e2.message.toString())
                    //File version of the Uri
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val externalCache = context.externalCacheDir
                        if (externalCache != null) {
                            try {
                                Log.i("FileHelpKt", "Use External storage, do not work for OS 29 and above")
                                val path = externalCache.path
                                // The whole absolute path is nested under the external cache, so
                                // /data/x/a.txt becomes <externalCache>/data/x/a.txt; Kotlin's
                                // copyTo creates the missing parent folders.
                                val fileLocation = File(path, file.absolutePath)
                                file.copyTo(fileLocation, overwrite = true)
                                Uri.fromFile(fileLocation)
                            } catch (e3: Exception) {
                                Log.e("FileHelpKt", e3.message.toString())
                                Log.i("FileHelpKt", "Try get URI using file://")
                                Uri.fromFile(file)
                            }
                        } else {
                            Log.i("FileHelpKt", "Try get URI using file://")
                            Uri.fromFile(file)
                        }
                    } else {
                        Log.i("FileHelpKt", "Try get URI using file://")
                        Uri.fromFile(file)
                    }
                }
            }
        }

        /**
         * Opening the asset throws IOException when no asset has that name.
         */
        @Throws(IOException::class)
        fun getFileFromAssets(context: Context, fileName: String): File {
            val file = File(context.cacheDir, fileName)
            // An existing cache file is returned as is, so a changed asset is not copied again
            // until that cache file is removed.
            if (!file.exists()) {
                file.outputStream().use { output ->
                    context.assets.open(fileName).use { input ->
                        input.copyTo(output)
                    }
                }
            }
            return file
        }
    }
}
