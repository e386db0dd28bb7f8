/*
 * Shows a clickable, clipped profile image that opens an options dialog for taking a photo,
 * choosing from the library, or creating or picking an avatar. The photo and library options pass
 * through a data-storage acceptance check, then a permission prompt, then one shared cropper
 * launcher. The prompt is driven by two remembered flags. A successful crop writes its file path
 * into the view model's editableImageUrl, which RenderProfileImage then loads with Coil. Callers
 * can skip this built-in flow by supplying onClickTakePhoto or onClickChooseLibrary, and the
 * theme's edit-profile template decides which dialog options appear.
 */
package com.altazo.views.ui.profile.utility

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.R
import com.altazo.views.ui.profile.edit.interfaces.IProfileImageSaveable
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog

/**
 * The view model supplies the image URL, the painters, the account repository and the
 * permission-denied handler, so it must be ready before this composes.
 */
@Composable
fun EditableProfileImage(
    modifier: Modifier = Modifier,
    viewModel : IProfileImageSaveable,
    user: User,
    shape: Shape = CircleShape,
    onUpdateUser: ((User) -> Unit),
    onClickTakePhoto: (() -> Unit)? = null,
    onClickChooseLibrary: (() -> Unit)? = null,
    onClickCreateAvatar: () -> Unit = {},
    onClickPickAvatar: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    val theme = LocalThemeTemplate.current
    val template = theme.editProfileTemplate()

    // stringResource is composable, so these texts are resolved during composition and captured
    // for the non-composable launcher and dialog callbacks below.
    val profileImageErrorText = stringResource(R.string.error)
    val couldntLoadImageText = stringResource(R.string.error_could_not_load_image)

    // Profile Pictures
    val takePhotoImageLauncher = rememberLauncherForActivityResult(CropImageContract()){
        // One launcher serves both the camera and the gallery flows; the source is decided only by
        // the options passed at launch.
        if (it.isSuccessful)
        {
            it.uriContent

            // getUriFilePath is asked for a uniquely named file; a null path falls through the
            // Elvis to the error dialog, because the let block returns Unit and is never null.
            it.getUriFilePath(context, true)?.let { profileFilePath ->
                viewModel.editableImageUrl = "" // reset
                // The path is written right after the blank reset, so the view model gets two
                // writes even when the new path equals the current one.
                viewModel.editableImageUrl = profileFilePath
            }?: Utility.showBasicAlertDialog(context, profileImageErrorText, couldntLoadImageText)
        }
        else
        {
            // The failure cause is read but not surfaced; every failure other than a user
            // cancellation shows the generic could-not-load dialog.
            it.error
            if (it != CropImage.CancelledResult)
                Utility.showBasicAlertDialog(context, profileImageErrorText, couldntLoadImageText)
        }
    }

    // Setting a flag to true is what makes the matching PermissionsUI enter composition; its
    // onResult sets the flag back to false, so the prompt disappears and can be requested again.
    var cameraPermissionChooseImageAsked by remember {
        mutableStateOf(false)
    }

    var cameraPermissionTakeImageAsked by remember {
        mutableStateOf(false)
    }

    // This is the choose-from-library prompt, yet it still requests CAMERA plus the external-write
    // permissions before the gallery-only cropper opens.
    if(cameraPermissionChooseImageAsked){
        PermissionsUI(
            context = context,
            perms = arrayOf(
                Manifest.permission.CAMERA,
            ) + Permissions.writeExternalPermissions,
            description = stringResource(R.string.camera_permission_rationale),
            scaffoldState = LocalNavigation.current.scaffoldState
        , onResult = { action ->
            cameraPermissionChooseImageAsked = false
            when(action){
                // Denial is handled entirely by the view model, and the cropper is never launched.
                PermissionAction.OnPermissionDenied -> {
                    viewModel.onCameraOrDiskPermissionDenied()
                }
                PermissionAction.OnPermissionGranted -> {
                    // The cropper is limited to the gallery, shows guidelines and outputs PNG; its
                    // result comes back through the launcher callback above.
                    takePhotoImageLauncher.launch(
                        CropImageContractOptions(
                            uri = null,
                            CropImageOptions(
                                imageSourceIncludeCamera = false,
                                imageSourceIncludeGallery = true,
                                guidelines = CropImageView.Guidelines.ON,
                                outputCompressFormat = Bitmap.CompressFormat.PNG
                            )
                        )
                    )
                }
            }
        })
    }

    // This is the take-photo prompt, with the same permission set as the library prompt.
    if(cameraPermissionTakeImageAsked){
        PermissionsUI(
            context = context,
            perms = arrayOf(
                Manifest.permission.CAMERA,
            ) + Permissions.writeExternalPermissions,
            description = stringResource(R.string.camera_permission_rationale),
            scaffoldState = LocalNavigation.current.scaffoldState
        , onResult = {action ->
            cameraPermissionTakeImageAsked = false
            when(action){
                PermissionAction.OnPermissionDenied -> {
                    // Same denial handling as the library flow.
                    viewModel.onCameraOrDiskPermissionDenied()
                }
                PermissionAction.OnPermissionGranted -> {
                    // Same crop settings as the library flow, except the camera is the only image
                    // source.
                    takePhotoImageLauncher.launch(
                        CropImageContractOptions(
                            uri = null,
                            CropImageOptions(
                                imageSourceIncludeCamera = true,
                                imageSourceIncludeGallery = false,
                                guidelines = CropImageView.Guidelines.ON,
                                outputCompressFormat = Bitmap.CompressFormat.PNG
                            )
                        )
                    )
                }
            }
        })
    }

    // These are resolved here for the same reason as the error texts: the dialog content lambda
    // captures them later.
    val cancelText = stringResource(R.string.cancel)
    val takePhotoText = stringResource(R.string.take_photo)
    val chooseFromLibraryText = stringResource(R.string.choose_from_library)
    val createAvatarText = stringResource(R.string.create_avatar)
    val pickAvatarText = stringResource(R.string.pick_avatar)

    // Each dialog option appears only when its template flag is set, so with every flag off the
    // dialog shows just the cancel button.
    val onImageClick: () -> Unit = {
        Utility.showBasicOptionsDialog(
            context = context,
            dismissText = cancelText,
            optionsContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if(template.showTakePhotoDialogOption) {
                        Utility.SimpleBasicOptionsButton(Modifier, context, takePhotoText, onClick = {
                            // Check if accepted tos
                            if (onClickTakePhoto == null) {
                                // With no override callback, accountRepository must be non-null or
                                // the !! throws. The lambda only raises the flag, and the
                                // permission prompt appears on the next recomposition.
                                checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, user) {
                                    cameraPermissionTakeImageAsked = true
                                }
                            } else {
                                // A supplied callback replaces the whole built-in flow, including
                                // the acceptance check and the permission request.
                                onClickTakePhoto()
                            }
                        })
                    }
                    if(template.showChooseLibraryDialogOption) {
                        Utility.SimpleBasicOptionsButton(Modifier, context, chooseFromLibraryText, onClick = {
                            // Check if accepted tos
                            if (onClickChooseLibrary == null) {
                                // Mirrors the take-photo path and carries the same non-null
                                // accountRepository requirement.
                                checkAcceptedImageDataStorageDialog(context, viewModel.accountRepository!!, user) {
                                    cameraPermissionChooseImageAsked = true
                                }
                            } else {
                                onClickChooseLibrary()
                            }
                        })
                    }
                    // The avatar options call their callbacks directly, with no acceptance or
                    // permission step; by default both callbacks do nothing.
                    if(template.showCreateAvatarDialogOption)
                        Utility.SimpleBasicOptionsButton(Modifier, context, createAvatarText, onClick = { onClickCreateAvatar() })
                    if(template.showPickAvatarDialogOption)
                        Utility.SimpleBasicOptionsButton(Modifier, context, pickAvatarText, onClick = { onClickPickAvatar() })
                }
            }
        )
    }

    // clip comes before clickable, so the click target and its indication are bounded by the
    // shape, a circle by default.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable {
                onImageClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // editableImageUrl must be non-null here or the !! throws during composition; the view
        // model's painters replace RenderProfileImage's theme defaults.
        RenderProfileImage(
            viewModel.editableImageUrl!!,
            errorPainter = viewModel.getEditableImageError(),
            fallbackPainter = viewModel.getEditableImageFallback(),
            placeholderPainter = viewModel.getEditableImagePlaceholder()
        )
        // content is placed after the image inside the Box, so it draws on top, aligned to the
        // top-start corner.
        content()
    }
}

/**
 * The image is loaded through Coil with a crossfade and cropped to fill the whole available space.
 * All three painters default to the theme's generic profile image.
 */
@Composable
fun RenderProfileImage(
    imageUrl: String,
    errorPainter: Painter = LocalThemeTemplate.current.genericsTemplate().profileImage,
    fallbackPainter: Painter = LocalThemeTemplate.current.genericsTemplate().profileImage,
    placeholderPainter: Painter = LocalThemeTemplate.current.genericsTemplate().profileImage
){
    val context = LocalContext.current
    val viewTheme = LocalThemeTemplate.current.editProfileTemplate()
    // Coil shows the placeholder while loading and the error painter on failure; onError only
    // writes a debug log, so nothing else happens.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data(imageUrl)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = placeholderPainter,
        error = errorPainter,
        fallback = fallbackPainter,
        onError = {
            LogCat.d("Error", "Error loading profile image")
        },
        alignment = Alignment.Center,
        contentScale = ContentScale.Crop,
    )
}
