/*
 * Adds an add-members button to a lazy list item, but only when the theme's group management
 * template enables showMembers. The icon, text and colors come from that template. The background
 * is transparent, and the content is aligned to the start with 16 dp start padding and 15 dp
 * vertical padding. A click asks the view model's navigation settings to open user selection for
 * this content's groupId with the current editable member and admin lists.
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
 * Zeigt, falls im Theme aktiviert, den Button zum Hinzufügen von Mitgliedern an.
 */
internal class DistrictManagementMembersItem(
    private val viewModel: IDistrictManagementViewModel
) {
    /**
     * Invoked from a lazy list item block through the LazyItemScope receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // When showMembers is false, neither the spacers nor the button are emitted.
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            // This spacer has zero height, so it adds no visible gap.
            Spacer(modifier = Modifier.height(0.dp))

            // The button is always enabled. In the click handler, editableMemberList fills both
            // the first and the last argument of UserSelectionParameters, and the lists are read
            // when the click happens rather than when the item is composed.
            IconTextButton(
                modifier = Modifier.fillMaxWidth(),
                resourceIcon = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIcon,
                isEnabled = true,
                text = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonText,
                iconTint = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonIconColor,
                textColor = LocalThemeTemplate.current.groupManagementTemplate().addMembersButtonTextColor,
                backgroundColor = Color.Transparent,
                padding = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
                horizontalAlignment = Alignment.Start,
                onClick = {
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
            )

            // Like the spacer above the button, this one has zero height and adds no gap.
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
