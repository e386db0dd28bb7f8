/*
 * Holds the styling values for a list detail header and its subtitle expand controls, plus a
 * composable factory that builds them. The factory's defaults come from the current theme template
 * locals, Material typography and string resources, so it must run during composition. Any
 * argument passed in replaces its default.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface CustomListDetailTemplate {

    // Header
    val contentDetailHeaderLargeTitleColor: Color
    val contentDetailHeaderLargeTitleDividerColor: Color
    /**
     * The overflow and underflow colors pair with subtitleOverflowText and subtitleUnderflowText.
     * By default both colors come from the shared expandable text template.
     */
    val contentDetailHeaderLargeTitleSubtitleOverflowColor: Color
    val contentDetailHeaderLargeTitleSubtitleUnderflowColor: Color
    val contentDetailHeaderLargeTitleTextStyle: TextStyle

    // Content
    val subtitleOverflowText: String
    /**
     * Both texts default to string resources, which are resolved against the current resources
     * when generate runs.
     */
    val subtitleUnderflowText: String


    companion object {
        /**
         * This is marked Composable because its defaults read CompositionLocals and
         * stringResource, which can only be read while composing.
         */
        @Composable
        fun generate(
            contentDetailHeaderLargeTitleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            contentDetailHeaderLargeTitleTextStyle: TextStyle = MaterialTheme.typography.titleMedium,
            contentDetailHeaderLargeTitleDividerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            contentDetailHeaderLargeTitleSubtitleOverflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultOverflowColor,
            contentDetailHeaderLargeTitleSubtitleUnderflowColor: Color = LocalThemeTemplate.current.expandableTextTemplate().expandableTextDefaultUnderflowColor,
            subtitleOverflowText: String = stringResource(R.string.more_text_overflow),
            subtitleUnderflowText: String = stringResource(R.string.more_text_underflow),
        ): CustomListDetailTemplate {
            // Each call makes a new anonymous object that keeps the values resolved at that
            // moment. A theme change reaches it only after generate runs again.
            return object : CustomListDetailTemplate {
                override val contentDetailHeaderLargeTitleColor = contentDetailHeaderLargeTitleColor
                override val contentDetailHeaderLargeTitleTextStyle = contentDetailHeaderLargeTitleTextStyle
                override val contentDetailHeaderLargeTitleDividerColor = contentDetailHeaderLargeTitleDividerColor
                override val contentDetailHeaderLargeTitleSubtitleOverflowColor = contentDetailHeaderLargeTitleSubtitleOverflowColor
                override val contentDetailHeaderLargeTitleSubtitleUnderflowColor = contentDetailHeaderLargeTitleSubtitleUnderflowColor
                override val subtitleOverflowText = subtitleOverflowText
                override val subtitleUnderflowText = subtitleUnderflowText
            }
        }
    }
}
