/*
 * Draws the phone drawable as a square icon of iconSize, tinted with whatever colour is passed as
 * brightBlue. Screen readers announce its fixed label.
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

/**
 * Individual icon component for phone number
 */
@Composable
fun OfferPhoneIcon(
    iconSize: Dp,
    brightBlue: Color
) {
    // Modifier.size with one Dp sets both width and height, so the icon is always square.
    Icon(
        painter = painterResource(id = R.drawable.badge_ic_info_phone),
        contentDescription = "Phone Number",
        modifier = Modifier.size(iconSize),
        tint = brightBlue
    )
}
