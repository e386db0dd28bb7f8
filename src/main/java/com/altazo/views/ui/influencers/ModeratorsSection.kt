/*
 * Draws a full-width transparent "add moderators" button inside a lazy list item. The button's
 * text, icon and colors come from the current theme's group management template, and nothing is
 * drawn when that template's showModerators is false. Tapping the button asks the view model's
 * navigation settings to open user selection, passing the group id and the current admin and
 * member lists.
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

/**
 * The view model is read inside the click lambda, so user selection gets the lists as they are
 * when the button is tapped, not when it was composed.
 */
internal class ModeratorsSection(private val viewModel: IInfluencerManagementViewModel) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // The template comes from a composition local, so a theme change recomposes this check.
        // When the flag is false, this section adds no content to the item.
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            Spacer(modifier = Modifier.height(0.dp))

            // The parameters are positional: editableAdminList fills both the first and fourth
            // slots, around the fixed string "MODERATORS" and the group id, and editableMemberList
            // comes last.
            IconTextButton(
                onClick = {
                    viewModel.navigationSettings.toUserSelection(
                        UserSelectionParameters(
                            viewModel.editableAdminList,
                            "MODERATORS",
                            viewModel.content.groupId,
                            viewModel.editableAdminList,
                            viewModel.editableMemberList
                        )
                    )
                },
                text = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonText,
                type = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIcon,
                modifier = Modifier.fillMaxWidth(),
                iconColor = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonIconColor,
                color = LocalThemeTemplate.current.groupManagementTemplate().addModeratorsButtonTextColor,
                backgroundColor = Color.Transparent,
                contentPadding = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
                linked = true,
                horizontalArrangement = Alignment.Start
            )

            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
