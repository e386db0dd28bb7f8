package com.altazo.app_common.utility.share

import android.content.Intent

/**
 * The system share sheet for a piece of text (usually a link): a chooser over ACTION_SEND with
 * the text as plain text. It can be started from any context.
 */
fun CreateShareIntent(text: String?): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text ?: "")
    }
    return Intent.createChooser(sendIntent, null).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
