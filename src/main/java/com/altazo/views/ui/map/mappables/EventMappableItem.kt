/*
 * Adapts an Offer to the MappableItem interface so the map can show it as an events pin with a
 * composable info window. Most properties are getters that read the wrapped Offer on every access,
 * so location, title and validity follow its current values. The info window content is built once
 * at construction as a composable lambda that reads the map theme template whenever it is
 * composed. Tapping the info window opens the offer detail screen, keyed by the offer's location
 * id.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import android.net.Uri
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
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.OfferDetailParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * This class represents an mappable object(offer)
 */
class EventMappableItem(
    val context: Context,
    val user: Offer,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {

    /**
     *  The UI representation of an Info window, built once per item.
     */
    override val infoWindowContent: @Composable() (Marker) -> Unit = markerFunc()

    override val location: AppLocation? get() {
        return user.location
    }

    override val title: String
        get() = user.title

    /**
     * Resolved again on each read from the bundled events pin drawable, so every offer gets the
     * same icon.
     */
    override val iconUri: Uri get() {
        return getUriToResource(context.resources, R.drawable.icn_events_map_pin)
    }

    /**
     * This getter is composable, so it can only be read during composition, where the current
     * theme template can be looked up.
     */
    override val iconBorderColor: Color @Composable get() {
        return LocalThemeTemplate.current.mapTemplate().mappableItemEventIconBorderColor
    }

    override val onInfoWindowClick: (Marker) -> Unit get() {
        return {
            // Runs on the main dispatcher. The launched job is not kept, so it is not tied to any
            // lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                navigationSettings.toOfferDetail(OfferDetailParameters(offerId = user.offerLocationId))
            }
        }
    }

    override val isValidItem: Boolean get() {
        return user.isValid
    }

    /**
     * The returned lambda captures this item, so each composition shows the offer's title and
     * location description as they are at that moment. The marker argument is ignored.
     */
    private fun markerFunc(): @Composable() (Marker) -> Unit {
        return {
            val template = LocalThemeTemplate.current.mapTemplate()
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = user.title,
                        color = template.mappableItemTitleTextColor,
                        style = template.mappableItemTitleTextStyle
                    )
                    Text(
                        text = user.locationDescription,
                        color = template.mappableItemDescriptionTextColor,
                        style = template.mappableItemDescriptionTextStyle
                    )
                }
                // The padding applies 20dp on every side of an empty Spacer. That gives a 40dp gap
                // between the text and the arrow, and also a 40dp minimum row height.
                Spacer(modifier = Modifier.padding(20.dp))
                Icon(
                    painter = template.mappableMarkerDetailArrow,
                    contentDescription = "arrow",
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    tint = template.mappableItemIconTintColor
                )
            }
        }
    }
}
