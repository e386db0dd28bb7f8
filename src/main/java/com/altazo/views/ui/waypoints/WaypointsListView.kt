package com.altazo.views.ui.waypoints

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Draws the list preview inside AppCommonTheme3 as a BoxScope background, so themed values
 * resolve.
 */
internal val waypointsListViewBackground: @Composable BoxScope.() -> Unit =
    {
        AppCommonTheme3 {
            waypointsListViewPreview()
        }
    }

internal val waypointsListViewPreview =
    @Composable {
        // Uses the shared placeholder view model rather than building one.
        WaypointsListView(Modifier.fillMaxSize(), placeHolderWaypointsListViewModel)
    }
