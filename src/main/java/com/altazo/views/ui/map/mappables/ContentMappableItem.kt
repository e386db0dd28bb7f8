/*
 * Adapts a ContentEntity to the MappableItem interface so a map can show it as a marker. Location,
 * title, validity and icon all come straight from the entity, and the icon border color comes from
 * the current theme. The info window shows the title and description beside a detail arrow.
 * Tapping the info window opens the content's detail screen through the supplied navigation
 * settings.
 */
package com.altazo.views.ui.map.mappables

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
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentDetailParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class ContentMappableItem(
    val content: ContentEntity,
    val navigationSettings: MasterNavigationSettings
) : MappableItem {

    /**
     * Built once at construction by markerFunc, but the lambda reads content.title and description
     * each time it is composed, so it shows the entity's values at render time.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = markerFunc()

    override val location: AppLocation?
        get() = content.location

    override val isValidItem: Boolean get() {
        return content.isValid
    }

    override val title: String
        get() = content.title

    override val iconUri: Uri
        get() {
            // Parsed again on every read, so each access returns a new Uri built from the current
            // coverImage string.
            return Uri.parse(content.coverImage)
        }

    override val iconBorderColor: Color
        /**
         * The getter is composable because it reads a CompositionLocal, so it can only be read
         * during composition.
         */
        @Composable get() {
            return LocalThemeTemplate.current.genericsTemplate().primaryButton
        }

    // Opens the content detail screen for this item on the main thread.
    override val onInfoWindowClick: (Marker) -> Unit
        get() {
            return {
                // The coroutine is launched in GlobalScope, so it is bound to no lifecycle and
                // runs after the click lambda returns. The Marker argument is ignored.
                GlobalScope.launch(Dispatchers.Main) {
                    navigationSettings.toContentDetail(
                        ContentDetailParameters(
                            content.externalId,
                            content.contentType
                        )
                    )
                }
            }
        }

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
                        content.title,
                        color = template.mappableItemTitleTextColor,
                        style = template.mappableItemTitleTextStyle
                    )
                    Text(
                        content.description,
                        color = template.mappableItemDescriptionTextColor,
                        style = template.mappableItemDescriptionTextStyle
                    )
                }
                // Padding on a Spacer adds 20dp on each side, leaving a gap of about 40dp between
                // the text column and the arrow.
                Spacer(Modifier.padding(20.dp))
                Icon(
                    template.mappableMarkerDetailArrow,
                    "arrow",
                    Modifier.align(Alignment.CenterVertically),
                    tint = template.mappableItemIconTintColor
                )
            }
        }
    }
}
