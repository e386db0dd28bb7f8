/*
 * Builds a lazy-list item composable that renders the user at a given index as a UserRow with
 * fixed padding. Clicking that row's profile passes the same user back to the caller's
 * onProfileClick.
 */
package com.altazo.skylab_views.ui.note

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow

class NoteManagementUIUserItem(
    private val items: List<User>,
    private val onProfileClick: (user: User) -> Unit
) {
    /**
     * The index is used directly on items, so it must lie within the list, or the lookup throws.
     */
    val composable: @Composable LazyItemScope.(index: Int) -> Unit
        get() = {
            val user = items[it]
            UserRow(
                modifier = Modifier,
                userID = user.id,
                photoUrl = user.photoUrl,
                fullName = user.fullname(),
                handle = user.handle,
                isVerified = user.isVerified,
                contentPadding = PaddingValues(start = 16.dp, end = 7.dp, top = 10.dp, bottom = 10.dp),
                onProfileClick = { onProfileClick(user) },
            )
        }
}
