/*
 * Draws the web drawable as a square icon of iconSize, tinted with the colour given as brightBlue,
 * and labelled "Website" for screen readers.
 */
package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.altazo.skylab_views.R

@Composable
fun OfferWebIcon(
    iconSize: Dp,
    brightBlue: Color
) {
    // The tint recolours the drawable, so it shows the caller's colour.
    Icon(
        painter = painterResource(id = R.drawable.badge_ic_web), // Using web icon for web address
        contentDescription = "Website",
        modifier = Modifier.size(iconSize),
        tint = brightBlue
    )
}
