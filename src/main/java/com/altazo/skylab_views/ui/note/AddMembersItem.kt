/*
 * Renders a lazy list item holding a full-width, bordered, transparent icon-and-text button that
 * opens user selection for the note's members. Its icon, text and colors all come from the note
 * management template. A click hands the navigation callback the view model's editable member and
 * admin lists and the content's group id, tagged with the "MEMBERS" identifier so the selection
 * can be told apart from others.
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

/**
 * Keeps only the template and view model; the click lambda reads the editable lists when it runs,
 * so it passes whatever they hold at click time.
 */
internal class AddMembersItem(
    private val viewTheme: INoteManagementTemplate,
    private val viewModel: INoteManagementViewModel
) {

    /**************************************************
     * Public Functions
     *************************************************/

    @Composable
    fun LazyItemScope.invoke() {

        Spacer(modifier = Modifier.height(0.dp))
        // The editable member list goes in as both selectedList and memberList, and content must
        // be non-null by the time of the click because its groupId is read with !!.
        IconTextButton(
            modifier = Modifier
                .fillMaxWidth(),
            icon = viewTheme.addMembersButtonIcon,
            buttonText = viewTheme.addMembersButtonText,
            iconColor = viewTheme.addMembersButtonIconColor,
            textColor = viewTheme.addMembersButtonTextColor,
            containerColor = Color.Transparent,
            showShadow = false,
            showBorder = true,
            horizontalAlignment = Alignment.Start,
            onClick = {
                viewModel.navigationSettings.toUserSelection.invoke(
                    UserSelectionParameters(
                        selectedList = viewModel.editableMemberList,
                        selectionIdentifier = "MEMBERS",
                        accountId = viewModel.content!!.groupId,
                        adminList = viewModel.editableAdminList,
                        memberList = viewModel.editableMemberList
                    )
                )
            },
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 15.dp,
                bottom = 15.dp
            )
        )
        Spacer(modifier = Modifier.height(0.dp))
    }
}
