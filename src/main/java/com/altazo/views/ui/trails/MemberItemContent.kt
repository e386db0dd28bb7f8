/*
 * Draws one member row in a lazy list. The list passes an index, which picks the user from the
 * captured items list. A UserRow is drawn only when the theme shows members, and profile clicks go
 * to the caller's handler.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

class MemberItemContent(
    private val items: List<User>,
    private val viewTheme: TrailManagementTemplate,
    private val horizontalPadding: Dp,
    private val onClickProfile: (User) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes directly, so the index must lie within items or this throws.
        val item = items[index]
        // When members are hidden, this item emits nothing, so the index still exists but shows no
        // row.
        if (viewTheme.showMembers) {
            // Item padding is 16dp at start, 10dp top and bottom, and the caller's horizontal
            // padding at the end.
            UserRow(
                Modifier,
                userId = item.id,
                userProfilePhotoURL = item.photoUrl,
                userFullName = item.fullname(),
                userAccountId = item.handle,
                isVerified = item.isVerified,
                itemPadding = PaddingValues(
                    16.dp,
                    10.dp,
                    horizontalPadding,
                    10.dp,
                ),
                onProfileClick = onClickProfile,
            )
        }
    }
}
