/*
 * Renders a full-width icon button in a lazy list item that opens user selection for moderators.
 * On click it builds UserSelectionParameters from the view model's editable admin and member
 * lists. It tags them with "MODERATORS" and the current content's id, then passes them to
 * navigationSettings.toUserSelection. Labels, icon and colors come from the theme, on a
 * transparent background.
 */
package com.altazo.skylab_views.ui.note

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
import com.altazo.common.compose.ui.theme.templates.views.note.INoteManagementTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

class ModeratorsButtonItem (
    private val viewTheme: INoteManagementTemplate,
    private val viewModel: INoteManagementViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        //Moderators Button:
        Spacer(modifier = Modifier.height(0.dp))
        // content!! throws a NullPointerException if the view model's content is null at click
        // time. The check happens when the button is tapped, not when it is drawn.
        // editableAdminList is passed both as the preselected list and as adminList, so current
        // admins start out selected.
        IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                viewModel.navigationSettings
                    .toUserSelection(
                        UserSelectionParameters(
                            selectedList = viewModel.editableAdminList,
                            selectionIdentifier = "MODERATORS",
                            accountId = viewModel.content!!.id,
                            adminList = viewModel.editableAdminList,
                            memberList = viewModel.editableMemberList
                        )
                    )
            },
            icon = viewTheme.addModeratorsButtonIcon,
            isText = false,
            text = viewTheme.addModeratorsButtonText,
            textColor = viewTheme.addModeratorsButtonTextColor,
            backgroundColor =  Color.Transparent,
            alignment = Alignment.Start,
            isIcon = true,
            paddingValues = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
            iconColor = viewTheme.addModeratorsButtonIconColor

        )

        // Both spacers have zero height, so they add no vertical space around the button.
        Spacer(modifier = Modifier.height(0.dp))

    }


}
