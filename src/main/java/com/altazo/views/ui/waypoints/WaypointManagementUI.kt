/*
 * Builds the editable form for creating or editing a waypoint: a tappable image at the top, name
 * and about text fields, and a delete link in EDIT mode. WaypointManagementUI reads and writes the
 * view model's editable fields directly and hands the image area to EditableContentImage. Tapping
 * the image runs a chain: a data-storage acceptance dialog, then a camera and storage permission
 * request, then an image crop activity. The crop's resulting file path goes to the view model to
 * update the waypoint image. Errors on the crop path show an alert dialog, while a cancelled crop
 * is silent.
 */
package com.altazo.views.ui.waypoints

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.implementations.PreviewLoggedInUserProvider
import com.altazo.views.ui.utility.PreviewStringResourceProvider
import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.views.ui.waypoints.interfaces.IWaypointManagemementEditableImage

internal val waypointManagementUIPlaceholder =
    @Composable {
    }

/**
 * Preview form using a view model seeded with CREATE mode in its saved state.
 */
internal val waypointManagementUIPreview =
    @Composable {
        WaypointManagementUI(
            WaypointManagementViewModel(
                PreviewLoggedInUserProvider(),
                PreviewStringResourceProvider(LocalContext.current),
                null,
                null,
                savedStateHandle = SavedStateHandle().apply {
                    set("CONTENT_MANAGEMENT_MODE", "CREATE")
                },
                application = Application()
            )
        )
    }

@Preview
@Composable
fun PreviewWaypointManagementUI() {
    val context = LocalContext.current
    // Theme resources are resolved from the preview context.
    IThemeTemplate.setResources { context.resources }
    AppCommonTheme3 {
    }
}

@Composable
fun WaypointManagementUI(viewModel: IWaypointManagementViewModel) {

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Two focus requesters, remembered so they survive recomposition, link the name field to the
    // about field.
    val (
        waypointNameInput,
        waypointAbout,
    ) = remember { FocusRequester.createRefs() }

    // Scroll state is kept on the view model and remembered only on the first composition.
    if(!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    val viewTheme = LocalThemeTemplate.current.waypointManagementTemplate()
    Surface(
        color = viewTheme.surfaceColor,
        contentColor = viewTheme.contentColor,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {
            item {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Requires a logged-in user provider, a non-null waypoint, and a view model
                    // that also implements IWaypointManagemementEditableImage; otherwise the !! or
                    // the cast throws.
                    EditableContentImage(
                        modifier = androidx.compose.ui.Modifier.padding(16.dp).size(100.dp),
                        viewModel.loggedInUserProvider!!.loggedInUser,
                        viewModel as IWaypointManagemementEditableImage,
                        viewModel.waypoint!!,
                        shape = viewTheme.editWaypointImageEmptyShape,
                        onUpdateContent = {}
                    ) {

                        val editableImageUrl = viewModel.editableImageUrl
                        // The bordered placeholder overlay shows only while the image URL is null
                        // or empty, and animates away once one is set.
                        AnimatedVisibility(visible = editableImageUrl.isNullOrEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .border(
                                        1.dp,
                                        viewTheme.editWaypointImageEmptyBorderColor,
                                        viewTheme.editWaypointImageEmptyShape
                                    )
                                    .background(viewTheme.editWaypointImageEmptyBgColor),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = viewTheme.editWaypointImageEmptyIcon,
                                    contentDescription = "Overlay",
                                    modifier = androidx.compose.ui.Modifier,
                                    tint = viewTheme.editWaypointImageEmptyIconColor
                                )
                            }
                        }
                    }
                }
            }

            item {
                // Name field: ImeAction.Next, with focusProperties pointing next at the about
                // requester, moves focus there when the keyboard action is pressed.
                EditableProfileData(
                    Modifier.padding(end = 16.dp),
                    viewModel.editableWaypointName,
                    { viewModel.editableWaypointName = it },
                    false,
                    false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    label = viewTheme.nameFieldLabelText,
                    
                    labelColor = LocalContentColor.current,
                    placeholder = viewTheme.nameFieldPlaceholderText,
                    placeholderColor = LocalContentColor.current,
                    focusRequester = waypointNameInput,
                    focusProperties = {
                        next = waypointAbout
                    },
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                    onDone = {
                        focusManager.clearFocus()
                    },
                )
            }
            item {
                // The about field ends the chain: Done clears focus, and its empty next handler
                // and focus properties leave the focus order unchanged.
                EditableProfileData(
                    Modifier.padding(end = 16.dp),
                    viewModel.editableWaypointAbout,
                    { viewModel.editableWaypointAbout = it },
                    false,
                    false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                    label = viewTheme.aboutFieldLabelText,
                    
                    labelColor = LocalContentColor.current,
                    placeholder = viewTheme.aboutFieldPlaceholderText,
                    placeholderColor = LocalContentColor.current,
                    focusRequester = waypointAbout,
                    focusProperties = {
                    },
                    onNext = {
                    },
                    onDone = {
                        focusManager.clearFocus()
                    },
                )
            }
            item {
                // Delete is offered only when editing an existing waypoint; in CREATE mode this
                // item is empty.
                if(viewModel.managmentMode == ContentManagementMode.EDIT) {
                    Spacer(modifier = Modifier.height(15.dp))
                    // Padding before clickable lies outside the touch area and padding after it
                    // lies inside, so the tap target extends 10 dp beyond the text on each side
                    // within a 16 by 10 dp outer margin; the click needs a non-null waypoint.
                    Text(
                        text = viewTheme.deleteText,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .clickable(
                                onClick = {
                                    viewModel.deleteWaypoint(context, viewModel.waypoint!!)
                                }
                            )
                            .padding(horizontal = 10.dp, vertical = 10.dp),
                        color = viewTheme.deleteTextColor,
                        style = viewTheme.deleteTextStyle,
                    )
                }
            }
        }
    }
}

