/*
 * Sends each vertical scroll delta to the view model before children scroll. The view model tracks
 * the delta and resizes its collapsables for the given density.
 */
package com.altazo.skylab_views.ui.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density

class ProfileNestedScrollConnection(
    private val viewModel: BaseProfileViewModel,
    private val currentLocalDensity: Density
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val scrollOffset = available.y
        viewModel.onScrollDeltaChanged(scrollOffset)
        viewModel.updateCollapsablesOnScroll(scrollOffset, currentLocalDensity)
        // Consuming nothing leaves the whole delta for the child to scroll.
        return Offset.Zero
    }
}
