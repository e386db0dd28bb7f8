/*
 * Draws a video-camera action button, and an instance can be passed wherever a composable lambda
 * is expected. A tap hides the soft keyboard, then calls checkAcceptedImageDataStorageDialog with
 * the view model's account repository and the user. The picker for any video MIME type opens only
 * from that function's callback, and the chosen Uri goes to whatever result callback the launcher
 * was registered with.
 */
package com.altazo.skylab_views.ui.polls

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VideoCameraBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.altazo.app_common.datamodel.user.User
import com.altazo.skylab_views.ui.post.ActionButton
import com.altazo.skylab_views.ui.tournaments.interfaces.IPollsEditableCellImage
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog

class AddVideoButtonContent(
    private val keyboard: SoftwareKeyboardController?,
    private val context: Context,
    private val viewModel: IPollsEditableCellImage,
    private val user: User,
    private val pickContentsVideoLauncher: ManagedActivityResultLauncher<String, Uri?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val filled =
            rememberVectorPainter(image = Icons.Filled.VideoCameraBack)
        ActionButton(painter = filled, onClick = {
            keyboard?.hide()
            checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, user) {
                pickContentsVideoLauncher.launch("video/*")
            }
        })
    }
}
