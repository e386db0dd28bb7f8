/*
 * Draws one user row of a lazy list, chosen by index from items. Tapping the row's modifier opens
 * the profile through ProfileNavigation. Separately, onProfileClick is handed to UserRow together
 * with the user's id, photo, full name, handle and verified flag.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow

class UserItemContent(
    private val items: List<User>,
    private val onProfileClick: (Long) -> Unit,
    private val viewModel: INoteManagementViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val user = items[index]
        val profileNavigation = ProfileNavigation(viewModel, user)
        // clickable comes before padding, so the 16dp start and 7dp end padding are inside the tap
        // area.
        val modifier = Modifier
            .clickable { profileNavigation() }
            .padding(start = 16.dp, end = 7.dp)
        // This padding goes to UserRow separately from the modifier's padding.
        val padding = PaddingValues(start = 16.dp, top = 10.dp, end = 7.dp, bottom = 10.dp)
        UserRow(
            modifier,
            user.id,
            user.photoUrl,
            user.fullname(),
            user.handle,
            user.isVerified,
            paddingValues = padding,
            onProfileClick = onProfileClick
        )
    }
}
