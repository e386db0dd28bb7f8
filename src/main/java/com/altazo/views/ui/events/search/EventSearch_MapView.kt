/*
 * Draws the event search map, with the view model serving as both pager and map source.
 */
package com.altazo.views.ui.events.search

import androidx.compose.runtime.Composable

import com.altazo.views.ui.map.MapView

@Composable
fun EventSearchMapView(viewModel: EventSearchViewModel) {
    // While filterableLocation is null, nothing is rendered.
    viewModel.filterableLocation?.let {
        MapView(
            iLazyRmItemPager = viewModel,
            iMapViewViewModel = viewModel,
            it.toLocation(),
            viewModel.mappables
        )
    }
}
