/*
 * Builds the group editing screen as one scrolling list whose rows read from and write back to an
 * IGroupManagementViewModel. GroupManagementUI lays the rows out in a fixed order and passes the
 * view model and a shared set of focus requesters into row builders, which links text fields that
 * sit in separate rows. GroupParents, GroupSwitchOption and GroupCode are row builders styled from
 * LocalThemeTemplate. EditableContentImage wraps content in a tappable image: a tap runs a
 * storage-consent check, then a camera and storage permission request, then an image crop whose
 * result goes to the view model.
 */
package com.altazo.skylab_views.ui.groups

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import com.altazo.app_common.ui.permissions.Permissions
import com.altazo.app_common.ui.permissions.PermissionsUI
import com.altazo.common.compose.Utility
import com.altazo.common.compose.navigation.LocalNavigation
import com.altazo.common.compose.permissions.PermissionAction
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.groups.interfaces.IContentManagemementEditableImage
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.utility.checkAcceptedImageDataStorageDialog
import com.altazo.white_label.data_model.Group

@Preview(showBackground = true, name = "Default Theme")
@Composable
fun PreviewGroupManagementUI() {
    val context = LocalContext.current
    // Sets IThemeTemplate.resources to a lambda rather than a value, so the resources are read
    // from the preview context each time the lambda is called.
    IThemeTemplate.resources = { context.resources }

    AppCommonTheme3 {
        // Renders the preview content inside AppCommonTheme3, so LocalThemeTemplate lookups below
        // it have a provider.
        ComposableSingletons_GroupManagementUIKt.lambda_1()
    }
}

/**
 * Every text field writes into the view model's editable properties on each change, so the view
 * model holds all edited values; this function only displays them and saves nothing.
 */
@Composable
fun GroupManagementUI(
    viewModel: IGroupManagementViewModel,
) {
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // The four requesters are created once and kept across recompositions, which keeps the focus
    // links between rows stable. groupAbout goes to AvailabilityRow and KgaFilterDistanceRow,
    // groupCode goes to AvailabilityRow and GroupCode, and handleInput is the next target after
    // the code field.
    val (groupNameInput, groupAbout, groupCode, handleInput) = remember { FocusRequester.createRefs() }

    // The scroll state lives in the view model. Only the first composition stores a new one; later
    // compositions reuse the stored state, so the scroll position lasts as long as the view model
    // does.
    if (!viewModel.isLazyListStateInitialized()) {
        viewModel.lazyListState = rememberLazyListState()
    }
    // When row clicks are not allowed, the rows get null instead of a handler. Otherwise a click
    // passes the row's user id to the profile navigation.
    val userClick = if (viewModel.allowUserRowClick) ({ id: Long ->
        viewModel.navigationSettings.toProfile.invoke(id)
    }) else null

    // Both colours come from the group management template, and contentColor becomes
    // LocalContentColor for the text fields below, which read it for text and label colour.
    Surface(
        color = LocalThemeTemplate.current.groupManagementTemplate().surfaceColor,
        contentColor = LocalThemeTemplate.current.groupManagementTemplate().contentColor,
    ) {

        // Rows appear in the order of the item calls below; moving an item call moves the row on
        // screen and can change where focus travels.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = viewModel.lazyListState,
        ) {

            item {
                EditableImage(
                    Modifier
                        .fillMaxWidth()
                        .padding(24.dp, 12.dp, 24.dp, 0.dp),
                    viewModel,
                )
            }

            item {
                // In the name field, Next moves focus to groupAbout because focusProperties sets
                // next to it. A null label in the template becomes an empty label.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Group Name
                    EditableProfileData(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(24.dp, 12.dp, 24.dp, 0.dp),
                        value = viewModel.editableGroupName,
                        onValueChange = { viewModel.editableGroupName = it },
                        keyboardType = KeyboardType.Unspecified,
                        imeAction = ImeAction.Next,
                        textColor = LocalContentColor.current,
                        label = LocalThemeTemplate.current.groupManagementTemplate().nameFieldLabelText ?: "",
                        labelColor = LocalContentColor.current,
                        focusRequester = groupNameInput,
                        focusProperties = { next = groupAbout },
                        onNext = { focusManager.moveFocus(FocusDirection.Next) },
                        onDone = { focusManager.clearFocus() },
                    )
                }
            }

            item {
                AvailabilityRow(
                    viewModel,
                    groupAbout,
                    groupCode,
                    focusManager,
                )
            }

            item {
                GroupParents(viewModel, context)
            }

            item {
                KgaFilterLocationsRow(viewModel, context)
            }

            item {
                SharedInterests(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    viewModel,
                )
            }

            // The multiverse row is added only when the data has loaded at least once and the
            // provider flag is set; if either is false, the list has no item for it at all.
            if (viewModel.hasBeenLoadedOnce) {
                if (viewModel.showMultiverseProvider) {
                    item {
                        MultiverseRow(viewModel)
                    }
                }
            }

            item {
                // radiusField uses the same groupAbout requester that AvailabilityRow receives,
                // and titleField uses handleInput, the target that GroupCode names as its next
                // field.
                KgaFilterDistanceRow(viewModel, radiusField = groupAbout, titleField = handleInput, focusManager)
            }

            item {
                KgaMapRangeInput(viewModel)
            }

            item {
                GroupPrivacyRow(viewModel)
            }

            item {
                GroupVisibilityRow(viewModel)
            }

            item {
                GroupCode(
                    viewModel,
                    Modifier
                        .fillMaxWidth()
                        .padding(24.dp, 12.dp, 24.dp, 0.dp),
                    focusRequester = groupCode,
                    nextFocusRequester = handleInput,
                    focusManager = focusManager,
                )
            }

            // Each admin and member row gets this vertical padding on both sides, so two adjacent
            // rows sit 7 + 7 = 14 dp apart.
            val rowPadding = 7.dp

            item {
                KgaAdminsGroupHeaderRow()
            }

            // No key is given, so rows are matched by position; removing the first admin
            // recomposes every row below it.
            items(viewModel.editableAdminList) { admin ->
                EditableAdminRow(
                    admin,
                    modifier = Modifier.padding(vertical = rowPadding),
                    userClick,
                    viewModel,
                )
            }

            item {
                MembersGroupHeaderRow(viewModel)
            }

            item {
                HorizontalDivider(
                    thickness = LocalThemeTemplate.current.utilDividerTemplate().thickness,
                    color = LocalThemeTemplate.current.utilDividerTemplate().color,
                )
            }

            // Member rows get userClick but not the view model, unlike admin rows.
            items(viewModel.editableMemberList) { member ->
                EditableMemberRow(
                    member,
                    modifier = Modifier.padding(vertical = rowPadding),
                    userClick,
                )
            }

            item {
                KgaInviteSection(viewModel)
            }

            // The share text is built from the group's current saved name,
            // viewModel.group.groupName, not from editableGroupName, so unsaved name edits do not
            // appear in it.
            item {
                KgaShareButton(
                    context,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp, 12.dp, 24.dp, 0.dp),
                    message = LocalThemeTemplate.current.stringTemplate()
                        .getGMZReferralTextToShare(context, viewModel.group.groupName)
                )
            }

        }
    }
}

