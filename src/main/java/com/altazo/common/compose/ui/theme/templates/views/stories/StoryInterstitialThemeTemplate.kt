/*
 * Describes the look and wording of a story interstitial screen as an interface, with a composable
 * factory that builds one instance. Each setting the caller leaves out is filled from the current
 * Material theme, string resources or the generics template in LocalThemeTemplateInternal. Because
 * these defaults are read when generate runs, the returned object holds the theme and locale in
 * effect at that call, so a later theme change needs a new call.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Only read-only properties are declared, so an implementation can return fixed values or compute
 * each one on access.
 */
interface StoryInterstitialThemeTemplate {
    val allowVideoControls: Boolean

    val appBarTitleTextFormat: String

    val titleStyle: TextStyle

    val titleColor: Color

    val titleTextAlign: TextAlign

    /**
     * When generate gets no value, this defaults to the story_answer_time_limit string resource.
     */
    val answerTextFormat: String

    val answerTextStyle: TextStyle

    val answerTextColor: Color

    val nextButtonText: String

    val nextButtonShape: Shape

    val nextButtonBorderColor: Color

    val nextButtonColors: ButtonColors

    val nextButtonEnabledOverride: Boolean

    /**
     * When generate gets no value, this defaults to the story_record_response_in_time string
     * resource.
     */
    val timeWarningTextFormat: String

    companion object {
        /**
         * Being composable lets the default expressions call stringResource and read MaterialTheme
         * and CompositionLocals. Callers should pass named arguments, since nextButtonColors comes
         * last here but not in the interface. For example, generate(titleTextAlign =
         * TextAlign.Start) keeps every other default.
         */
        @Composable
        fun generate(
            allowVideoControls: Boolean = false,
            appBarTitleTextFormat: String = stringResource(R.string.format_story_question_app_bar),
            titleStyle: TextStyle = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            titleColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            titleTextAlign: TextAlign = TextAlign.Center,
            answerTextFormat: String = stringResource(R.string.story_answer_time_limit),
            answerTextStyle: TextStyle = MaterialTheme.typography.titleLarge,
            answerTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            nextButtonText: String = stringResource(R.string.story_interstitial_next_button_text),
            nextButtonShape: Shape = MaterialTheme.shapes.small,
            nextButtonBorderColor: Color = Color.Transparent,
            nextButtonEnabledOverride: Boolean = false,
            timeWarningTextFormat: String = stringResource(R.string.story_record_response_in_time),
            nextButtonColors: ButtonColors =
                LocalThemeTemplateInternal.current.genericsTemplate().primaryButtonColors()
        ): StoryInterstitialThemeTemplate {
            // Each parameter is copied once into a val, so later recompositions do not change this
            // object. Two calls with equal arguments still give objects that are not equal, since
            // the anonymous object uses identity equality.
            return object : StoryInterstitialThemeTemplate {
                override val allowVideoControls: Boolean = allowVideoControls

                override val appBarTitleTextFormat: String = appBarTitleTextFormat

                override val titleStyle: TextStyle = titleStyle

                override val titleColor: Color = titleColor

                override val titleTextAlign: TextAlign = titleTextAlign

                override val answerTextFormat: String = answerTextFormat

                override val answerTextStyle: TextStyle = answerTextStyle

                override val answerTextColor: Color = answerTextColor

                override val nextButtonText: String = nextButtonText

                override val nextButtonShape: Shape = nextButtonShape

                override val nextButtonBorderColor: Color = nextButtonBorderColor

                override val nextButtonColors: ButtonColors = nextButtonColors

                override val nextButtonEnabledOverride: Boolean = nextButtonEnabledOverride

                override val timeWarningTextFormat: String = timeWarningTextFormat
            }
        }
    }
}
