/*
 * Bundles the default colors and text style for an expandable-text element into one value. The
 * composable generate factory builds it and fills in any argument the caller leaves out:
 * commonBlue for both flow colors and the current Material bodySmall style for the text.
 */
package com.altazo.common.compose.ui.theme.templates.shared.expandabletext

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.theme.commonBlue

interface ExpandableTextTemplate {

    /**
     * Defaults to Color.Unspecified, which Compose treats as "no explicit color" rather than as
     * transparent.
     */
    val expandableTextDefaultTextColor: Color
    val expandableTextDefaultOverflowColor: Color
    val expandableTextDefaultUnderflowColor: Color
    val expandableTextDefaultTextStyle: TextStyle

    companion object {
        /**
         * Composable because the style default reads MaterialTheme.typography, which is only
         * available inside a composition. Each call returns a new object whose values are fixed,
         * so a later theme change needs another call.
         */
        @Composable
        fun generate(
            expandableTextDefaultTextColor: Color = Color.Unspecified,
            expandableTextDefaultOverflowColor: Color = commonBlue,
            expandableTextDefaultUnderflowColor: Color = commonBlue,
            expandableTextDefaultTextStyle: TextStyle = MaterialTheme.typography.bodySmall,
        ): ExpandableTextTemplate =
            object : ExpandableTextTemplate {
                override val expandableTextDefaultTextColor: Color =
                    expandableTextDefaultTextColor
                override val expandableTextDefaultOverflowColor: Color =
                    expandableTextDefaultOverflowColor
                override val expandableTextDefaultUnderflowColor: Color =
                    expandableTextDefaultUnderflowColor
                override val expandableTextDefaultTextStyle: TextStyle =
                    expandableTextDefaultTextStyle
            }
    }
}
