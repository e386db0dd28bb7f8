/*
 * Draws a full-width button inside a lazy list item, but only when the theme's group management
 * template enables moderators. The template supplies the icon, text and colours. A click opens
 * user selection tagged "MODERATORS" with values from the view model. The invoke operator extends
 * LazyItemScope, so it can only run inside a lazy list item body.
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

internal class ModeratorsItem(private val viewModel: IGroupManagementViewModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val template = LocalThemeTemplate.current.groupManagementTemplate()
        // When showModerators is false nothing is emitted, so the item takes up no space in the
        // list.
        if (template.showModerators) {
            Spacer(modifier = Modifier.height(0.dp))
            // The click handler reads the view model's lists at click time, not at composition. It
            // passes editableAdminList in both the first and fourth positions, with the group id
            // from content and the editable member list.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                icon = template.addModeratorsButtonIcon,
                text = template.addModeratorsButtonText,
                iconColor = template.addModeratorsButtonIconColor,
                textColor = template.addModeratorsButtonTextColor,
                backgroundColor = Color.Transparent,
                contentPadding = PaddingValues(start = 16.dp, top = 15.dp, end = 0.dp, bottom = 15.dp),
                horizontalAlignment = Alignment.Start,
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
                }
            )
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
