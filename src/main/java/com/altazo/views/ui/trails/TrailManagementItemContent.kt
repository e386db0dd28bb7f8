/*
 * Renders one lazy-list item that, when the template allows it, shows a full-width waypoints
 * button whose click calls toWaypointsList on the model. Colours come from the template, and the
 * button body is delegated to TrailWaypointsButtonContent.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate

/**
 * A composable function object over LazyItemScope, so an instance can be supplied as lazy list
 * item content.
 */
class TrailManagementItemContent(
    private val template: TrailManagementTemplate,
    private val model: ITrailManagementViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When this flag is false the column has no children.
            if (template.showWaypointsButton) {
                Button(
                    onClick = {
                        model.toWaypointsList()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = template.waypointsContainerColor,
                        contentColor = template.waypointsContentColor
                    ),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
                ) {
                    // A new instance is built on each composition and called with the Button
                    // content's RowScope, so the waypoints content lays out as a row inside the
                    // button.
                    TrailWaypointsButtonContent(
                        viewTheme = template,
                        viewModel = model
                    )(this)
                }
            }
        }
    }
}
