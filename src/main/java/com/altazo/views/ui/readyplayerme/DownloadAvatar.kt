/*
 * Two composables turn a remote avatar image into a local file path on the profile view model. The
 * first reacts when the 3D avatar picker holds a URL or user id that differs from the user's saved
 * avatar. It fetches renders, downloads the first one, runs a storage dialog, then asks for
 * permissions and opens the cropper on that image. A successful crop writes the resulting file
 * path to the profile view model. The second downloads an image from the image picker while its
 * needsDownload flag is set, and both do their work in the view model's scope behind an
 * indeterminate progress indicator.
 */
package com.altazo.views.ui.readyplayerme

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.help.FileHelp
import com.altazo.views.R
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.utility.media.interfaces.IImageAvatarPickable
import com.altazo.views.utility.media.interfaces.IProfile3dAvatarPickable
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadAvatarRenderAndOpenSelector(
    modifier: Modifier = Modifier,
    viewModel: IProfileImageSaveable,
    viewModelReadyPlayerMe: IProfile3dAvatarPickable,
    user: User,
    )
{
    val context = LocalContext.current
    val scaffoldState = LocalNavigation.current.scaffoldState
    val generalErrorString = stringResource(id = R.string.error)
    val couldntLoadImage = stringResource(R.string.error_could_not_load_image)

    // Cropping image
    val cropImage = rememberLauncherForActivityResult(contract = CropImageContract()) {
            result ->
        if (result.isSuccessful) {
            val uriContent: Uri? = result.uriContent
            val path = result.getUriFilePath(context, true)
            if (path != null) {
                // Writing an empty string first makes the path a change from the previous value,
                // even when the cropper hands back the same path as last time.
                viewModel.editableImageUrl = ""
                viewModel.editableImageUrl = path
                // Hand the cropped file path to the view model
            } else
                Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)

        }
        else {
            result.error
            Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)
        }
    }

    // Set once the avatar render is stored; shows the permission prompt and then the cropper
    var clickedProfileImage by remember { mutableStateOf(false) }
    // The downloaded avatar render handed to the cropper
    var renderUri by remember { mutableStateOf<Uri?>(null) }

    // The permission callback clears the flag before launching, so later recompositions don't show
    // the prompt or launch the cropper again.
    if (clickedProfileImage)
    {
        // Ask for camera and storage permissions before cropping
        PermissionsUI(context, arrayOf(Manifest.permission.CAMERA).plus(Permissions.writeExternalPermissions), "", scaffoldState, {
            // Reset
            clickedProfileImage = false

            // Launch the crop activity with guidelines on
            val cropImageOptions = CropImageOptions(
                guidelines = CropImageView.Guidelines.ON,
            )

            // The cropper starts from the downloaded avatar render.
            val contractOptions = CropImageContractOptions(renderUri, cropImageOptions)

            cropImage.launch(contractOptions)
        }
        )
    }

    // Download the 3D avatar render when it differs from the user's saved avatar
    if (viewModelReadyPlayerMe.editable3dAvatarUrl != ""
        && (user.appBlobObject.avatar.assetFullUrl != viewModelReadyPlayerMe.editable3dAvatarUrl
                || user.appBlobObject.avatar.rpmUserId != viewModelReadyPlayerMe.editable3dAvatarUserId)) {
        // These strings are resolved here because stringResource can only be called during
        // composition, not inside the coroutine below.
        val downloadingString = stringResource(id = R.string.downloading_avatar)
        val savingText = stringResource(id = R.string.saving)

        // The effect is keyed only by the URL, so a change in the user id alone doesn't restart it
        // while this branch stays composed.
        LaunchedEffect(viewModelReadyPlayerMe.editable3dAvatarUrl) {
            // Launching in the view model's scope rather than the effect's own scope means leaving
            // composition doesn't cancel the download.
            viewModel.scope.launch {
                // Fetch the renders for the avatar url
                viewModelReadyPlayerMe.get3dAvatarRenders(
                    context,
                    downloadingString
                ) { response ->
                    Utility.showIndeterminateProgress(context, savingText)
                    val renders = response.renders
                    // A null render list hides the progress and stops, with no error shown.
                    if (renders == null)
                    {
                        Utility.hideIndeterminateProgress(context)
                        return@get3dAvatarRenders
                    }
                    // An empty list is handled the same way as null. Only the first render is ever
                    // used.
                    val primaryRender = renders.firstOrNull() ?: run {
                        Utility.hideIndeterminateProgress(context)
                        return@get3dAvatarRenders
                    }
                    val localUri = viewModelReadyPlayerMe.get3dAvatarRenderImage(context, primaryRender)
                    // If the image download returns null, the flow ends here and only the progress
                    // is hidden.
                    localUri?.let {
                        // Only run this if we got an image back. Otherwise take no action.
                        checkAcceptedImageDataStorageDialog(
                            context,
                            viewModel.accountRepository!!,
                            user
                        ) {
                            // The uri is stored before the flag is set, so the recomposition that
                            // shows the permission prompt already has the image for the cropper.
                            renderUri = it
                            clickedProfileImage = true
                        }
                    }
                    // This is reached whenever a render existed, whether or not its image
                    // downloaded.
                    Utility.hideIndeterminateProgress(context)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadImagePicked(
    modifier: Modifier = Modifier,
    viewModel: IProfileImageSaveable,
    viewModelImagePicked: IImageAvatarPickable,
    user: User
)
{
    val context = LocalContext.current

    val scaffoldState = rememberBottomSheetScaffoldState()

    // Download image from pick file
    if (viewModelImagePicked.editableImageUrl != ""
        && viewModelImagePicked.needsDownload) {

        val busyText = stringResource(id = R.string.saving)

        // The effect is keyed by the picked URL. needsDownload is only cleared on success, so a
        // failed download leaves the flag set but doesn't retry for the same URL while this stays
        // composed.
        LaunchedEffect(viewModelImagePicked.editableImageUrl) {
            // Store the picked image in the local cache via FileHelp
            viewModel.scope.launch {
                Utility.showIndeterminateProgress(context, busyText)
                // Actually download the picture based on this url
                val uri = viewModelImagePicked.downloadAvatarImage(context, viewModelImagePicked.editableImageUrl)
                uri?.let {
                    // Clearing the flag on success makes the surrounding condition false, so this
                    // branch and its effect stop being composed.
                    viewModelImagePicked.needsDownload = false
                    // Hand the local file path to the view model
                    viewModel.editableImageUrl = ""
                    // Writing an empty string first turns the local path into a change even when
                    // it matches the previous value.
                    viewModel.editableImageUrl = FileHelp.getPath(context, it)
                }
                // The progress is hidden whether the download returned a uri or null.
                Utility.hideIndeterminateProgress(context)
            }
        }
    }
}
