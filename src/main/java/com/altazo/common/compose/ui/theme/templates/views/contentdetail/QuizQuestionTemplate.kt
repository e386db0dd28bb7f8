/*
 * Holds the colors for a quiz question screen: the title and question text, answer items, timer,
 * points, hint and start button. The composable generate builds an instance from the colors a
 * caller passes and fills each omitted one from the current theme template. The returned object
 * keeps the values it was built with, so a theme change reaches it only when generate runs again.
 */
package com.altazo.common.compose.ui.theme.templates.views.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * A read-only set of eleven colors with no fallbacks of its own, so any implementation must supply
 * every property.
 */
interface QuizQuestionTemplate {
    val questionTitleTextColor: Color
    val answerContentColor: Color
    val answerBorderColor: Color
    val questionTextColor: Color
    val timerTextColor: Color
    val pointsTextColor: Color
    val hintContentColor: Color
    /**
     * By default the start button container and border both use successGreen, so the border
     * matches the fill until one of them is overridden.
     */
    val startButtonContainerColor: Color
    val startButtonBorderColor: Color
    val startButtonContentColor: Color
    val hintBorderColor: Color

    companion object {
        /**
         * Must run inside composition because each default reads
         * LocalThemeTemplateInternal.current, and a default is evaluated only for an omitted
         * argument. The parameter order differs from the property order, so pass arguments by
         * name.
         */
        @Composable
        fun generate(
            questionTitleTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            questionTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            answerContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            answerBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericOutlineColor,
            timerTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            pointsTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            hintContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().inverseText,
            hintBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            startButtonContentColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            startButtonBorderColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
            startButtonContainerColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().successGreen,
        ): QuizQuestionTemplate {
            return object : QuizQuestionTemplate {
                override val questionTitleTextColor = questionTitleTextColor
                override val answerContentColor: Color = answerContentColor
                override val answerBorderColor: Color = answerBorderColor
                override val questionTextColor: Color = questionTextColor
                override val timerTextColor: Color = timerTextColor
                override val pointsTextColor: Color = pointsTextColor
                override val hintContentColor: Color = hintContentColor
                override val startButtonContainerColor: Color = startButtonContainerColor
                override val startButtonBorderColor: Color = startButtonBorderColor
                override val startButtonContentColor: Color = startButtonContentColor
                override val hintBorderColor: Color = hintBorderColor
            }
        }
    }
}
