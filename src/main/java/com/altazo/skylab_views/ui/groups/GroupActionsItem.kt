/*
 * Wraps the selected-group actions list as an item lambda for a lazy list, composed only when the
 * view model's showActions is true, with 20dp of horizontal padding applied to the list.
 */
package com.altazo.skylab_views.ui.groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.skylab_views.ui.groups.interfaces.IGroupActions
import com.altazo.skylab_views.ui.groups.interfaces.IGroupSelectableAction

internal class GroupActionsItem(
    private val viewModel: IGroupManagementViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // When showActions is false nothing is emitted, so this item takes up no space in the
        // list.
        if (viewModel.showActions) {
            // The view model serves as both the actions handler and the selection source
            GroupSelectedActionsList(
                modifier = Modifier.padding(horizontal = 20.dp),
                groupActions = viewModel as IGroupActions,
                groupSelectableAction = viewModel as IGroupSelectableAction
            )
        }
    }
}
