package com.altazo.skylab_views.ui.offer

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The map icon of the offer's address row, [size] square, tinted [tint].
 */
@Composable
internal fun mapIcon(size: Dp, tint: Color) {
    Icon(imageVector = Icons.Filled.Map, contentDescription = null, modifier = Modifier.size(size), tint = tint)
}

/**
 * The phone icon of the offer's phone number row, [size] square, tinted [tint].
 */
@Composable
internal fun phoneIcon(size: Dp, tint: Color) {
    Icon(imageVector = Icons.Filled.Phone, contentDescription = null, modifier = Modifier.size(size), tint = tint)
}

/**
 * The globe icon of the offer's website row, [size] square, tinted [tint].
 */
@Composable
internal fun websiteIcon(size: Dp, tint: Color) {
    Icon(imageVector = Icons.Filled.Language, contentDescription = null, modifier = Modifier.size(size), tint = tint)
}
