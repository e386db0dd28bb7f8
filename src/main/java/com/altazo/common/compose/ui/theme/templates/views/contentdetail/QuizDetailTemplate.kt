/*
 * Holds the styling values for the quiz detail header and its subtitle expand controls, plus a
 * composable factory that fills them. The type is deprecated, so every use of it draws a compiler
 * warning. Its members and defaults match CustomListDetailTemplate one for one, and both read the
 * same theme template locals, typography and string resources. Because those defaults are
 * evaluated at composition time, generate must be called inside a composition.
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

/**
 * Currently the Content Detail view is not using all of the Quiz items because the UI is not separated enough to utlilize this fully.
 */
@Deprecated(message = "Currently the Content Detail view is not using all of the Quiz items because the UI is not separated enough to utlilize this fully.")
interface QuizDetailTemplate {

    // Header
    val contentDetailHeaderLargeTitleColor: Color
    val contentDetailHeaderLargeTitleDividerColor: Color
    /**
     * These colors go with subtitleOverflowText and subtitleUnderflowText below. They default to
     * the expandable text template's overflow and underflow colors.
     */
    val contentDetailHeaderLargeTitleSubtitleOverflowColor: Color
    val contentDetailHeaderLargeTitleSubtitleUnderflowColor: Color
    val contentDetailHeaderLargeTitleTextStyle: TextStyle

    // Content
    val subtitleOverflowText: String
    /**
     * The default texts use the same string resources as the list detail template, so both views
     * show the same labels unless a caller overrides them.
     */
    val subtitleUnderflowText: String


    companion object {
        /**
         * This is marked Composable because its default arguments read CompositionLocals and
         * stringResource, which is only allowed during composition.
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
        ): QuizDetailTemplate {
            // Each call returns a fresh anonymous object holding the already resolved values. A
            // later theme or locale change shows up only when generate is called again on
            // recomposition.
            return object : QuizDetailTemplate {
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
