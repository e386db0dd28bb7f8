/*
 * Forwards each pre-scroll vertical delta to the view model, first as a raw delta and then to
 * update collapsible elements using the density.
 */
package com.altazo.views.ui.profile

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density

class ProfileNestedScrollConnection(private val viewModel: BaseProfileViewModel, private val currentLocalDensity: Density): NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        viewModel.onScrollDeltaChanged(available.y)
        viewModel.updateCollapsablesOnScroll(available.y, currentLocalDensity)
        // Returning Offset.Zero consumes nothing, so the child still gets the full delta.
        return Offset.Zero
    }
}
