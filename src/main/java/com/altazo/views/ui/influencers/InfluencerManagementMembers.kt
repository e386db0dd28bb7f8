/*
 * Shows an add-members button when the theme's group management template sets showMembers, styled
 * wholly from that template. A tap opens user selection through the view model's
 * navigationSettings. It passes the editable member and admin lists and the content's groupId, so
 * the selection starts from any edits already pending.
 */
package com.altazo.views.ui.influencers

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

class InfluencerManagementMembers(private val viewModel: IInfluencerManagementViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Read once here to decide whether anything is shown; the button's styling reads the
        // template again from the same composition local.
        val groupManagementTemplate =
            LocalThemeTemplate.current.groupManagementTemplate()

        if (groupManagementTemplate.showMembers) {
            Spacer(modifier = Modifier.height(0.dp))
            // The button is transparent, borderless and start-aligned, so it looks like a plain
            // row, with 15dp above and below and 16dp from the start edge.
            IconTextButton(
                Modifier.fillMaxWidth(),
                icon = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
                iconColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
                text = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
                fontColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor,
                backgroundColor = Color.Transparent,
                showBorder = false,
                enabled = true,
                contentAlignment = Alignment.Start,
                padding = PaddingValues(
                    start = 16.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = 15.dp
                )
            ) {
                // The lists and groupId are read when the click happens, not at composition, so
                // edits made after the button appeared are included; editableMemberList fills two
                // of the positional arguments.
                viewModel.navigationSettings.toUserSelection(
                    UserSelectionParameters(
                        viewModel.editableMemberList,
                        "MEMBERS",
                        viewModel.content.groupId,
                        viewModel.editableAdminList,
                        viewModel.editableMemberList
                    )
                )
            }
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
