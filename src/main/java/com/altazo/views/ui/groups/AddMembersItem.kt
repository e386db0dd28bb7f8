/*
 * Renders a full-width add-members button inside a lazy list item, shown only when the group
 * management theme template enables members. A click hands several values from the view model to
 * the navigation settings' user-selection route: its editable member and admin lists, the group id
 * and the "MEMBERS" selection identifier.
 */
package com.altazo.views.ui.groups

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
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

class AddMembersItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    fun LazyItemScope.Content() {
        // The theme template is read from the composition local on every recomposition, so turning
        // showMembers off in the template hides the whole block, spacers included.
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            Spacer(modifier = Modifier.height(0.dp))


            // Icon, text and their colours all come from the group management template. The
            // padding sets only start, top and bottom, leaving the end edge at zero, and the icon
            // sits before the text, aligned to the start.
            IconTextButton(modifier = Modifier.fillMaxWidth(),
                iconPainterResource = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
                text = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
                contentPadding = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
                iconTint = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor,
                textBackground = Color.Transparent,
                isIconLeading = true,
                alignment = Alignment.Start,
                onClick = {

                    viewModel.navigationSettings.toUserSelection(
                        UserSelectionParameters(
                            selectedList = viewModel.editableMemberList,
                            selectionIdentifier = "MEMBERS",
                            accountId = viewModel.content.groupId,
                            viewModel.editableAdminList,
                            viewModel.editableMemberList
                        )
                    )
                })

            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
