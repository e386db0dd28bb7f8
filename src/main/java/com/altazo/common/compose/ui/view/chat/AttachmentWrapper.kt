package com.altazo.common.compose.ui.view.chat

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * Holds a single attach attempt.
 * It contains a name and a type of the attachment.
 * It also has booleans that tell the current
 * status of the send.
 */
data class AttachmentWrapper(val attachedUri: Uri?, val uri: MutableState<Uri?>, val fileName: String, val type: String, val sendingAttachment: Boolean, val sendAttempted:Boolean, val sendSucceeded:Boolean)
