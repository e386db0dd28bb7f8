/*
 * Builds composable content that shows GenericPillButtonWithText in two configurations. The first
 * lambda stacks both buttons vertically in a Column, using fixed sizes and Material theme colors.
 * The second wraps that lambda in a Surface colored from LocalThemeTemplate.
 */
package com.altazo.app_common.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal val genericPillButtonWithTextLambda1: @Composable() () -> Unit = @Composable {
    Column() {
        // Uppercasing gives "+ FOLLOW"; this button has no icon and sets both gradient colors.
        GenericPillButtonWithText(
            modifier = Modifier.size(width = 80.dp, height = 30.dp),
            text = "+ follow".uppercase(),
            fontSize = 9.sp,
            borderColor = MaterialTheme.colorScheme.outline,
            buttonColor = MaterialTheme.colorScheme.secondary,
            gradientStart = Color.Red,
            gradientEnd = Color.Blue)
        // Adds an 18dp chat icon from resources and sets only gradientStart, leaving gradientEnd
        // unset.
        GenericPillButtonWithText(
            modifier = Modifier.size(width = 80.dp, height = 30.dp),
            text = "follow".uppercase(),
            fontSize = 9.sp,
            icon = painterResource(R.drawable.icn_chat_message),
            iconSize = 18.dp,
            borderColor = MaterialTheme.colorScheme.outline,
            buttonColor = MaterialTheme.colorScheme.secondary,
            gradientStart = Color.Red)
    }
}

/**
 * Reuses lambda1 as content. It is declared earlier in the file, so it is initialized before this
 * value is read.
 */
internal val genericPillButtonWithTextLambda2: @Composable() () -> Unit = @Composable {
    Surface(
        color = LocalThemeTemplate.current.genericsTemplate().defaultBackground,
        contentColor = LocalThemeTemplate.current.genericsTemplate().text,
        content = genericPillButtonWithTextLambda1)
}
