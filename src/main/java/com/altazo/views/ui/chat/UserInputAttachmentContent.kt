/*
 * Draws the chat composer's attachment button inside an animated visibility scope and opens the
 * system content picker when it is tapped. The view model's isAttachmentButtonEnabled controls
 * both whether the button is enabled and how opaque its icon is, so a disabled button is drawn at
 * 30% alpha. A tap first goes through checkAcceptedImageDataStorageDialog with the logged-in user,
 * and the picker is launched only from that call's trailing callback.
 */
package com.altazo.views.ui.chat

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog

class UserInputAttachmentContent(
    private val viewModel: IConversationViewModel,
    private val context: Context,
    private val pickContentsLauncher: ManagedActivityResultLauncher<String, List<Uri>>
) {

    @Composable
    fun AnimatedVisibilityScope.invoke() {
        val modifier = Modifier
            .padding(start = 10.dp, bottom = 8.dp)
        InputButton(
            modifier = modifier,
            enabled = viewModel.isAttachmentButtonEnabled,
            painter = LocalThemeTemplate.current.attachmentsTemplate().attachmentButtonIcon,
            tint = LocalContentColor.current.copy(alpha = if (viewModel.isAttachmentButtonEnabled) 1f else 0.3f),
            contentDescription = "Attachment",
            onClick = {
                checkAcceptedImageDataStorageDialog(
                    context = context,
                    accountRepository = viewModel.accountRepository,
                    user = viewModel.getLoggedInUser()
                ) {
                    pickContentsLauncher.launch("*/*")
                }
            }
        )
    }


}
