/*
 * Renders the user at an index as a row when the theme's group template enables moderators. It
 * wires two tap paths. The outer modifier makes the row clickable through a MemberClickHandler
 * built from the view model and that user, while the row's own onClick forwards the user to the
 * caller. The end padding is applied twice, once on the outer modifier and again inside the
 * content padding.
 */
package com.altazo.skylab_views.ui.groups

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

internal class UserItemWithModerators(
    private val items: List<User>,
    private val horizontalPadding: Dp,
    private val onClick: (User) -> Unit,
    private val viewModel: IGroupManagementViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Looked up before the theme check, so an out-of-range index throws even when the row is
        // hidden.
        val user = items[index]
            if(LocalThemeTemplate.current.groupManagementTemplate().showModerators) {
                // Clickable comes before padding in the chain, so the clickable area includes the
                // outer padding.
                UserRow(
                    modifier = Modifier
                        .clickable(
                            true,
                            onClick = MemberClickHandler(
                                viewModel,
                                user,
                            )
                        )
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = horizontalPadding,
                            bottom = 0.dp
                        ),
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
