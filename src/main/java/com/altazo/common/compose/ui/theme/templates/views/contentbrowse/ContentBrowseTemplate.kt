/*
 * Describes how a content-browse screen is styled, through colors, a title text style, two flags
 * and a string-to-string mapping, and builds an instance of that description with a composable
 * factory. The factory takes most of its defaults from the generics template of
 * LocalThemeTemplateInternal, and the title style from MaterialTheme typography. It must therefore
 * run inside a composition where those locals are provided. The returned anonymous object keeps
 * the arguments and hands them back through getters. Only the background getter chooses between
 * two inputs.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentbrowse

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface ContentBrowseTemplate {
    // **********************************************************************
    // Color values
    // **********************************************************************
    val contentBrowseBackgroundColor: Color
    /**
     * The generate defaults are the generics template's defaultBackground for this color and its
     * tintedBackground for color 2.
     */
    val contentBrowseAlternatingRowColor1: Color
    val contentBrowseAlternatingRowColor2: Color
    val contentBrowseListRowTitleColor: Color
    val contentBrowseListRowTitleStyle: TextStyle
    val contentBrowseListRowUnderlineColor: Color
    /**
     * This flag is kept apart from the underline color, and generate sets it to true by default.
     */
    val contentBrowseListRowUnderlineEnabled: Boolean
    /**
     * Defaults to true in generate. The template only carries the flag and does not change the
     * title text itself.
     */
    val contentBrowseListRowTitleUpperCase: Boolean
    val contentBrowseFabContainerColor: Color
    val contentBrowseFabContentColor: Color

    // Profile custom list mapping
    val profileCustomListMapping: Map<String, String>

    // Topic text, active topic background and active icon tint
    val topicText: Color
    /**
     * In generate, topicText, topicActiveBackground and iconActiveTint all default to
     * Color.Unspecified. A reader gets that Compose sentinel unless the caller sets them.
     */
    val topicActiveBackground: Color
    val iconActiveTint: Color

    companion object {
        /**
         * The default expressions read composition locals and MaterialTheme when called, so two
         * calls under different providers can give different templates.
         */
        @Composable
        fun generate(
            contentBrowseBackgroundColor: Color = Color.Transparent,
            contentBrowseAlternatingRowColor1: Color = LocalThemeTemplateInternal.current.genericsTemplate().defaultBackground,
            contentBrowseAlternatingRowColor2: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            contentBrowseListRowTitleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentBrowseListRowTitleStyle: TextStyle = MaterialTheme.typography.titleMedium,
            contentBrowseListRowUnderlineColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().underscore,
            contentBrowseListRowUnderlineEnabled: Boolean = true,
            contentBrowseListRowTitleUpperCase: Boolean = true,
            contentBrowseFabContainerColor: Color = Color.Black,
            contentBrowseFabContentColor: Color = Color.White,
            profileCustomListMapping: Map<String, String> = emptyMap(),
            // Callers also give the background under this name; a value given here wins.
            backgroundColor: Color? = null,
            topicText: Color = Color.Unspecified,
            topicActiveBackground: Color = Color.Unspecified,
            iconActiveTint: Color = Color.Unspecified
        ): ContentBrowseTemplate {
            // Each getter returns a captured parameter, and none of them is reassigned, so every
            // read gives the same value.
            return object : ContentBrowseTemplate {
                /**
                 * A non-null backgroundColor wins over contentBrowseBackgroundColor. With
                 * backgroundColor = Red and contentBrowseBackgroundColor = Blue, the getter gives
                 * Red. If neither is given, it gives Transparent.
                 */
                override val contentBrowseBackgroundColor: Color
                    get() = backgroundColor ?: contentBrowseBackgroundColor
                override val contentBrowseAlternatingRowColor1: Color
                    get() = contentBrowseAlternatingRowColor1
                override val contentBrowseAlternatingRowColor2: Color
                    get() = contentBrowseAlternatingRowColor2
                override val contentBrowseListRowTitleColor: Color
                    get() = contentBrowseListRowTitleColor
                override val contentBrowseListRowTitleStyle: TextStyle
                    get() = contentBrowseListRowTitleStyle
                override val contentBrowseListRowUnderlineColor: Color
                    get() = contentBrowseListRowUnderlineColor
                override val contentBrowseListRowUnderlineEnabled: Boolean
                    get() = contentBrowseListRowUnderlineEnabled
                override val contentBrowseListRowTitleUpperCase: Boolean
                    get() = contentBrowseListRowTitleUpperCase
                override val contentBrowseFabContainerColor: Color
                    get() = contentBrowseFabContainerColor
                override val contentBrowseFabContentColor: Color
                    get() = contentBrowseFabContentColor
                /**
                 * The caller's map is returned as given. The default is an empty map, not null.
                 */
                override val profileCustomListMapping: Map<String, String>
                    get() = profileCustomListMapping
                override val topicText: Color
                    get() = topicText
                override val topicActiveBackground: Color
                    get() = topicActiveBackground
                override val iconActiveTint: Color
                    get() = iconActiveTint
            }
        }
    }
}