/**
 * A clipped, clickable image box that drives the pick and crop flow for the waypoint image.
 * Results go to the view model's updateContentImage, which also receives onUpdateContent. The
 * content slot is drawn above the image.
 */
@Composable
fun EditableContentImage(
    modifier: Modifier = Modifier,
    user: User,
    viewModel: IWaypointManagemementEditableImage,
    waypointContent: Waypoint,
    shape: Shape = CircleShape,
    onUpdateContent: (Waypoint) -> Unit,
    content: @Composable () -> Unit = {}
) {
    // Set after the storage dialog is accepted; while it is true, the permission UI is part of the
    // composition.
    var clickedProfileImage by remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val navigation = LocalNavigation.current
    val scaffoldState = navigation.scaffoldState

    // Strings are resolved here because stringResource is composable and cannot be called from the
    // result callback below.
    val generalErrorString = stringResource(R.string.error)
    val couldnotLoadImage = stringResource(R.string.error_could_not_load_image)
    // Crop result handling: success with a file path updates the image; success without a path, or
    // any failure other than cancellation, shows the generic error dialog; cancellation does
    // nothing.
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val uriFilePath = result.getUriFilePath(context)
            // The cropped image URI is turned into a file path; a null path is treated as a load
            // failure.
            if (uriFilePath != null) {
                viewModel.updateContentImage(context, waypointContent, uriFilePath, updateContent = onUpdateContent)
            } else {
                Utility.showBasicAlertDialog(context, generalErrorString, couldnotLoadImage)
            }
        } else {
            result.error
            if (result != CropImage.CancelledResult)
                Utility.showBasicAlertDialog(context, generalErrorString, couldnotLoadImage)
        }
    }
    if(clickedProfileImage) {
        val readwritePermissions = Permissions.writeExternalPermissions
        // The camera permission is requested together with whatever write permissions
        // Permissions.writeExternalPermissions lists.
        val permissions = arrayOf(Manifest.permission.CAMERA) + readwritePermissions
        val cameraPermissionRationale = stringResource(R.string.camera_permission_rationale)
        // The flag is reset on any permission result so the request is not shown again on the next
        // recomposition; a denial is reported to the view model and a grant launches the cropper.
        PermissionsUI(
            context,
            permissions,
            cameraPermissionRationale,
            scaffoldState,
            onPermissionAction = {permissionAction: PermissionAction ->
                clickedProfileImage = false
                when(permissionAction) {
                    PermissionAction.OnPermissionDenied -> viewModel.onCameraOrDiskPermissionDenied()
                    PermissionAction.OnPermissionGranted -> {
                        // Crop options turn guidelines on; the cropper is launched with no preset
                        // image URI.
                        val cropOptions = CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON
                        )
                        cropImage.launch(CropImageContractOptions(null, cropOptions))
                    }
                }
            }
        )
    }
    Box(
        modifier = modifier
            .clip(shape)
            .clickable(
                onClick = {
                    val accountRepository = viewModel.accountRepository!!
                    checkAcceptedImageDataStorageDialog(context, accountRepository, user) {
                        clickedProfileImage = true
                    }
                }
            )
    ) {
        // The image crossfades when the URL changes; no placeholder or fallback painter is set
        // here, so without a URL only the content slot shows.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewModel.editableImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // Drawn after the image so it sits on top inside the box.
        content()
    }

}
