/*
 * Builds the Compose screen for editing a trail as one LazyColumn: fixed sections for header,
 * name, about, price, options, image, admins, members, settings and delete, with the admin and
 * member rows taken from the view model's editable lists. The shared state (scroll position,
 * editable fields, privacy flag, image URL) lives in the view model, and every composable reads
 * and writes it there directly. Four focus requesters are created once; each field section gets
 * its own requester plus the next one's. The image editor runs a chain of steps: a storage-consent
 * dialog, then a camera and write-storage permission request, then a crop activity. It hands the
 * resulting file path to the view model, which updates the trail.
 */
package com.altazo.views.ui.trails

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.altazo.app_common.datamodel.trail.Trail
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.trails.interfaces.ITrailManagemementEditableImage
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog

/**
 * Hands IThemeTemplate a lambda that returns the current context's resources, then enters
 * AppCommonTheme3 with no content.
 */
@Composable
fun PreviewTrailManagementUI() {
    val context = LocalContext.current
    IThemeTemplate.setResources { context.resources }
    // Preview is using app theme.
    AppCommonTheme3 {
    }
}

// region TrailManagementUI
@Composable
fun TrailManagementUI(viewModel: ITrailManagementViewModel) {

    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // remember keeps these four FocusRequesters the same across recompositions, so the focus links
    // between fields keep pointing at live requesters.
    val (trailNameInput, trailAbout, trailPrice, trailTag) = remember { FocusRequester.createRefs() }

    // The list state is stored on the view model and created only when it is not yet initialized.
    // Later compositions reuse it, so the scroll position lasts as long as the view model does
    // rather than this composable.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    val allowClick = viewModel.allowUserRowClick
    // When row clicks are not allowed, the handler is null rather than a no-op lambda. Admin and
    // member rows all receive this same value.
    val onClickProfile: ((id: Long) -> Unit)? = if (allowClick) {
        { id -> viewModel.navigationSettings.toProfile(id) }
    } else {
        null
    }
    val viewTheme = LocalThemeTemplate.current.trailManagementTemplate()
    val background = viewTheme.surfaceColor

    Surface(
        color = background,
        contentColor = viewTheme.contentColor
    ) {
        // Each section is a separate lazy item, so sections below the screen are not composed
        // until they are scrolled near.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState
        ) {

            item {
                TrailHeader(viewTheme, viewModel)
            }

            item {
                TrailNameFields(viewModel, viewTheme, trailNameInput, trailAbout, focusManager)
            }

            item {
                TrailAboutFields(viewModel, viewTheme, trailAbout, trailPrice, focusManager)
            }

            item {
                TrailPriceField(viewModel, viewTheme, trailPrice, focusManager)
            }

            item {
                TrailOptionsHeader(viewTheme, viewModel)
            }

            item {
                TrailImageSection(viewTheme, viewModel, context)
            }

            item {
                TrailAdminsHeader(viewTheme, viewModel)
            }

            // A shared row padding for both the admin and member lists, declared inside the
            // LazyListScope builder so both items() calls can capture it.
            val padding = 7.dp
            item {
                AdminListHeader(viewTheme)
            }

            // No key is given, so rows are identified by their position. Inserting or removing an
            // admin shifts the identity of every row after it.
            items(items = viewModel.editableAdminList) { item ->
                EditableAdminItem(item, viewTheme, padding, onClickProfile, viewModel)
            }

            item {
                TrailMembersHeader(viewModel, viewTheme)
            }

            item {
                MembersTitle(viewTheme)
            }

            items(items = viewModel.editableMemberList) { item ->
                EditableMemberItem(item, viewTheme, padding, onClickProfile)
            }

            item {
                TrailSettingsSection(viewTheme, viewModel)
            }

            // The delete section is the last item, so it appears only after the full member list
            // has been scrolled past.
            item {
                TrailDeleteSection(viewModel,viewTheme,context)
            }
        }
    }
}

/**
 * The title and description column takes all leftover width through weight(1f), which pushes the
 * switch to the end of the row. The caller's modifier is applied to the row after fillMaxWidth.
 */
