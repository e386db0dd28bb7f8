/*
 * Shows one selected attachment in the chat composer's attachment row and connects its remove and
 * crop actions to the conversation view model. The item is disabled while a message is being sent,
 * and cropping first tells the model which attachment is being cropped before the crop screen
 * opens.
 */
package com.altazo.views.ui.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.common.compose.ui.view.chat.AttachmentWrapper

class AttachmentsRowItemContent(
    private val model: IConversationViewModel,
    private val wrapper: AttachmentWrapper,
    private val launcher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>
) {
    @Composable
    fun LazyItemScope.invoke() {
        AttachmentItem(
            attachment = wrapper,
            disabled = model.isSendingMessage,
            onRemove = {
                model.removeSelectedAttachment(wrapper)
            },
            onCrop = {
                model.startCropAttachment(wrapper)
                launcher.launch(
                    CropImageContractOptions(
                        wrapper.uri.value as Uri,
                        CropImageOptions(guidelines = CropImageView.Guidelines.ON)
                    )
                )
            }
        )
    }
}
