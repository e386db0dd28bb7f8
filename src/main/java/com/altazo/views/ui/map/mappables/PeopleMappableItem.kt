/*
 * Adapts one user into a map item: location, title and icon are read from the user each time they
 * are accessed, not cached. The info window shows the user's handle over their full name, with an
 * arrow, all styled from the current theme's map template. A click on the window navigates to that
 * user's profile, and validity is left entirely to the user's own check.
 */
package com.altazo.views.ui.map.mappables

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
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.datamodel.location.AppLocation
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PeopleMappableItem(
    val user: UserEntity,
    val navigationSettings: MasterNavigationSettings,
) : MappableItem {
    /**
     * May be null, since the type allows a user with no location.
     */
    override val location: AppLocation?
        get() = user.getLocation()
    override val title: String
        get() = user.fullname()
    /**
     * Parsed again from the photo URL string on every read.
     */
    override val iconUri: Uri
        get() = Uri.parse(user.photoUrl)

    /**
     * Reads a composition local, so it can only be read inside a composable.
     */
    override val iconBorderColor: Color @Composable get() {
        return LocalThemeTemplate.current.mapTemplate().mappableItemDefaultIconBorderColor
    }

    /**
     * The marker argument is ignored, so every marker for this user draws the same content.
     */
    override val infoWindowContent: @Composable (Marker) -> Unit = { _ ->
        val template = LocalThemeTemplate.current.mapTemplate()
        Row(verticalAlignment = Alignment.CenterVertically) {

            Column {
                Text(
                    text = user.handle,
                    color = template.mappableItemTitleTextColor,
                    style = template.mappableItemTitleTextStyle
                )
                Text(
                    text = user.fullname(),
                    color = template.mappableItemDescriptionTextColor,
                    style = template.mappableItemDescriptionTextStyle
                )
            }
            // Padding on an empty spacer gives a fixed 20dp gap on each side between the text and
            // the arrow.
            Spacer(Modifier.padding(20.dp))
            Icon(
                painter = template.mappableMarkerDetailArrow,
                "arrow",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = template.mappableItemIconTintColor
            )
        }
    }

    // Opens the user's profile on the main thread
    override val onInfoWindowClick: ((Marker) -> Unit)?
        get() = {
            GlobalScope.launch(context = Dispatchers.Main) {
                // The getter builds a new lambda on each read; the profile is looked up by user
                // id.
                navigationSettings.toProfile(user.userId)
            }
        }

    override val isValidItem: Boolean get() {
        return user.isValidUser()
    }
}
