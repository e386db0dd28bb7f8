/*
 * Describes the colors a checkbox is drawn with, split into checked, unchecked, disabled and
 * indeterminate states plus a separate circle style. generate builds one fixed set of these
 * colors. Each default of generate is read from the generic template of the theme provided through
 * LocalThemeTemplateInternal, so generate can only be called during composition.
 */
package com.altazo.common.compose.ui.theme.templates.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface CheckboxTemplate {
    val circleCheckboxCheckedColor: Color
    val circleCheckboxUncheckedColor: Color
    val circleCheckboxDisabledColor: Color
    val checkedColor: Color
    val uncheckedColor: Color
    val checkmarkColor: Color
    val disabledCheckedColor: Color
    val disabledUncheckedColor: Color
    /**
     * Unless given, this color takes whatever disabledCheckedColor resolves to: passing only
     * disabledCheckedColor = Red makes both Red, otherwise both are the theme's inactiveButton at
     * 0.38 alpha.
     */
    val disabledIndeterminateColor: Color

    companion object {
        /**
         * Must be composable because the default arguments read
         * LocalThemeTemplateInternal.current, and even a caller that passes every color still has
         * to call it inside composition.
         */
        @Composable
        fun generate(
            circleCheckboxCheckedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            circleCheckboxUncheckedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            circleCheckboxDisabledColor: Color = Color.Transparent,
            checkedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            uncheckedColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            checkmarkColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            disabledCheckedColor: Color = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .inactiveButton
                .copy(alpha = 0.38f),
            disabledUncheckedColor: Color = LocalThemeTemplateInternal
                .current
                .genericsTemplate()
                .inactiveButton
                .copy(alpha = 0.38f),
            disabledIndeterminateColor: Color = disabledCheckedColor
        ): CheckboxTemplate {
            // The anonymous object stores each argument once, so a later theme change is seen only
            // if generate runs again and a new object replaces this one.
            return object : CheckboxTemplate {
                override val circleCheckboxCheckedColor = circleCheckboxCheckedColor
                override val circleCheckboxUncheckedColor = circleCheckboxUncheckedColor
                override val circleCheckboxDisabledColor = circleCheckboxDisabledColor
                override val checkedColor = checkedColor
                override val uncheckedColor = uncheckedColor
                override val checkmarkColor = checkmarkColor
                override val disabledCheckedColor = disabledCheckedColor
                override val disabledUncheckedColor = disabledUncheckedColor
                override val disabledIndeterminateColor = disabledIndeterminateColor
            }
        }
    }

}
