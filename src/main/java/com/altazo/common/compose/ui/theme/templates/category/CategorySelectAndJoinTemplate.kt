/*
 * Groups the colours, shapes and text styles for select and join buttons, each with checked and
 * unchecked sets, plus a done button and labels for a root title and items. The generate factory
 * copies each of its parameters into an anonymous implementation. Parameters left out fall back to
 * MaterialTheme typography, Onboarding.buttonShape and the generic template read from
 * LocalThemeTemplateInternal. Because those defaults read composition-scoped values, generate can
 * only be called from a composable, and the returned object keeps the values from that one call.
 */
package com.altazo.common.compose.ui.theme.templates.category

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal
import com.altazo.common.compose.ui.view.onboarding.Onboarding

interface CategorySelectAndJoinTemplate {
    /**
     * The join and select buttons each carry border, content and container colours for both the
     * checked and unchecked state, plus a shape of their own.
     */
    val joinUncheckedBorderColor: Color
    val joinUncheckedContentColor: Color
    val joinUncheckedContainerColor: Color
    val joinCheckedBorderColor: Color
    val joinCheckedContentColor: Color
    val joinCheckedContainerColor: Color
    val joinButtonShape: Shape
    val selectedUncheckedBorderColor: Color
    val selectedUncheckedContentColor: Color
    val selectedUncheckedContainerColor: Color
    val selectedCheckedBorderColor: Color
    val selectedCheckedContentColor: Color
    val selectedCheckedContainerColor: Color
    val selectedButtonShape: Shape
    /**
     * The done button has a single set of values with no checked or unchecked variant.
     */
    val doneButtonTextStyle: TextStyle
    val doneButtonShape: Shape
    val doneButtonTextColor: Color
    val doneButtonContainerColor: Color
    val itemNameTextStyle: TextStyle
    val itemParentNameTextStyle: TextStyle

    /**
     * By default the root title is titleMedium made bold through copy, while the subtitle uses
     * titleSmall unchanged.
     */
    val rootTitleTextStyle: TextStyle
    val rootSubtitleTextStyle: TextStyle


    companion object {
        /**
         * Defaults are evaluated at call time, so genericsTemplate is looked up once for each
         * defaulted parameter that uses it. By default a checked select button is filled and
         * bordered with primaryButton and uses text for its content. An unchecked select button is
         * transparent, with secondaryButton for its border and content. Join buttons follow the
         * same pattern but use secondaryButton for the checked fill and border.
         */
        @Composable
        fun generate(
            rootTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold,
            ),
            rootSubtitleTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            itemNameTextStyle: TextStyle = MaterialTheme.typography.titleSmall,
            itemParentNameTextStyle: TextStyle = MaterialTheme.typography.labelSmall,
            doneButtonTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            doneButtonShape: Shape = Onboarding.buttonShape,
            doneButtonTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            doneButtonContainerColor: Color = Color.Transparent,
            selectedButtonShape: Shape = Onboarding.buttonShape,
            selectedCheckedContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            selectedCheckedContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            selectedCheckedBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            selectedUncheckedContainerColor: Color = Color.Transparent,
            selectedUncheckedContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            selectedUncheckedBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            joinButtonShape: Shape = Onboarding.buttonShape,
            joinCheckedContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            joinCheckedContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            joinCheckedBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            joinUncheckedContainerColor: Color = Color.Transparent,
            joinUncheckedContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            joinUncheckedBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
        ): CategorySelectAndJoinTemplate = object : CategorySelectAndJoinTemplate {
            // Each right-hand name resolves to the generate parameter rather than the property
            // being declared, because parameters take precedence over members of the object; the
            // values are fixed once the object is built.
            override val rootTitleTextStyle: TextStyle = rootTitleTextStyle
            override val rootSubtitleTextStyle: TextStyle = rootSubtitleTextStyle
            override val joinUncheckedBorderColor: Color = joinUncheckedBorderColor
            override val joinUncheckedContentColor: Color = joinUncheckedContentColor
            override val joinUncheckedContainerColor: Color = joinUncheckedContainerColor
            override val joinCheckedBorderColor: Color = joinCheckedBorderColor
            override val joinCheckedContentColor: Color = joinCheckedContentColor
            override val joinCheckedContainerColor: Color = joinCheckedContainerColor
            override val joinButtonShape: Shape = joinButtonShape
            override val selectedUncheckedBorderColor: Color = selectedUncheckedBorderColor
            override val selectedUncheckedContentColor: Color = selectedUncheckedContentColor
            override val selectedUncheckedContainerColor: Color = selectedUncheckedContainerColor
            override val selectedCheckedBorderColor: Color = selectedCheckedBorderColor
            override val selectedCheckedContentColor: Color = selectedCheckedContentColor
            override val selectedCheckedContainerColor: Color = selectedCheckedContainerColor
            override val selectedButtonShape: Shape = selectedButtonShape
            override val doneButtonTextStyle: TextStyle = doneButtonTextStyle
            override val doneButtonShape: Shape = doneButtonShape
            override val doneButtonTextColor: Color = doneButtonTextColor
            // Transparent by default, so the done button shows no fill unless a colour is passed
            // in.
            override val doneButtonContainerColor: Color = doneButtonContainerColor
            override val itemNameTextStyle: TextStyle = itemNameTextStyle
            override val itemParentNameTextStyle: TextStyle = itemParentNameTextStyle
        }
    }
}