/**
 * When the theme's showParentGroups is false, the Column is composed empty and the list item takes
 * no height.
 */
@Composable
internal fun GroupParents(viewModel: IGroupManagementViewModel, context: Context) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Text style and arrow icon come from the interests widget template, while the button
        // colours come from the group management template.
        val template = LocalThemeTemplate.current.interestsWidgetTemplate()

        if (LocalThemeTemplate.current.groupManagementTemplate().showParentGroups) {
            // A tap only calls viewModel.toGroupSelection; any change of parents comes back
            // through the view model.
            Button(
                onClick = {
                    viewModel.toGroupSelection()
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalThemeTemplate.current.groupManagementTemplate().parentsContainerColor,
                    contentColor = LocalThemeTemplate.current.groupManagementTemplate().parentsContentColor,
                ),
                contentPadding = PaddingValues(16.dp, 10.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label all the width the icon does not use, which pins
                    // the arrow to the right edge. The 25 dp end padding keeps long labels clear
                    // of it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 25.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Kotlin's uppercase() is locale-invariant, so the label casing does not
                        // change with the device language.
                        Text(
                            text = stringResource(com.altazo.white_label.R.string.parent_group).uppercase(),
                            modifier = Modifier,
                            style = template.interestsTitleTextStyle,
                        )
                    }

                    Icon(
                        painter = template.interestsArrowIcon,
                        contentDescription = "arrow",
                        modifier = Modifier.align(Alignment.CenterVertically),
                    )
                }
            }
        }
    }
}

/**
 * Stateless: the switch shows whatever checked is passed in, so the caller must update its own
 * state in onCheckedChanged or the switch will not move.
 */
@Composable
internal fun GroupSwitchOption(
    modifier: Modifier,
    titleText: String,
    subtitleText: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // The caller's modifier is not applied to this outer Column. It is chained after fillMaxWidth
    // on the inner Row, so caller padding sits inside the Column's 16 dp end padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val template = LocalThemeTemplate.current.availabilityWidgetTemplate()
            // weight(1f) lets the text take all width left after the 31 dp switch and the 12 dp
            // gap, so long subtitles wrap instead of pushing the switch off screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = titleText,
                    color = template.availabilityTitleTextColor,
                    style = template.availabilityTitleTextStyle,
                )
                Text(
                    modifier = Modifier.padding(top = 9.dp),
                    text = subtitleText,
                    color = template.availabilityDescriptionTextColor,
                    style = template.availabilityDescriptionTextStyle,
                )
            }
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier
                    .size(31.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = template.availabilityCheckedThumbColor,
                    checkedTrackColor = template.availabilityCheckedTrackColor,
                    uncheckedThumbColor = template.availabilityUncheckedThumbColor,
                    uncheckedTrackColor = template.availabilityUncheckedTrackColor
                )
            )
        }
    }
}

/**
 * Two-way binding to editableGroupCode, with a fixed helper line under the field.
 */
