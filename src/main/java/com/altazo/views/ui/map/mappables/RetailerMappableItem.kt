/*
 * Adapts a RetailerLocation to the MappableItem contract used for map markers. Title, location and
 * validity are read from the retailer on each access, the marker icon comes from its primary image
 * URL, and the info window is a themed Compose row. Clicking the info window opens the retailer
 * detail screen. Theme values come from LocalThemeTemplate, so the composable members must run
 * inside a composition that provides it.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.content.res.Resources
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
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.RetailerDetailParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RetailerMappableItem(
    val context: Context,
    val user: RetailerLocation,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {

    override val title: String
        get() = user.title

    override val location: AppLocation?
        get() = user.location

    override val isValidItem: Boolean get() = user.isValid

    /**
     * Built once at construction, but the lambda reads user fields each time it composes.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()

    override fun getUriToResource(resources: Resources, resourceId: Int): Uri {
        // Only delegates to the interface's default implementation.
        return super.getUriToResource(resources, resourceId)
    }

    override val iconUri: Uri get() {
        // Parsed again on every read; Uri.parse does not validate, so a malformed URL still
        // returns a Uri here.
        val uri = Uri.parse(user.primaryImageUrl)
        return uri
    }

    override val iconBorderColor: Color @Composable get() {
        return LocalThemeTemplate.current.mapTemplate().mappableItemRetailerIconBorderColor
    }

    /**
     * Navigation is posted to the main dispatcher, so it runs after the click callback returns.
     */
    override val onInfoWindowClick: (Marker) -> Unit get() = {
        GlobalScope.launch(Dispatchers.Main) {
            val parameters = RetailerDetailParameters(user.retailerLocationId)
            navigationSettings.toRetailerDetail(parameters)
        }
    }

    /**
     * Title and address stack on the left, followed by a gap and a detail arrow.
     */
    private fun markerFunc():  @Composable (Marker) -> Unit = {
        val t = LocalThemeTemplate.current.mapTemplate()
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = user.title,
                    color = t.mappableItemTitleTextColor,
                    style = t.mappableItemTitleTextStyle,
                )
                Text(
                    text = user.fullAddress,
                    color = t.mappableItemDescriptionTextColor,
                    style = t.mappableItemDescriptionTextStyle,
                )
            }
            // padding(20.dp) on an empty Spacer pads every side, giving a 40dp horizontal gap.
            Spacer(modifier = Modifier.padding(20.dp))
            Icon(
                painter = t.mappableMarkerDetailArrow,
                contentDescription = "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = t.mappableItemIconTintColor
            )
        }
    }
}
