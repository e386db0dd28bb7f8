/*
 * Draws people search results on a map at the filterable location; with no location set, nothing
 * is drawn.
 */
package com.altazo.views.ui.user.search

import androidx.compose.runtime.Composable
import com.altazo.views.ui.map.MapView

@Composable
fun PeopleSearchMapView(viewModel: PeopleSearchViewModel) {

    viewModel.filterableLocation?.let { location ->

        MapView(
            viewModel,
            viewModel,
            location.toLocation(),
            viewModel.mappables,
        )
    }
}
