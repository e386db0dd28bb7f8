/*
 * Supplies the icon-text button template from Material3 button defaults and the current theme's
 * small shape.
 */
package com.altazo.app

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.common.IconTextButtonTemplate

@Composable
fun createThemeIconTextButtonTemplate(): IconTextButtonTemplate {
    // Start and end padding drop to 5.dp, while top and bottom keep the default button content
    // padding; icon padding is 8.dp horizontal, 1.dp vertical.
    return IconTextButtonTemplate.generate(
        PaddingValues(5.dp, ButtonDefaults.ContentPadding.calculateTopPadding(), 5.dp, ButtonDefaults.ContentPadding.calculateBottomPadding()),
        shape = MaterialTheme.shapes.small,
        iconPadding = PaddingValues(8.dp, 1.dp)
    )
}
