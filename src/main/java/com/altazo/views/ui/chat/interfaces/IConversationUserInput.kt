/*
 * Declares the state and actions a conversation input bar works with: visible and enabled flags
 * for the attachment, audio recording and send controls, an observable list of chosen attachments,
 * and calls that add, remove and crop them, where cropping is split into a start call taking an
 * attachment and a finish call taking a Uri.
 */
package com.altazo.views.ui.chat.interfaces

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.altazo.common.compose.ui.view.chat.AttachmentWrapper
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRecordAndPlayAudio

/**
 * What a conversation user input view needs to support when the current user is
 * viewing a conversation
 */
interface IConversationUserInput : IViewModelRecordAndPlayAudio {
    val isAttachmentButtonVisible: Boolean
    val isAttachmentButtonEnabled: Boolean
    /**
     * Being a SnapshotStateList, adding or removing attachments makes any Compose UI that reads it
     * recompose.
     */
    val selectedAttachments: SnapshotStateList<AttachmentWrapper>

    fun removeSelectedAttachment(attachment: AttachmentWrapper)
    fun startCropAttachment(attachment: AttachmentWrapper)
    fun finishCropAttachment(uriContent: Uri)
    fun addSelectedAttachment(context: Context, contentUri: Uri)

    val isAudioRecordingButtonVisible: Boolean
    val isAudioRecordingButtonEnabled: Boolean

    val isSendEnabled: Boolean
    val isSendingMessage: Boolean
}
