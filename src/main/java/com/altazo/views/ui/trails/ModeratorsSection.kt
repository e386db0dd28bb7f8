/*
 * Renders the optional moderators block of a trail management list. When the theme enables it, the
 * block is a full-width, transparent icon-and-text button. A click builds UserSelectionParameters
 * from the view model's editable admin and member lists and its content's group id, then hands
 * them to the view model's navigation settings to open user selection. Nothing is drawn when the
 * theme flag is off.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

/**
 * The lambda reads the view model's lists and group id at click time, not when the button is
 * composed, so edits made after composition still reach the selection screen.
 */
class ModeratorsSection(
    private val viewTheme: TrailManagementTemplate,
    private val viewModel: ITrailManagementViewModel) {

    @androidx.compose.runtime.Composable
    operator fun invoke(item: LazyItemScope) {
        // The theme flag gates the whole block, spacers included. Both spacers have zero height,
        // so they add no visible gap.
        if (viewTheme.showModerators) {
            //Moderators section
            Spacer(Modifier.height(0.dp))
            //Moderators Buttons
            IconTextButton(
                Modifier.fillMaxWidth(),
                icon = viewTheme.addModeratorsButtonIcon,
                text = viewTheme.addModeratorsButtonText,
                textAlignment = Alignment.Start,
                iconTint = viewTheme.addModeratorsButtonIconColor,
                backgroundColor = Color.Transparent,
                paddingValues = PaddingValues(start = 16.dp,
                    top = 15.dp,
                    end = 0.dp,
                    bottom = 15.dp),
                onClick = {
                    viewModel.navigationSettings.toUserSelection(
                        UserSelectionParameters(
                        viewModel.editableAdminList,
                        "MODERATORS",//viewType
                        viewModel.content.groupId,//parentGroupId
                        viewModel.editableAdminList,
                        viewModel.editableMemberList))
                })
            // The admin list is passed in both the first and fourth positions, and the literal
            // "MODERATORS" is the view type.
            Spacer(Modifier.height(0.dp))

        }
    }
}
