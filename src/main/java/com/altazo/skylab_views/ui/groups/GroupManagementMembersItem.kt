/*
 * Shows a full-width button that opens user selection for the group's members, but only when the
 * theme's group management template enables members. Its icon, colours and label come from that
 * template. A click builds UserSelectionParameters from the view model's editable member and admin
 * lists and the group id, then passes them to the view model's toUserSelection navigation
 * callback. The moderators item uses the same layout but selects the admin list.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.theme.templates.views.group.GroupManagementTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

internal class GroupManagementMembersItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val template: GroupManagementTemplate = LocalThemeTemplate.current.groupManagementTemplate()
        // With showMembers false the item emits nothing, including both spacers.
        if (template.showMembers) {
            Spacer(modifier = Modifier.height(0.dp))
            // The lists and group id are read inside the onClick lambda, so a tap sends their
            // values at that moment rather than at composition. The member list fills selectedList
            // while both lists travel along, and "MEMBERS" goes positionally as the second
            // argument.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                icon = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
                iconColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
                text = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor,
                backgroundColor = Color.Transparent,
                isSelected = false,
                enabled = true,
                horizontalAlignment = Alignment.Start,
                padding = PaddingValues(
                    start = 16.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = 15.dp
                ),
                onClick = { viewModel.navigationSettings.toUserSelection.invoke(
                    UserSelectionParameters(
                        selectedList = viewModel.editableMemberList,
                        "MEMBERS",
                        accountId = viewModel.content.groupId,
                        adminList = viewModel.editableAdminList,
                        memberList = viewModel.editableMemberList
                    )
                ) },
            )
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
