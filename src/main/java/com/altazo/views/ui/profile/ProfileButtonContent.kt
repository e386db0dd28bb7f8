package com.altazo.views.ui.profile

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle

/**
 * The label inside a profile button (message button), in the button's content color.
 */
@Composable
fun CustomTextComponent(text: String, textStyle: TextStyle) {
    Text(text = text, style = textStyle, maxLines = 1)
}

/**
 * The icon inside a profile button (overflow button), tinted with the button's content color.
 */
@Composable
fun CustomIconComponent(@DrawableRes iconResource: Int) {
    Icon(painter = painterResource(id = iconResource), contentDescription = null)
}
