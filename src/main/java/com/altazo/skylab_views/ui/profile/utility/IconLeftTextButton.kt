/*
 * Declares a composable button with two texts, colours, sizes, padding, a click handler and a
 * drawable icon, but its body is empty, so it draws nothing and never calls onClick.
 */
package com.altazo.skylab_views.ui.profile.utility

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Parameters mirror IconTextOverTextButton's, apart from the icon tint.
 */
@Composable
fun IconLeftTextButton(
    modifier: Modifier = Modifier,
    textTopValue: String,
    textBottomValue: String,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    textTopColor: Color = Color.Unspecified,
    textBottomColor: Color = Color.Unspecified,
    textTopSize: TextUnit = 20.sp,
    textBottomSize: TextUnit = 14.sp,
    @DrawableRes icon: Int

    ) {
}
