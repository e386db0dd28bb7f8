/*
 * Renders one user from items as a clickable row in a lazy list, shown only when the theme
 * template's showModerators flag is set. A click on the row modifier opens that user's profile
 * through ProfileClickAction. UserRow's own onClick passes the user to the supplied callback.
 * horizontalPadding sets the end spacing in both the modifier and the row padding.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class UserItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: (User) -> Unit,
    private val viewModel: IGroupManagementViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, otherwise this lookup throws before anything is drawn.
        val item = items[index]
        val template = LocalThemeTemplate.current.groupManagementTemplate()
        if (template.showModerators) {
            UserRow(
                modifier = Modifier.clickable(onClick = ProfileClickAction(viewModel, item)).padding(start = 16.dp, end = horizontalPadding),
                userId = item.id,
                photoUrl = item.photoUrl,
                userName = item.fullname(),
                userHandle = item.handle,
                isVerified = item.isVerified,
                padding = PaddingValues(start = 16.dp, top = 10.dp, end = horizontalPadding, bottom = 10.dp),
                onClick = { onClick(item) }
            )
        }
    }
}
