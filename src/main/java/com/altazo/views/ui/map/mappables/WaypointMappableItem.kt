/*
 * Adapts a Waypoint to the MappableItem interface so that a map can show it as a marker. Location,
 * title and validity are read from the waypoint on each access. The icon is a resource URI for one
 * fixed drawable. The info window shows the waypoint's title and description beside a detail
 * arrow, styled from the theme's map template.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.Marker
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WaypointMappableItem(
    val context: Context,
    val waypoint: Waypoint,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {

    // Built once so every call returns the same composable instance.
    private val infoWindowContentLambda: @Composable (Marker) -> Unit = markerFunc()

    override val location: AppLocation get() = waypoint.location

    override val title: String get() = waypoint.waypointTitle

    /**
     * The URI is rebuilt on every read, and all waypoints get the same start-pin drawable.
     */
    override val iconUri: Uri get() = buildWaypointMarker()

    override val onInfoWindowClick: ((Marker) -> Unit)? get() {
        return {
            GlobalScope.launch(Dispatchers.Main) {
            }
            Unit
        }
    }

    override val iconBorderColor: Color @Composable get() = LocalThemeTemplate.current.mapTemplate().mappableItemRetailerIconBorderColor

    override val infoWindowContent: (@Composable (Marker) -> Unit)? get() = infoWindowContentLambda

    private fun markerFunc(): @Composable (Marker) -> Unit {
        return {
            // The template is read inside the lambda, so it comes from the composition that
            // renders the info window rather than from when this object was constructed.
            val template = LocalThemeTemplate.current.mapTemplate()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = waypoint.waypointTitle,
                        color = template.mappableItemTitleTextColor,
                        style = template.mappableItemTitleTextStyle
                    )
                    Text(
                        text = waypoint.waypointDescription,
                        color = template.mappableItemDescriptionTextColor,
                        style = template.mappableItemDescriptionTextStyle
                    )
                }
                // The padding applies 20.dp on every side, so the Spacer measures 40dp by 40dp.
                // This leaves a 40dp gap before the arrow and makes the row at least 40dp tall.
                Spacer(modifier = Modifier.padding(20.dp))
                Icon(
                    painter = template.mappableMarkerDetailArrow,
                    contentDescription = "arrow",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = template.mappableItemIconTintColor
                )
            }
        }
    }

    private fun buildWaypointMarker(): Uri {
        return Uri.parse("android.resource://" + context.packageName + "/" + R.drawable.icn_start_map_pin)
    }

    /**
     * Validity is left entirely to Waypoint.isValidWaypoint() and is recomputed on every read.
     */
    override val isValidItem: Boolean get() {
        return waypoint.isValidWaypoint()
    }
}
