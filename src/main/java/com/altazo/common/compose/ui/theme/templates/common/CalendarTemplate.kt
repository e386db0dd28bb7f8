/*
 * Defines the color set that styles calendar days, week headers and month headers, and a
 * composable factory that builds one. Each color comes from the caller's argument or, by default,
 * from the generic template in LocalThemeTemplateInternal where generate is called. The returned
 * object holds fixed values, so a theme change reaches it only through a new call to generate.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Template for styling calendar components
 */
interface CalendarTemplate {
    companion object {
        /**
         * Must be composable because every non-transparent default reads
         * LocalThemeTemplateInternal.current, which is only allowed during composition. The
         * out-of-month default copies the text color with alpha set to 0.4, not scaled by 0.4, so
         * any text color becomes 40% opaque.
         */
        @Composable
        fun generate(
            customDayContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            customDaySelectionContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            customDaySelectionContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            customDayCurrentDayBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            customDayCurrentDayContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            customDayCurrentDayContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            customDayHighlightStartColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            customDayHighlightMidColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            customDayHighlightEndColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            customDayHighlightBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            customDayOutOfMonthContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text.copy(
                alpha = 0.4f
            ),
            customWeekHeaderContainerColor: Color = Color.Transparent,
            customWeekHeaderContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            customMonthHeaderContainerColor: Color = Color.Transparent,
            customMonthHeaderContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            customMonthContainerColor: Color = Color.Transparent,
            customMonthContainerContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
        ): CalendarTemplate {
            // Each parameter is copied once into an anonymous object with no remember, so each
            // call yields a new instance with its values frozen.
            return object : CalendarTemplate {
                override val customDayContentColor: Color = customDayContentColor
                override val customDaySelectionContainerColor: Color = customDaySelectionContainerColor
                override val customDaySelectionContentColor: Color = customDaySelectionContentColor
                override val customDayCurrentDayBorderColor: Color = customDayCurrentDayBorderColor
                override val customDayCurrentDayContainerColor: Color = customDayCurrentDayContainerColor
                override val customDayCurrentDayContentColor: Color = customDayCurrentDayContentColor
                override val customDayHighlightStartColor: Color = customDayHighlightStartColor
                override val customDayHighlightMidColor: Color = customDayHighlightMidColor
                override val customDayHighlightEndColor: Color = customDayHighlightEndColor
                override val customDayHighlightBorderColor: Color = customDayHighlightBorderColor
                override val customDayOutOfMonthContentColor: Color = customDayOutOfMonthContentColor
                override val customWeekHeaderContainerColor: Color = customWeekHeaderContainerColor
                override val customWeekHeaderContentColor: Color = customWeekHeaderContentColor
                override val customMonthHeaderContainerColor: Color = customMonthHeaderContainerColor
                override val customMonthHeaderContentColor: Color = customMonthHeaderContentColor
                override val customMonthContainerColor: Color = customMonthContainerColor
                override val customMonthContainerContentColor: Color = customMonthContainerContentColor
            }
        }
    }

    // Main calendar day colors
    val customDayContentColor: Color
    /**
     * Defaults to the primaryButton color, while the selected day's content defaults to the plain
     * text color.
     */
    val customDaySelectionContainerColor: Color
    val customDaySelectionContentColor: Color
    /**
     * Border and container of the current day share the secondaryButton default, so by default the
     * border matches the fill.
     */
    val customDayCurrentDayBorderColor: Color
    val customDayCurrentDayContainerColor: Color
    val customDayCurrentDayContentColor: Color
    /**
     * Start, mid, end and border highlight colors all default to tintedBackground, so a
     * highlighted range looks uniform until they are set apart.
     */
    val customDayHighlightStartColor: Color
    val customDayHighlightMidColor: Color
    val customDayHighlightEndColor: Color
    val customDayHighlightBorderColor: Color
    /**
     * Defaults to the text color at 40% alpha, dimming days outside the shown month.
     */
    val customDayOutOfMonthContentColor: Color

    // Week header colors
    val customWeekHeaderContainerColor: Color
    /**
     * The container default is Color.Transparent, so whatever is drawn behind the week header
     * shows through.
     */
    val customWeekHeaderContentColor: Color

    // Month header colors
    val customMonthHeaderContainerColor: Color
    /**
     * The content color defaults to the generic text color, while the container behind it defaults
     * to transparent.
     */
    val customMonthHeaderContentColor: Color
    /**
     * Also transparent by default, so the month area takes its background from what lies beneath
     * it.
     */
    val customMonthContainerColor: Color
    val customMonthContainerContentColor: Color
}
