/*
 * Groups the colors and the label for a filter view: its surface, its tab row and its done button.
 * The composable generate factory builds an instance. It takes any omitted color from the generics
 * template of LocalThemeTemplateInternal and the button label from a string resource. It must
 * therefore run inside a composition where that local is provided.
 */
package com.altazo.common.compose.ui.theme.templates.shared.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface FilterTemplate {
    /**
     * Defaults to Color.Transparent, so whatever lies behind the view shows through.
     */
    val filterViewSurfaceColor: Color
    /**
     * By default this, the tab text and the done-button content share one generics text color.
     */
    val filterViewSurfaceContentColor: Color

    val filterViewTabRowBGColor: Color
    val filterViewTabTextColor: Color
    val filterViewTabIndicatorColor: Color

    val filterDoneButtonContainerColor: Color
    val filterDoneButtonContentColor: Color
    val filterDoneButtonText: String

    companion object {
        /**
         * Each default is evaluated only when its argument is omitted, so passing every color
         * skips reading LocalThemeTemplateInternal. The done label is uppercased with
         * locale-invariant rules, so a resource value of "Done" would become "DONE".
         */
        @Composable
        fun generate(
            filterViewSurfaceColor: Color = Color.Transparent,
            filterViewSurfaceContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,

            filterViewTabRowBGColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericTabRowBgColor,
            filterViewTabTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            filterViewTabIndicatorColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().underscore,

            filterDoneButtonContainerColor: Color = Color.Transparent,
            filterDoneButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            filterDoneButtonText: String = stringResource(R.string.menu_action_done).uppercase(),
        ): FilterTemplate = object : FilterTemplate {
            // Values are captured once, with types inferred from the parameters, so the instance
            // does not follow later theme changes.
            override val filterViewSurfaceColor = filterViewSurfaceColor
            override val filterViewSurfaceContentColor = filterViewSurfaceContentColor

            override val filterViewTabRowBGColor = filterViewTabRowBGColor
            override val filterViewTabTextColor = filterViewTabTextColor
            override val filterViewTabIndicatorColor = filterViewTabIndicatorColor

            // Like the surface, the button container defaults to transparent, which leaves only
            // its content color visible.
            override val filterDoneButtonContainerColor = filterDoneButtonContainerColor
            override val filterDoneButtonContentColor = filterDoneButtonContentColor
            override val filterDoneButtonText = filterDoneButtonText
        }
    }
}
