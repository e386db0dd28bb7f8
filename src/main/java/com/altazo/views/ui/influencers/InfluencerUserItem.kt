/*
 * Draws one user row in a lazy list: the user is looked up by index, and a UserRow is drawn only
 * when the theme template's member setting allows it, with a click reporting that user.
 */
package com.altazo.views.ui.influencers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

/**
 * Called once per list index, sharing one user list, trailing padding and click callback across
 * all rows.
 */
class InfluencerUserItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: (User) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items; the lookup runs even when nothing is drawn.
        val user = items[index]

        // When showMembers is false the item emits nothing.
        if (LocalThemeTemplate.current.groupManagementTemplate().showMembers) {
            // The start inset stays fixed at 16dp, while the end inset follows horizontalPadding.
            UserRow(
                modifier = Modifier,
                userId = user.id,
                photoUrl = user.photoUrl,
                userName = user.fullname(),
                userHandle = user.handle,
                isVerified = user.isVerified,
                padding = PaddingValues(start = 16.dp, top = 10.dp, end = horizontalPadding, bottom = 10.dp),
                onClick = { onClick(user) },
            )
        }
    }
}
