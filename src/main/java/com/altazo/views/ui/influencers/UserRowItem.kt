/*
 * Draws one user row of a lazy list from the entry at the given index, showing its photo, full
 * name, handle and verified badge. The row has two click paths: the clickable modifier opens the
 * user's profile through UserProfileClick, and UserRow also gets a callback that passes the same
 * user to the caller's onClick.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

class UserRowItem(
    private val items: List<Any?>,
    private val horizontalPadding: Float,
    private val onClick: Function1<User, Unit>,
    private val viewModel: IInfluencerManagementViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every entry reached through an index must be a User: any other type throws
        // ClassCastException, and an index outside items throws as well.
        val listEntry = items.get(index) as User
        // Rows depend on the showModerators flag, so with that flag off this item renders nothing.
        if (LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
            UserRow(
                modifier = Modifier
                    .clickable(onClick = UserProfileClick(viewModel, listEntry))
                    .padding(start = 16.dp, end = horizontalPadding.dp),
                userId = listEntry.id,
                photoUrl = listEntry.photoUrl,
                userName = listEntry.fullname(),
                userHandle = listEntry.handle,
                isVerified = listEntry.isVerified,
                padding = PaddingValues(
                    start = 16.dp,
                    top = 10.dp,
                    end = horizontalPadding.dp,
                    bottom = 10.dp
                ),
                onClick = { onClick(listEntry) }
            )
        }

    }
}
