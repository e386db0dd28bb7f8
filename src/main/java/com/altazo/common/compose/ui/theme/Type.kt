/*
 * Supplies the default Material 3 typography for the theme and a text style for button content.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

val typography3 = Typography()

@Composable
fun getGenericButtonContentTextStyle() = MaterialTheme.typography.labelLarge
