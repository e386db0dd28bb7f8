/*
 * Yields the waypoints list template by calling WaypointsListTemplate.generate() whenever this
 * composable lambda is invoked from composable code.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.views.waypoint.WaypointsListTemplate

internal val defaultWaypointsListTemplate: @Composable () -> WaypointsListTemplate = {
    WaypointsListTemplate.generate()
}
