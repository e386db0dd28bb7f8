/*
 * Draws one moderator row in a lazy list, gated by the theme's moderator flag instead of the
 * member flag. The row differs from the member row in one way: the whole row is clickable and
 * builds a TrailProfileClick from the view model and the selected user. onClickProfile is still
 * passed to UserRow as its profile handler.
 */
package com.altazo.views.ui.trails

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
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

class ModeratorItemContent(
    private val items: List<User>,
    private val viewTheme: TrailManagementTemplate,
    private val horizontalPadding: Dp,
    private val onClickProfile: (User) -> Unit,
    private val viewModel: ITrailManagementViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes directly, so the index must lie within items or this throws.
        val item = items[index]
        // When moderators are hidden, this item emits nothing.
        if (viewTheme.showModerators) {
            // clickable comes before padding, so the click area also covers the outer padding
            // (16dp at start, horizontalPadding at end). Reversing the order would shrink the
            // click area to inside that padding.
            UserRow(
                Modifier.clickable(
                    enabled = true, onClick = TrailProfileClick(
                        model = viewModel,
                        user = item
                    )
                ).padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = horizontalPadding,
                    bottom = 0.dp
                ),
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
