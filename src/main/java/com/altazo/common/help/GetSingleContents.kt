package com.altazo.common.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks one item; the launch input is the main mime type, and EXTRA_MIME_TYPES lets the picker
 * offer the given types only.
 */
open class GetSingleContent(val contentTypes: Array<String>) : ActivityResultContracts.GetContent() {
    override fun createIntent(context: Context, input: String): Intent {
        return super.createIntent(context, input).putExtra(Intent.EXTRA_MIME_TYPES, contentTypes)
    }
}

/** Picks one image or video. */
class GetSingleImageVideo : GetSingleContent(arrayOf("image/*", "video/*"))

/** Picks one image. */
class GetSingleImage : GetSingleContent(arrayOf("image/*"))

/** Picks one video. */
class GetSingleVideo : GetSingleContent(arrayOf("video/*"))

/** Picks one audio file. */
class GetSingleAudio : GetSingleContent(arrayOf("audio/*"))

/**
 * Takes a picture into the given content Uri, granting the camera app permission to write it (and
 * read it back). The result is true when the picture was saved.
 */
class TakePictureWithPermission : ActivityResultContracts.TakePicture() {
    override fun createIntent(context: Context, input: Uri): Intent {
        return super.createIntent(context, input)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}

/**
 * Records a video into the given content Uri, granting the camera app permission to write it (and
 * read it back). The result is true when the video was saved.
 */
class CaptureVideoWithPermission : ActivityResultContracts.CaptureVideo() {
    override fun createIntent(context: Context, input: Uri): Intent {
        return super.createIntent(context, input)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
