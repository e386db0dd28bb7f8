/*
 * Shows, inside a lazy list item, a full-width button that opens the user picker for choosing
 * moderators. The button and the spacers around it appear only when the theme's group management
 * template sets showModerators; otherwise the item renders nothing. A click passes the view
 * model's group id and its editable admin and member lists to the navigation settings.
 */
package com.altazo.views.ui.districts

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

/**
 * The view model provides the navigation entry point, and it also provides the group content and
 * lists that are read when the button is clicked.
 */
internal class AddModeratorsItem(private val viewModel: IDistrictManagementViewModel) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Every styling value below comes from the same groupManagementTemplate, so the icon,
        // tint, text and colors follow one theme together.
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {

            // A height of zero adds no vertical space.
            Spacer(modifier = Modifier.height(0.dp))
            // The button is start-aligned, with a 16dp start inset and 15dp vertical padding. Its
            // background is transparent and its text keeps its case. The admin list is passed as
            // both selectedList and adminList, so current admins start out selected.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                icon = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIcon,
                iconTint = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIconColor,
                text = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonText,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonTextColor,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 15.dp,
                    bottom = 15.dp
                ),
                backgroundColor = Color.Transparent,
                allCaps = false,
                fillWidth = true,
                horizontalAlignment = Alignment.Start,
                onClick = {
                    // Opens user selection in moderator mode, excluding the current admins
                    viewModel.navigationSettings.toUserSelection(
                        UserSelectionParameters(
                            selectionIdentifier = "MODERATORS",
                            accountId = viewModel.content.groupId,
                            selectedList = viewModel.editableAdminList,
                            adminList = viewModel.editableAdminList,
                            memberList = viewModel.editableMemberList
                        )
                    )
                }
            )


            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
