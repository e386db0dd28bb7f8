/*
 * Adapts an Offer into a MappableItem so it can be drawn as a map marker. Location, title, icon
 * URI and validity are read from the offer through getters, and the border colour and info-window
 * styling come from the current theme's map template. The info window is a composable that shows
 * the offer's title and retailer name beside a detail arrow. Clicking it launches a coroutine on
 * the main dispatcher that navigates to the offer's detail screen using its offerLocationId.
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
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductMappableItem(val context: Context, val user: Offer,
                          val navigationSettings: MasterNavigationSettings) :
    MappableItem {

    override val iconBorderColor: Color
        /**
         * The getter is composable because it reads the LocalThemeTemplate composition local, so
         * it can only be evaluated inside a composition.
         */
        @Composable get() = LocalThemeTemplate.current.mapTemplate()
            .mappableItemProduceIconBorderColor

    override val location: AppLocation?
        get() = user.location
    override val title: String
        get() = user.title
    /**
     * Parsed again from the offer's primary image URL on every access.
     */
    override val iconUri: Uri
        get() = Uri.parse(user.primaryImageUrl)
    /**
     * Built once when the item is constructed, but the lambda reads user fields each time it
     * composes, so it shows the offer's current title and retailer name.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()
    override val onInfoWindowClick: (Marker) -> Unit
        get() = {
            GlobalScope.launch(Dispatchers.Main) {
                // Runs inside a coroutine launched on Dispatchers.Main, so the click handler
                // returns before navigation happens.
                navigationSettings.toOfferDetail(OfferDetailParameters(user.offerLocationId))
            }
        }

    override val isValidItem: Boolean get() = user.isValid

    private fun markerFunc(): @Composable (Marker) -> Unit {
        return {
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
                        text = user.title,
                        color = template.mappableItemTitleTextColor,
                        style = template.mappableItemTitleTextStyle
                    )
                    Text(
                        text = user.retailerName,
                        color = template.mappableItemDescriptionTextColor,
                        style = template.mappableItemDescriptionTextStyle
                    )
                }
                // The padding on an empty Spacer gives it 20dp on each side, leaving about 40dp
                // between the text column and the arrow.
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
}
