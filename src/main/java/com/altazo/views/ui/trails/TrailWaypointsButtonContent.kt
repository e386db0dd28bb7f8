/*
 * Lays out the inside of the waypoints button: a title and a selected waypoint count stacked on
 * the left, with an arrow icon on the right. The count is read from viewModel.waypointsIds on each
 * composition, so the label follows the view model's list. Text styles and the icon come from the
 * trail management theme. The button passes in its RowScope, and the content lays out its own Row.
 */
package com.altazo.views.ui.trails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.views.trails.TrailManagementTemplate
import com.altazo.views.R

/**
 * Holds only the theme and view model. The button itself and its click handling are supplied by
 * whoever calls invoke.
 */
internal class TrailWaypointsButtonContent(
    private val viewTheme: TrailManagementTemplate,
    private val viewModel: ITrailManagementViewModel,
) {
    @Composable
    operator fun invoke(
        buttonScope: RowScope,
    ) {
        // The row fills the button's width with 5dp of vertical padding and centres its children
        // vertically.
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 5.dp,
                    horizontal = 0.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the text column all the width left after the icon is measured,
            // which keeps the arrow at the far end. The 25dp end padding keeps long text clear of
            // it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = 25.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The localized title is uppercased with Kotlin's locale-invariant uppercase()
                // each time it is composed.
                Text(
                    text = stringResource(R.string.edit_hub_waypoints)
                        .uppercase(),
                    modifier = Modifier,
                    style = viewTheme.waypointsTitleTextStyle
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The number of selected ids is formatted into the waypoints_selected string. For
                // example, three ids in waypointsIds fill that string's placeholder with 3.
                Text(
                    text = stringResource(
                        R.string.waypoints_selected,
                        viewModel.waypointsIds.size
                    ),
                    modifier = Modifier,
                    style = viewTheme.waypointsTitleTextStyle
                )
            }
            // The arrow is centred vertically within the row and has a fixed English content
            // description.
            Icon(
                viewTheme.waypointsArrowIcon,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
