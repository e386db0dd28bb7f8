/*
 * Renders one user row of a lazy list, taking the user at the given index from the list captured
 * at construction. The row is drawn only when the current theme template's group management
 * settings enable showMembers, and a tap passes that user to onClick.
 */
package com.altazo.views.ui.groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal class GroupManagementUserItem(private val items: List<User>, private val horizontalPadding: Float, private val onClick: (User) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val user = items[index]

        if(LocalThemeTemplate.current.groupManagementTemplate().showMembers) {

            // Padding is start 16, top 10, end horizontalPadding, bottom 10 dp, so 24f gives a
            // 24.dp end inset.
            UserRow(
                modifier = Modifier,
                userId = user.id,
                photoUrl = user.photoUrl,
                userName = user.fullname(),
                userHandle = user.handle,
                isVerified = user.isVerified,
                padding = PaddingValues(16.dp, 10.dp, horizontalPadding.dp, 10.dp),
                onClick = { onClick(user) }
            )
        }
    }
}
