package com.altazo.views.ui.districts

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * The sections of the district management list (DistrictManagementUI), each one list item. They
 * draw through the item classes of this package, in list order: image, name, about, interests,
 * multiverse provider, teleport, privacy, moderators, members and delete.
 */

/** Preview of the district management screen on a phone-sized surface. */
@Preview(showBackground = true)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class DefaultPreview

@Composable
internal fun LazyItemScope.HeaderSection(viewModel: IDistrictManagementViewModel) {
    with(DistrictManagementImageItem(viewModel)) { invoke() }
}

@Composable
internal fun LazyItemScope.GroupNameSection(
    viewModel: IDistrictManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) {
    GroupNameFieldItem(viewModel, groupNameInput, groupAbout, focusManager)(this)
}

@Composable
internal fun LazyItemScope.GroupAboutSection(
    viewModel: IDistrictManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    GroupAboutFieldItem(viewModel, groupAbout, handleInput, focusManager)(this)
}

@Composable
internal fun LazyItemScope.InterestsSection(viewModel: IDistrictManagementViewModel, context: Context) {
    DistrictManagementItem(viewModel, context)
}

@Composable
internal fun LazyItemScope.MultiverseSection(viewModel: IDistrictManagementViewModel) {
    with(DistrictMultiverseProviderItem(viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.TeleportSection(
    viewModel: IDistrictManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    with(DistrictTeleportUrlItem(viewModel, groupAbout, handleInput, focusManager)) { Content() }
}

@Composable
internal fun LazyItemScope.PrivacySection(viewModel: IDistrictManagementViewModel) {
    PrivacyItem(viewModel)(this)
}

/** One moderator row; a null onClick leaves the row without a tap action of its own. */
@Composable
internal fun LazyItemScope.AdminItem(
    admin: User,
    horizontalPadding: Dp,
    onClick: ((userId: Long) -> Unit)?,
    viewModel: IDistrictManagementViewModel
) {
    UserRowItem(listOf(admin), horizontalPadding, onClick ?: {}, viewModel)(this, 0)
}

@Composable
internal fun LazyItemScope.AdminHeaderSection(viewModel: IDistrictManagementViewModel) {
    AddModeratorsItem(viewModel)(this)
}

/** One member row, shown while the theme shows members. */
@Composable
internal fun LazyItemScope.MemberItem(
    member: User,
    horizontalPadding: Dp,
    onClick: ((userId: Long) -> Unit)?
) {
    if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
        UserRow(
            modifier = if (onClick != null) {
                Modifier.clickable(onClick = { onClick(member.id) }).padding(start = 16.dp, end = horizontalPadding)
            } else {
                Modifier.padding(start = 16.dp, end = horizontalPadding)
            },
            userId = member.id,
            photoUrl = member.photoUrl,
            userName = member.fullname(),
            userHandle = member.handle,
            isVerified = member.isVerified,
            padding = PaddingValues(
                start = 16.dp,
                end = horizontalPadding,
                top = 10.dp,
                bottom = 10.dp
            ),
            onClick = onClick,
        )
    }
}

@Composable
internal fun LazyItemScope.MemberHeaderSection(viewModel: IDistrictManagementViewModel) {
    with(DistrictManagementMembersItem(viewModel)) { invoke() }
}

@Composable
internal fun LazyItemScope.DeleteSection(viewModel: IDistrictManagementViewModel, context: Context) {
    with(DistrictManagementDeleteItem(viewModel, context)) { invoke() }
}