@Composable
internal fun GroupCode(
    viewModel: IGroupManagementViewModel,
    modifier: Modifier,
    focusRequester: FocusRequester,
    nextFocusRequester: FocusRequester,
    focusManager: FocusManager
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ImeAction.Done makes the keyboard action clear focus through onDone. The focusProperties
        // link to nextFocusRequester still applies when focus is moved with FocusDirection.Next.
        EditableProfileData(
            modifier = Modifier,
            value = viewModel.editableGroupCode,
            onValueChange = { viewModel.editableGroupCode = it },
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
            textColor = LocalContentColor.current,
            label = LocalThemeTemplate.current.groupManagementTemplate().codeFieldLabelText ?: "",
            labelColor = LocalContentColor.current,
            focusRequester = focusRequester,
            focusProperties = { next = nextFocusRequester },
            onNext = { focusManager.moveFocus(FocusDirection.Next) },
            onDone = { focusManager.clearFocus() },
        )

        // Uses the availability widget's description colour and style, so this hint matches the
        // subtitles of the switch rows.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            text = stringResource(com.altazo.white_label.R.string.set_invite_code_for_members_before_joining_the_group),
            color = LocalThemeTemplate.current.availabilityWidgetTemplate().availabilityDescriptionTextColor,
            style = LocalThemeTemplate.current.availabilityWidgetTemplate().availabilityDescriptionTextStyle,
        )
    }
}

/**
 * Wrap any content which needs an edit image view. Wraps with a click listener and a content image if it exists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditableContentImage(
    modifier: Modifier = Modifier,
    user: User,
    viewModel: IContentManagemementEditableImage,
    groupContent: Group,
    shape: Shape = CircleShape,
    onUpdateContent: (Group) -> Unit,
    content: @Composable () -> Unit = {},
) {
    // Context and both strings are captured during composition because the crop callback and the
    // dialogs run outside composition, where stringResource cannot be called.
    val context = LocalContext.current
    rememberBottomSheetScaffoldState()
    val errorMessage = stringResource(com.altazo.white_label.R.string.error)
    val errorMessageCouldNotLoad = stringResource(com.altazo.white_label.R.string.error_could_not_load_image)

    // Cropper
    val cropImage = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Resolves the crop result to a file path. If that gives null, the user sees the
            // could-not-load alert and the view model is not called.
            val uriContent = result.getUriFilePath(context)
            if (uriContent != null) {
                // The view model receives onUpdateContent with the group and the path, so the
                // caller learns of the new image through that callback.
                viewModel.updateContentImage(context, groupContent, uriContent, onUpdateContent)
            }
            else {
                Utility.showBasicAlertDialog(context, errorMessage, errorMessageCouldNotLoad)
            }
        }
        else {
            // The error value is read but not used. A failed crop ends in the generic alert; a
            // cancelled crop shows none.
            result.error // Error can be accessed using this
            if (result != CropImage.CancelledResult)
                Utility.showBasicAlertDialog(context, errorMessage, errorMessageCouldNotLoad)
        }
    }
    // Start flow for edit image view click.
    var clickedProfileImage by remember { mutableStateOf(false) }
    if (clickedProfileImage) {
        // Camera permission is always requested, together with every entry of
        // Permissions.writeExternalPermissions, in one request.
        val permissions = arrayOf(Manifest.permission.CAMERA) + Permissions.writeExternalPermissions
        val rationale = stringResource(com.altazo.views.R.string.camera_permission_rationale)
        PermissionsUI(
            context,
            permissions,
            rationale,
            LocalNavigation.current.scaffoldState,
        onResult = {
            clickedProfileImage = false
            when (it) {
                // On denial the crop is never launched; the view model decides what the user sees.
                PermissionAction.OnPermissionDenied -> {
                    viewModel.onCameraOrDiskPermissionDenied()
                }
                // No source URI is passed, so the image source is chosen inside the crop flow. The
                // guidelines option only affects the crop overlay.
                PermissionAction.OnPermissionGranted -> {
                    // Launches the intent for the Cropper
                    // Starts crop request flow.
                    cropImage.launch(
                        CropImageContractOptions(
                            null,
                            CropImageOptions(
                                guidelines = CropImageView.Guidelines.ON,
                            )
                        )
                    )
                }
            }
        })
    }

    // clip comes before clickable, so the tap area and its ripple follow the shape, a circle by
    // default, instead of the bounding box.
    Box(
        modifier = modifier
            .clip(shape)
            .clickable {
                // The accountRepository!! throws when the repository is null. The flag is set only
                // if the consent check calls back, so declining the storage dialog stops the flow
                // before any permission request.
                checkAcceptedImageDataStorageDialog(
                    context,
                    viewModel.accountRepository!!,
                    user
                ) {
                    clickedProfileImage = true
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The image reloads whenever editableImageUrl changes and fades in. Crop fills the clipped
        // shape and trims any overflow instead of leaving margins.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewModel.editableImageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // Caller content is drawn after the image, so it sits on top of it, aligned to the
        // top-start corner of the Box.
        content()
    }
}
