package com.altazo.views.ui.influencers

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.altazo.app_common.datamodel.user.User

/**
 * The items of the influencer management list (InfluencerManagementUI), each one list item:
 * image, name, about, interests, multiverse provider, teleport, privacy, moderator rows, add
 * moderators, member rows, add members and delete. They draw through the item classes of this
 * package.
 */

@Composable
internal fun LazyItemScope.HeaderSection(viewModel: IInfluencerManagementViewModel) {
    InfluencerManagementRowItem(viewModel)(this)
}

@Composable
internal fun LazyItemScope.GroupNameSection(
    viewModel: IInfluencerManagementViewModel,
    groupNameInput: FocusRequester,
    groupAbout: FocusRequester,
    focusManager: FocusManager
) {
    GroupNameFieldItem(viewModel, groupNameInput, groupAbout, focusManager)
}

@Composable
internal fun LazyItemScope.GroupAboutSection(
    viewModel: IInfluencerManagementViewModel,
    groupAbout: FocusRequester,
    handleInput: FocusRequester,
    focusManager: FocusManager
) {
    AboutFieldItem(viewModel, groupAbout, handleInput, focusManager)
}

@Composable
internal fun LazyItemScope.ShareSection(viewModel: IInfluencerManagementViewModel, context: Context) {
    with(InterestsItemContent(viewModel, context)) { Content() }
}

@Composable
internal fun LazyItemScope.AdminHeader(viewModel: IInfluencerManagementViewModel) {
    PrivacyGroupVisibilityItem(viewModel)(this)
}

/** One moderator row; a null onClick gives the row no tap action of its own. */
@Composable
internal fun LazyItemScope.AdminRow(
    admin: User,
    viewModel: IInfluencerManagementViewModel,
    horizontalPadding: Dp,
    onClick: ((accountId: Long) -> Unit)?
) {
    UserRowItem(listOf(admin), horizontalPadding.value, { user -> onClick?.invoke(user.id) }, viewModel)(this, 0)
}

@Composable
internal fun LazyItemScope.AdminFooter(viewModel: IInfluencerManagementViewModel) {
    ModeratorsSection(viewModel)(this)
}

@Composable
internal fun LazyItemScope.MemberRow(
    member: User,
    horizontalPadding: Dp,
    onClick: ((accountId: Long) -> Unit)?
) {
    InfluencerUserItem(listOf(member), horizontalPadding, { user -> onClick?.invoke(user.id) })(this, 0)
}

@Composable
internal fun LazyItemScope.MemberHeader(viewModel: IInfluencerManagementViewModel) {
    InfluencerManagementMembers(viewModel)(this)
}

@Composable
internal fun LazyItemScope.MemberFooter(viewModel: IInfluencerManagementViewModel, context: Context) {
    InfluencerManagementDeleteButton(viewModel, context)(this)
}
