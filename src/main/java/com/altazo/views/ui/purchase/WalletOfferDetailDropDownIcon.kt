/*
 * Draws the filled drop-down arrow for the offer detail view.
 */
package com.altazo.views.ui.purchase

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter

val WalletOfferDetailDropDownIcon: @Composable () -> Unit = {
    Image(imageVector = Icons.Default.ArrowDropDown,
        contentDescription = "",
        colorFilter = ColorFilter.tint(LocalContentColor.current))
}
