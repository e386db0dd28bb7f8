/*
 * Lets the user replace an editable image by tapping a clipped box that can show the current
 * image, with caller content drawn over it. A tap opens an options dialog, and each option either
 * runs the caller's callback or raises a flag that brings up a permission request. Granting
 * launches the cropper, set to camera only or gallery only with PNG output, and a successful
 * crop's file path is written into uiState through updateData. A denial is reported to the view
 * model, and a failed load shows an alert dialog.
 */
package com.altazo.views.ui.stories.management

import android.Manifest
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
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
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.views.R
import com.altazo.views.ui.view_model.interfaces.states.ICanUpdateEditableImage
import com.altazo.views.ui.view_model.interfaces.states.ICanUploadLocalFile
import com.altazo.views.ui.view_model.interfaces.states.IHasEditableImage
import com.altazo.views.ui.view_model.interfaces.states.IStateHasUpdateableEditableImage

/**
 * T must hold an updateable editable image and support uploading a local file; uiState is also
 * read as IHasEditableImage for display and written as ICanUpdateEditableImage after a crop.
 */
@Composable
fun <T> EditImageOrVideoSelector(
    modifier: Modifier = Modifier,
    viewModel: IStoryManagementViewModel,
    uiState: T,
    shape: Shape = RectangleShape, contentScale: ContentScale = ContentScale.Crop,
    onClickTakePhoto: (() -> Unit)? = null, onClickChooseLibrary: (() -> Unit)? = null,
    showImage: Boolean =true,
    content : @Composable ()->Unit= {}
)  where T : IStateHasUpdateableEditableImage, T: ICanUploadLocalFile
{

    val context = LocalContext.current
    val scaffoldState = rememberScaffoldState()
    // Strings are resolved here because stringResource is composable and cannot be called inside
    // the launcher callback or the dialog click lambdas that use them.
    var generalErrorString = stringResource(R.string.error)
    var couldntLoadImage = stringResource(R.string.error_could_not_load_image)

    val launcher = rememberLauncherForActivityResult(contract = CropImageContract())
    { result ->
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            val uriFilePath = result.getUriFilePath(context,true)
            // A path is passed to updateData as its middle argument, with the other two left null;
            // a null path falls through to the generic load-error alert.
            if (uriFilePath != null) {
                (uiState as ICanUpdateEditableImage).updateData(null, uriFilePath, null)
            } else {
                Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)
            }
        } else {
            // an error occurred
            val exception = result.error
            // A cancelled crop also ends up here, because the cropper reports it as unsuccessful;
            // backing out shows no error dialog.
            if (result != CropImage.CancelledResult)
                Utility.showBasicAlertDialog(context, generalErrorString, couldntLoadImage)
        }

    }

    // Set by the picker options when no callback is given; shows the permission request
    var clickedProfileChooseImage by remember { mutableStateOf(false) }
    // Each flag stays true only until PermissionsUI reports a result; the reset in onResult
    // removes the request from composition, so the next tap can raise it again.
    var clickedProfileTakeImage by remember { mutableStateOf(false) }
    // Both branches request the same camera and write-storage permissions and differ only in the
    // image source given to the cropper.
    if (clickedProfileChooseImage) {
        PermissionsUI(context,
            permissions = arrayOf(Manifest.permission.CAMERA) + Permissions.writeExternalPermissions,
            rationale = stringResource(R.string.camera_permission_rationale),
            scaffoldState = LocalNavigation.current.scaffoldState,
            onResult = {
            clickedProfileChooseImage = false
            when (it) {
                // Gallery only, with crop guidelines and PNG output; no source URI is passed, so
                // the cropper gets the image from the allowed source.
                PermissionAction.OnPermissionGranted -> launcher.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(
                            imageSourceIncludeGallery = true,
                            imageSourceIncludeCamera = false,
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressFormat = Bitmap.CompressFormat.PNG
                        )
                    ))
                // A denial in either branch goes to the same view model hook, after the flag has
                // already been cleared.
                PermissionAction.OnPermissionDenied -> viewModel.onCameraOrDiskPermissionDenied()
            }

        })
    }
    if (clickedProfileTakeImage) {
        PermissionsUI(context,
            permissions = arrayOf(Manifest.permission.CAMERA) + Permissions.writeExternalPermissions,
            rationale = stringResource(R.string.camera_permission_rationale),
            scaffoldState = LocalNavigation.current.scaffoldState,
            onResult = {
            clickedProfileTakeImage = false
            when (it) {
                // Same options as the library branch, except that the source is limited to the
                // camera.
                PermissionAction.OnPermissionGranted -> launcher.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(
                            imageSourceIncludeGallery = false,
                            imageSourceIncludeCamera = true,
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressFormat = Bitmap.CompressFormat.PNG
                        )
                    ))
                PermissionAction.OnPermissionDenied -> viewModel.onCameraOrDiskPermissionDenied()
            }
        })
    }


    var cancelText = stringResource(R.string.cancel)
    var takePhotoText = stringResource(R.string.take_photo)
    var chooseFromLibraryText = stringResource(R.string.choose_from_library)
    var createAvatarString = stringResource(R.string.create_avatar)
    var pickAvatarString = stringResource(R.string.pick_avatar)


    // Shows the option dialog on tap; its content is composable, so each button remembers its
    // click lambda keyed on the matching caller callback.
    val onImageClick: () -> Unit = {
        Utility.showBasicOptionsDialog(context, cancelText, content = {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    text = takePhotoText,
                    onClick = remember(onClickTakePhoto) {
                        {
                            // A callback from the caller replaces the built-in permission and crop
                            // flow entirely; only a null callback raises the flag.
                            if(onClickTakePhoto==null) {clickedProfileTakeImage = true}
                            else onClickTakePhoto()
                        }
                    })
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    text = chooseFromLibraryText,
                    onClick = remember(onClickChooseLibrary) {
                        {
                            if(onClickChooseLibrary==null) {clickedProfileChooseImage = true}
                            else onClickChooseLibrary()
                        }
                    })
            }
        })
    }

    val onClick: () -> Unit = remember(onImageClick) { { onImageClick() } }
    Box(modifier = modifier
        .clip(shape)
        .clickable(onClick = onClick)){

        // Box stacks children in call order, so the painter placeholder sits under the AsyncImage
        // that fills the box, and content() is drawn over both.
        if(showImage) {
            val editableImage = (uiState as IHasEditableImage)
            editableImage.imagePainter?.let {
                Image(
                    painter = it, contentDescription = "placeholder image"
                )
            }

            // The loaded image crossfades in, scaled by the caller's contentScale, which crops by
            // default.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(
                    editableImage.imageUrl
                )
                    .crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alignment = Alignment.Center,
                contentScale = contentScale
            )
        }

        // Drawn even when showImage is false, so callers can supply their own visuals inside the
        // same clickable, clipped area.
        content()

    }

}
