package com.altazo.views.ui.trails

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

/*
 * The sections of TrailManagementUI, one per list item, in the order the screen shows them. Each
 * draws the item content kept beside it in this package.
 */

/** The editable trail image. */
@Composable
fun LazyItemScope.TrailHeader(viewTheme: TrailManagementTemplate, viewModel: ITrailManagementViewModel) {
    TrailManagementItem(viewTheme, viewModel)(this)
}

/** The trail name field; its IME action moves on to the about field. */
@Composable
fun LazyItemScope.TrailNameFields(
    viewModel: ITrailManagementViewModel,
    viewTheme: TrailManagementTemplate,
    trailNameInput: FocusRequester,
    trailAbout: FocusRequester,
    focusManager: FocusManager
) {
    TrailNameFieldItem(viewModel, viewTheme, trailNameInput, trailAbout, focusManager)
}

/** The about field; its IME action moves on to the price field. */
@Composable
fun LazyItemScope.TrailAboutFields(
    viewModel: ITrailManagementViewModel,
    viewTheme: TrailManagementTemplate,
    trailAbout: FocusRequester,
    trailPrice: FocusRequester,
    focusManager: FocusManager
) {
    TrailAboutFieldItem(viewModel, viewTheme, trailAbout, trailPrice, focusManager)(this)
}

/** The price field, last in the focus chain. */
@Composable
fun LazyItemScope.TrailPriceField(
    viewModel: ITrailManagementViewModel,
    viewTheme: TrailManagementTemplate,
    trailPrice: FocusRequester,
    focusManager: FocusManager
) {
    TrailPriceFieldItem(viewModel, viewTheme, trailPrice, focusManager)(this)
}

/** The waypoints button that opens the trail's waypoint list. */
@Composable
fun LazyItemScope.TrailOptionsHeader(viewTheme: TrailManagementTemplate, viewModel: ITrailManagementViewModel) {
    TrailManagementItemContent(viewTheme, viewModel).invoke(this)
}

/** The interests of the trail. */
@Composable
fun LazyItemScope.TrailImageSection(viewTheme: TrailManagementTemplate, viewModel: ITrailManagementViewModel, context: Context) {
    TrailInterestsItem(viewTheme, viewModel, context)
}

/** The button that adds moderators. */
@Composable
fun LazyItemScope.TrailAdminsHeader(viewTheme: TrailManagementTemplate, viewModel: ITrailManagementViewModel) {
    ModeratorsSection(viewTheme, viewModel)(this)
}

/** The moderators title. */
@Composable
fun LazyItemScope.AdminListHeader(viewTheme: TrailManagementTemplate) {
    TrailModeratorsItem(viewTheme)
}

/** One moderator; a tap opens the profile when [onClickProfile] is given. */
@Composable
fun LazyItemScope.EditableAdminItem(
    item: User,
    viewTheme: TrailManagementTemplate,
    padding: Dp,
    onClickProfile: ((id: Long) -> Unit)?,
    viewModel: ITrailManagementViewModel
) {
    if (viewTheme.showModerators) {
        EditableUserItem(item, padding, onClickProfile)
    }
}

/** The button that adds members. */
@Composable
fun LazyItemScope.TrailMembersHeader(viewModel: ITrailManagementViewModel, viewTheme: TrailManagementTemplate) {
    AddMembersButtonItem(viewTheme, viewModel)
}

/** The members title. */
@Composable
fun LazyItemScope.MembersTitle(viewTheme: TrailManagementTemplate) {
    MembersTextItem(viewTheme)
}

/** One member; a tap opens the profile when [onClickProfile] is given. */
@Composable
fun LazyItemScope.EditableMemberItem(
    item: User,
    viewTheme: TrailManagementTemplate,
    padding: Dp,
    onClickProfile: ((id: Long) -> Unit)?
) {
    if (viewTheme.showMembers) {
        EditableUserItem(item, padding, onClickProfile)
    }
}

/** The privacy switch. */
@Composable
fun LazyItemScope.TrailSettingsSection(viewTheme: TrailManagementTemplate, viewModel: ITrailManagementViewModel) {
    TrailPrivacyItem(viewTheme, viewModel)
}

/** Deleting the trail (edit mode only). */
@Composable
fun LazyItemScope.TrailDeleteSection(viewModel: ITrailManagementViewModel, viewTheme: TrailManagementTemplate, context: Context) {
    DeleteTrailItem(viewModel, viewTheme, context)
}

@Composable
private fun EditableUserItem(item: User, padding: Dp, onClickProfile: ((id: Long) -> Unit)?) {
    val modifier = if (onClickProfile != null) {
        Modifier.clickable { onClickProfile(item.id) }
    } else {
        Modifier
    }
    UserRow(
        modifier = modifier.padding(start = 16.dp, end = padding, top = padding, bottom = padding),
        user = item
    )
}
