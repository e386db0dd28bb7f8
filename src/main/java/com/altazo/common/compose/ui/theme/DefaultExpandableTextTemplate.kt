/*
 * Gives a composable lambda returning ExpandableTextTemplate.generate(), so it must be invoked
 * from a composable context.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.shared.expandabletext.ExpandableTextTemplate

internal val defaultExpandableTextTemplate: @Composable () -> ExpandableTextTemplate = {
    ExpandableTextTemplate.generate()
}
