/*
 * Returns a LazyColumn item lambda that renders the large header title between two 20 dp spacers.
 * It emits nothing when the view model hides the title. openDialog is handed unchanged to the
 * title composable.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.views.ui.content_detail.ShowContentDetailHeaderLargeTitle
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeader

/**
 * LazyColumn item: large title row ([ShowContentDetailHeaderLargeTitle]) when [IContentDetailsViewModel.showContentDetailHeaderLargeTitle] is true.
 */
internal fun ContentDetailHeaderItem(
    viewModel: IContentDetailsViewModel,
    openDialog: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = lazyItemScope@ {
    // The spacers sit inside this check, so a hidden title leaves no empty gap.
    if (viewModel.showContentDetailHeaderLargeTitle) {
        Spacer(modifier = Modifier.height(20.dp))
        // The view model must also implement IContentDetailHeader, or this cast throws during
        // composition.
        ShowContentDetailHeaderLargeTitle(viewModel as IContentDetailHeader, openDialog)
        Spacer(modifier = Modifier.height(20.dp))
    }
}
