/*
 * Renders the user at a given index of a list as a tappable row, with a fixed start padding and an
 * end padding the caller chooses. Rows appear only when the theme's group template enables
 * members. Tapping a row passes that user to the caller's handler.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate

internal class UserItem(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: (User) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items or this throws. The lookup runs before the theme check,
        // so a bad index fails even when the row would be hidden.
        val user = items[index]

            if(localThemeTemplate.current.groupManagementTemplate().showMembers) {
                UserRow(
                    modifier = Modifier,
                    id = user.id,
                    imageUrl = user.photoUrl,
                    name = user.fullname(),
                    handle = user.handle,
                    isVerified = user.isVerified,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 10.dp,
                        end = horizontalPadding,
                        bottom = 10.dp
                    ),
                    onClick = { onClick(user) },
                )
            }
    }
}
