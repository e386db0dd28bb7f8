package com.altazo.skylab_views.ui.groups

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R

/*
 * The rows of GroupManagementUI, joined to the group management items of this folder.
 */

/** The group's editable image. */
@Composable
internal fun LazyItemScope.EditableImage(modifier: Modifier, viewModel: IGroupManagementViewModel) {
    Box(modifier = modifier) {
        this@EditableImage.EditableImageItem(viewModel)
    }
}

/** The about field ([GroupAboutItem]). */
@Composable
internal fun LazyItemScope.AvailabilityRow(
    viewModel: IGroupManagementViewModel,
    groupAbout: FocusRequester,
    groupCode: FocusRequester,
    focusManager: FocusManager,
) {
    GroupAboutItem(viewModel, groupAbout, groupCode, focusManager)
}

/** The interests button ([GroupInterestsItem]). */
@Composable
internal fun LazyItemScope.SharedInterests(modifier: Modifier, viewModel: IGroupManagementViewModel, context: Context = androidx.compose.ui.platform.LocalContext.current) {
    Box(modifier = modifier) {
        GroupInterestsItem(viewModel, context).invoke(this@SharedInterests)
    }
}

/** The multiverse provider button ([MultiverseProviderButtonItem]). */
@Composable
internal fun LazyItemScope.MultiverseRow(viewModel: IGroupManagementViewModel) {
    with(MultiverseProviderButtonItem(viewModel)) { invoke() }
}

/** The private group switch ([PrivacySettingItem]). */
@Composable
internal fun LazyItemScope.GroupPrivacyRow(viewModel: IGroupManagementViewModel) {
    PrivacySettingItem(viewModel).invoke(this)
}

/** The secret (hidden) group switch ([PrivacySwitchItem]). */
@Composable
internal fun LazyItemScope.GroupVisibilityRow(viewModel: IGroupManagementViewModel) {
    PrivacySwitchItem(viewModel)
}

/** The moderators header, shown only when the template enables moderators. */
@Composable
internal fun LazyItemScope.KgaAdminsGroupHeaderRow() {
    ComposableSingletons_GroupManagementUIKt.lambda_3.invoke(this)
}

/** The members header over the add-members button ([GroupManagementMembersItem]). */
@Composable
internal fun LazyItemScope.MembersGroupHeaderRow(viewModel: IGroupManagementViewModel) {
    ComposableSingletons_GroupManagementUIKt.lambda_4.invoke(this)
    GroupManagementMembersItem(viewModel).invoke(this)
}

/** The add-moderators button ([GroupManagementModeratorsItem]) under the moderator rows. */
@Composable
internal fun LazyItemScope.KgaInviteSection(viewModel: IGroupManagementViewModel) {
    GroupManagementModeratorsItem(viewModel).invoke(this)
}

/** One moderator row; a click opens the member's handler when row clicks are allowed. */
@Composable
internal fun EditableAdminRow(
    admin: User,
    modifier: Modifier,
    userClick: ((Long) -> Unit)?,
    viewModel: IGroupManagementViewModel,
) {
    if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
        EditableUserRow(admin, modifier.clickable(onClick = MemberClickHandler(viewModel, admin)), userClick)
    }
}

/** One member row. */
@Composable
internal fun EditableMemberRow(
    member: User,
    modifier: Modifier,
    userClick: ((Long) -> Unit)?,
) {
    if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
        EditableUserRow(member, modifier, userClick)
    }
}

@Composable
private fun EditableUserRow(user: User, modifier: Modifier, userClick: ((Long) -> Unit)?) {
    UserRow(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        user = user,
        values = PaddingValues(vertical = 10.dp),
        onValueChange = userClick,
    )
}

/** Shares the group's referral message through the system share sheet. */
@Composable
internal fun KgaShareButton(context: Context, modifier: Modifier, message: String) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(10.dp))
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, message)
                }
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        ) {
            Text(text = stringResource(id = R.string.share))
        }
    }
}

/**
 * Click on a moderator row: opens that member's profile.
 */
internal class MemberClickHandler(
    private val viewModel: IGroupManagementViewModel,
    private val user: User,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationSettings.toProfile.invoke(user.id)
    }
}

/** Label of the multiverse provider button ([MultiverseRowContent]). */
@Composable
internal fun androidx.compose.foundation.layout.RowScope.MultiverseProviderButtonLabel(viewModel: IGroupManagementViewModel) {
    with(MultiverseRowContent(viewModel)) { Content() }
}

/** The delete-group action, shown only while an existing group is edited ([GroupManagementDeleteItem]). */
@Composable
internal fun LazyItemScope.KgaFilterLocationsRow(viewModel: IGroupManagementViewModel, context: Context) {
    GroupManagementDeleteItem(viewModel, context).invoke(this)
}

/** The teleport URL field of the multiverse provider ([MultiverseProviderTeleportItem]). */
@Composable
internal fun LazyItemScope.KgaFilterDistanceRow(
    viewModel: IGroupManagementViewModel,
    radiusField: FocusRequester,
    titleField: FocusRequester,
    focusManager: FocusManager,
) {
    with(MultiverseProviderTeleportItem(viewModel, radiusField, titleField, focusManager)) { invoke() }
}

/** The disable-chat switch ([ChatSwitchItem]). */
@Composable
internal fun LazyItemScope.KgaMapRangeInput(viewModel: IGroupManagementViewModel) {
    ChatSwitchItem(viewModel)
}