@Composable
fun TrailerPrivacy(viewModel: ITrailManagementViewModel, modifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(end = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().then(modifier),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            val availabilityTheme = LocalThemeTemplate.current.availabilityWidgetTemplate()
            Column(modifier = Modifier.fillMaxSize().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    style = availabilityTheme.availabilityTitleTextStyle,
                    color = availabilityTheme.availabilityTitleTextColor,
                    text = stringResource(R.string.make_private)
                )

                Text(
                    modifier= Modifier.padding(top= 9.dp),
                    style = availabilityTheme.availabilityDescriptionTextStyle,
                    color = availabilityTheme.availabilityDescriptionTextColor,
                    text = stringResource(R.string.make_trail_private_description)
                )
            }

            val checked = viewModel.editablePrivacy
            val colors = SwitchDefaults.colors(
                checkedThumbColor=availabilityTheme.availabilityCheckedThumbColor,
                checkedTrackColor=availabilityTheme.availabilityCheckedTrackColor,
                uncheckedThumbColor = availabilityTheme.availabilityUncheckedThumbColor,
                uncheckedTrackColor = availabilityTheme.availabilityUncheckedTrackColor)

            // The switch shows editablePrivacy as read during this composition, and each toggle
            // writes the new value straight back to the view model.
            Switch(
                modifier = Modifier.size(31.dp),
                colors = colors,
                checked = checked,
                onCheckedChange = {
                    viewModel.editablePrivacy = it
                    if(!viewModel.editablePrivacy) {
                        viewModel.editablePrivacy = false
                    }
                }
            )
        }
    }
}
//endregion TrailManagementUI

@Composable
fun EditableContentImage(
    modifier: Modifier = Modifier,
    viewModel:ITrailManagemementEditableImage,
    user: User,
    trailContent: Trail,
    shape : Shape = CircleShape,
    onUpdateContent: (Trail) -> Unit,
    content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // These strings are resolved here during composition because the crop result callback runs
    // outside composition, where stringResource cannot be called.
    val generalErrorString = stringResource( id = R.string.error)
    val errorCouldNotLoadImage = stringResource(id= R.string.error_could_not_load_image)

    // On success, the result is turned into a file path. A non-null path goes to
    // updateContentImage, whose callback forwards the updated trail to onUpdateContent. A null
    // path shows the error dialog. On failure, the same dialog is shown unless the result is
    // CancelledResult, so a user who backs out of cropping sees no error.
    val cropImageLauncher =
        rememberLauncherForActivityResult(
            contract = CropImageContract()
        ) {
            if(it.isSuccessful) {
                val imageFileUri = it.getUriFilePath(context) // optional usage
                if(imageFileUri != null) {
                    viewModel.updateContentImage(context, trailContent, imageFileUri) { trail->
                        onUpdateContent(trail)
                    }
                } else {
                    Utility.showBasicAlertDialog(
                        context,
                        generalErrorString, errorCouldNotLoadImage
                    )
                }
            } else {
                val exception = it.error // optional usage
                if (it != CropImage.CancelledResult) Utility.showBasicAlertDialog(
                    context,
                    generalErrorString, errorCouldNotLoadImage
                )
            }
        }

    // Setting this flag adds PermissionsUI to the composition. onResult clears it, so the
    // permission request is not repeated on later recompositions.
    var clickedProfileImageEdit by remember { mutableStateOf(false) }
    if (clickedProfileImageEdit) {
        // The array combines the camera permission with whatever
        // Permissions.writeExternalPermissions holds.
        val permissions = arrayOf(
            Manifest.permission.CAMERA
        ) + Permissions.writeExternalPermissions

        PermissionsUI(
            context= context,
            permissions = permissions,
            rationale = stringResource(id = R.string.camera_permission_rationale),
            scaffoldState = LocalNavigation.current.scaffoldState, onResult = {
            clickedProfileImageEdit = false
            when (it) {
                PermissionAction.OnPermissionDenied -> viewModel.onCameraOrDiskPermissionDenied()
                // Once permission is granted, the crop screen opens with no preset image URI and
                // with guidelines shown.
                PermissionAction.OnPermissionGranted -> cropImageLauncher.launch(
                    CropImageContractOptions(
                        null,
                        CropImageOptions(guidelines = CropImageView.Guidelines.ON)
                    )
                )
            }
        })
    }

    Box(modifier = modifier
        .clip(shape = shape)
        .clickable {
            // A tap does not request permissions directly. Only the consent dialog's callback sets
            // the flag. accountRepository must be non-null by the time of the click, or the !!
            // throws.
            checkAcceptedImageDataStorageDialog(
                context,
                viewModel.accountRepository!!,
                user
            ) {
                clickedProfileImageEdit = true
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        // The request is rebuilt on every composition from editableImageUrl, so a new URL from the
        // view model shows up here with a crossfade.
        val request =
            ImageRequest.Builder(LocalContext.current)
                .data(viewModel.editableImageUrl)
                .crossfade(true)
                .build()

        AsyncImage(
            request,
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )
        // content is drawn after the image inside the clipped Box, so it overlays the picture at
        // the top-start corner and is cut to the same shape.
        content()
    }
}
