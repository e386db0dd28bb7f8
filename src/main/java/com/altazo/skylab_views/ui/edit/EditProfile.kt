package com.altazo.skylab_views.ui.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.altazo.common.compose.ui.appbar.BackNavigationIcon
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.skylab_views.ui.edit.viewmodels.EditProfileViewModel
import com.altazo.views.R
import com.altazo.views.ui.profile.edit.EditableProfileData
import com.altazo.views.ui.profile.utility.EditableProfileImage
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * The edit-profile screen: profile image (with avatar pick), first and last name, handle, bio,
 * privacy and the count of selected interests. Save in the app bar sends the edits. A 3D avatar
 * chosen on the avatar screen comes back as [avatar3dUrl] and [avatar3dUserId] (empty when none), an
 * avatar picked in the photo picker as [pickedAvatarUrl].
 */
@Composable
fun EditProfile(
    navigationSettings: MasterNavigationSettings,
    navMenuComposer: AppBarComposer,
    avatar3dUrl: String,
    avatar3dUserId: String,
    navController: NavController,
    pickedAvatarUrl: String = ""
) {
    val viewModel: EditProfileViewModel = hiltViewModel()
    val context = LocalContext.current
    viewModel.populateNavigationEvents(navigationSettings)
    viewModel.navController = navController

    // The user is loaded once; later edits stay in the editable fields.
    LaunchedEffect(key1 = Unit) {
        viewModel.loggedInUserProvider?.let { viewModel.user = it.loggedInUser }
    }
    // An avatar picked in the photo picker becomes the profile image to save.
    LaunchedEffect(pickedAvatarUrl) {
        if (pickedAvatarUrl.isNotEmpty()) viewModel.editableImageUrl = pickedAvatarUrl
    }
    // An avatar picked on the avatar screen replaces the editable one.
    LaunchedEffect(avatar3dUrl, avatar3dUserId) {
        if (avatar3dUrl.isNotEmpty()) {
            viewModel.editable3dAvatarUrl = avatar3dUrl
            viewModel.editable3dAvatarUserId = avatar3dUserId
        }
    }
    LaunchedEffect(key1 = Unit) {
        navMenuComposer.leftActions = { BackNavigationIcon(onClick = { navigationSettings.onBack() }) }
        navMenuComposer.title = ComposableSingletonsEditProfileKt.`lambda-3`
        navMenuComposer.rightActions = {
            TopAppBarTextButton3(text = stringResource(R.string.save), onClick = { viewModel.saveEdits(context) })
        }
    }

    LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        item {
            Spacer(modifier = Modifier.height(20.dp))
            EditableProfileImage(
                modifier = Modifier.size(120.dp),
                viewModel = viewModel,
                user = viewModel.user,
                onUpdateUser = { viewModel.editableImageUrl = it.photoUrl },
                onClickPickAvatar = { viewModel.pickAvatarImage(context) }
            ) {
                AnimatedVisibility(visible = viewModel.editableImageUrl.isEmpty(), content = ComposableSingletonsEditProfileKt.`lambda-1`)
            }
            if (viewModel.showPickAvatarButton) {
                TextButton(onClick = { viewModel.pick3dAvatar() }, content = ComposableSingletonsEditProfileKt.`lambda-2`)
            }
        }
        item {
            EditableProfileData(
                modifier = Modifier.padding(top = 12.dp),
                value = viewModel.editableFirstName,
                onValueChange = { viewModel.editableFirstName = it },
                imeAction = ImeAction.Next,
                label = stringResource(R.string.first_name),
                labelColor = LocalContentColor.current
            )
        }
        item {
            EditableProfileData(
                modifier = Modifier.padding(top = 12.dp),
                value = viewModel.editableLastName,
                onValueChange = { viewModel.editableLastName = it },
                imeAction = ImeAction.Next,
                label = stringResource(R.string.last_name),
                labelColor = LocalContentColor.current
            )
        }
        item {
            EditableProfileData(
                modifier = Modifier.padding(top = 12.dp),
                value = viewModel.editableUserHandle,
                onValueChange = { viewModel.onUserHandleChanged(it) },
                isError = viewModel.handleError,
                imeAction = ImeAction.Next,
                label = stringResource(R.string.skylab_edit_profile_handle),
                labelColor = LocalContentColor.current
            )
        }
        item {
            EditableProfileData(
                modifier = Modifier.padding(top = 12.dp),
                value = viewModel.editableBio,
                onValueChange = { viewModel.editableBio = it },
                label = stringResource(R.string.skylab_edit_profile_bio),
                labelColor = LocalContentColor.current
            )
        }
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.make_private))
                Switch(checked = viewModel.editablePrivacy, onCheckedChange = { viewModel.editablePrivacy = it })
            }
        }
        item {
            // The interests row shows how many interests are selected; tapping it opens interests.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
                    .clickable { navigationSettings.toProfileInterests() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.edit_profile_interests))
                Text(text = viewModel.getSelectedCountAsString(context))
            }
        }
    }
}
