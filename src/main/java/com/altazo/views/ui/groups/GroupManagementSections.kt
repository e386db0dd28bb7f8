package com.altazo.views.ui.groups

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.user.User

/**
 * The items of the group management list (GroupManagementUI), each one list item, in list order:
 * image, name, about, interests, multiverse provider, teleport, privacy, moderators header,
 * moderator rows, add moderators, members header, member rows, add members and delete. They draw
 * through the item classes of this package.
 */

@Composable
internal fun LazyItemScope.GroupHeaderItem(viewModel: IGroupManagementViewModel) {
    with(GroupManagementImageItem(viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.GroupNameItem(
    viewModel: IGroupManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) {
    GroupNameFieldItem(viewModel, groupNameInput, groupAbout, focusManager)(this)
}

@Composable
internal fun LazyItemScope.GroupAboutItem(
    viewModel: IGroupManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    GroupAboutFieldItem(viewModel, groupAbout, handleInput, focusManager)(this)
}

@Composable
internal fun LazyItemScope.GroupInterestsItem(viewModel: IGroupManagementViewModel, context: Context) {
    with(GroupManagementInterestsItem(viewModel, context)) { Content() }
}

@Composable
internal fun LazyItemScope.MultiverseProviderItem(viewModel: IGroupManagementViewModel) {
    with(MultiverseDividerItem(viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.GroupTeleportItem(
    viewModel: IGroupManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    with(MultiverseTeleportItem(viewModel, groupAbout, handleInput, focusManager)) { Content() }
}

@Composable
internal fun LazyItemScope.GroupPrivacyItem(viewModel: IGroupManagementViewModel) {
    with(PrivacyItem(viewModel)) { invoke() }
}

/** The moderators title. */
@Composable
internal fun LazyItemScope.ModeratorsHeaderItem() {
    ComposableSingletonsGroupManagementUIKt.`lambda-3`(this)
}

/** The moderator at index of adminList; a null onClick gives the row no tap action of its own. */
@Composable
internal fun LazyItemScope.AdminItem(
    adminList: List<User>,
    index: Int,
    contentItemSpacing: Dp,
    onClick: ((accountId: Long) -> Unit)?,
    viewModel: IGroupManagementViewModel,
) {
    with(UserItem(adminList, contentItemSpacing, { user -> onClick?.invoke(user.id) }, viewModel)) {
        invoke(index)
    }
}

/** The add-moderators button that closes the moderators block. */
@Composable
internal fun LazyItemScope.ModeratorsFooterItem(viewModel: IGroupManagementViewModel) {
    with(ModeratorsItem(viewModel)) { invoke() }
}

/** The members title. */
@Composable
internal fun LazyItemScope.MembersHeaderItem() {
    ComposableSingletonsGroupManagementUIKt.`lambda-4`(this)
}

@Composable
internal fun LazyItemScope.MemberItem(
    member: User,
    contentItemSpacing: Dp,
    onClick: ((accountId: Long) -> Unit)?,
) {
    GroupManagementUserItem(listOf(member), contentItemSpacing.value, { user -> onClick?.invoke(user.id) })(this, 0)
}

@Composable
internal fun LazyItemScope.MembersFooterItem(viewModel: IGroupManagementViewModel) {
    with(AddMembersItem(viewModel)) { Content() }
}

@Composable
internal fun LazyItemScope.GroupFooterItem(viewModel: IGroupManagementViewModel, context: Context) {
    with(DeleteGroupItem(viewModel, context)) { Content() }
}

/** Content of the multiverse provider edit button. */
@Composable
internal fun RowScope.MultiverseEditButtonContent(viewModel: IGroupManagementViewModel) {
    GroupManagementButtonContent(viewModel)(this)
}
