/*
 * Renders, inside a lazy list item, a full-width transparent icon-and-text button that opens user
 * selection for trail members, with its icon, text and colors taken from the trail management
 * template. On click it packs the view model's editable member and admin lists and the content's
 * group id into UserSelectionParameters and hands them to the toUserSelection navigation callback.
 * Nothing is emitted when the template's showMembers flag is off.
 */
package com.altazo.views.ui.trails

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
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.utility.navigation.defaults.UserSelectionParameters

@Composable
fun LazyItemScope.AddMembersButtonItem(
    viewTheme: TrailManagementTemplate,
    viewModel: ITrailManagementViewModel
) {
    // MembersTextItem checks the same flag, so the heading and this button appear or disappear
    // together.
    if (viewTheme.showMembers) {
        // At 0.dp these spacers add no visible gap, so raising either height is the place to space
        // the button from its neighbours.
        Spacer(modifier = Modifier.height(0.dp))
        // selectedList and memberList both receive editableMemberList, so the selection screen
        // opens with the current members preselected, and "MEMBERS" tags which list the result
        // belongs to. isLoading and enabled are fixed, so the button is clickable whenever it is
        // shown.
        IconTextButton(
            modifier = Modifier.fillMaxWidth(),
            imagePainter = viewTheme.addMembersButtonIcon,
            imageTint = viewTheme.addMembersButtonIconColor,
            text = viewTheme.addMembersButtonText,
            onClick = {
                viewModel.navigationSettings.toUserSelection.invoke(
                    UserSelectionParameters(
                        selectedList = viewModel.editableMemberList,
                        selectionIdentifier = "MEMBERS",
                        accountId = viewModel.content.groupId,
                        adminList = viewModel.editableAdminList,
                        memberList = viewModel.editableMemberList
                    )
                )
            },
            buttonColor = Color.Transparent,
            padding = PaddingValues(start = 16.dp, top = 15.dp, bottom = 15.dp),
            textColor = viewTheme.addMembersButtonTextColor,
            isLoading = false,
            enabled = true,
            textAlignment = Alignment.Start
        )
        Spacer(modifier = Modifier.height(0.dp))
    }
}
