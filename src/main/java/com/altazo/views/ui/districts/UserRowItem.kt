/*
 * Renders the user at a given index of items as a row in a lazy list. The row appears only when
 * the theme sets showModerators, the same flag that controls the add-moderators button. Tapping
 * the row surface opens that user's profile through the view model, and the onClick callback is
 * handed to UserRow separately.
 */
package com.altazo.views.ui.districts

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

internal class UserRowItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: (userId: Long) -> Unit,
    private val viewModel: IDistrictManagementViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws before the theme check runs.
        val item = items[index]

        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            // Horizontal padding is applied twice, once on the modifier and once in the row's
            // padding values. For example, a horizontalPadding of 8dp gives 16dp start and 8dp end
            // outside, plus the same again inside.
            UserRow(
                modifier = Modifier.clickable(onClick = {
                    viewModel.navigationSettings.toProfile(item.id)
                }).padding(start = 16.dp, end = horizontalPadding),
                userId = item.id,
                photoUrl = item.photoUrl,
                userName = item.fullname(),
                userHandle = item.handle,
                isVerified = item.isVerified,
                padding = PaddingValues(
                    start = 16.dp,
                    end = horizontalPadding,
                    top = 10.dp,
                    bottom = 10.dp
                ),
                onClick = onClick,
            )
        }
    }
}
