/*
 * Adapts GroupParents into a lazy-list item lambda, passing the view model and Context through
 * unchanged and not using the item scope.
 */
package com.altazo.skylab_views.ui.groups

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GroupParentsItem(
    private val viewModel: IGroupManagementViewModel,
    private val context: Context
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        GroupParents(viewModel, context)
    }
}
