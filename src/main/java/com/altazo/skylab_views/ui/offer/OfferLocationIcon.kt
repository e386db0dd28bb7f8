/*
 * Draws the location drawable as a square icon of iconSize, tinted with whatever colour is passed
 * as brightBlue, and labelled "Location/Address" for screen readers.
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
fun OfferLocationIcon(
    iconSize: Dp,
    brightBlue: Color
) {
    // The tint recolours the drawable, so the caller's colour decides how it looks.
    Icon(
        painter = painterResource(id = R.drawable.icn_chat_messageoptions_location), // Using location icon to represent address
        contentDescription = "Location/Address",
        modifier = Modifier.size(iconSize),
        tint = brightBlue
    )
}
