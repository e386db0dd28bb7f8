/*
 * Supplies the titles, video address, body text and begin-button styling for a story primer screen
 * through the composable generate factory. generate resolves omitted arguments from string
 * resources, MaterialTheme shapes and LocalThemeTemplateInternal, so it must run during
 * composition. It passes the nine values by position to a private implementation. The body is a
 * list of TextSection values.
 */
package com.altazo.common.compose.ui.theme.templates.views.stories

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

interface StoryPrimerThemeTemplate {
    val interstitialTitle: String
    /**
     * Null by default, and interstitialTitle stays required even when a painter is given.
     */
    val interstitialTitlePainter: Painter?

    val primerVideoUrl: String

    val title: String
    /**
     * By default this holds two sections: an introduction with one paragraph and retakes with two.
     */
    val sections: List<TextSection>

    val beginButtonShape: Shape
    val beginButtonColors: ButtonColors
    val beginButtonText: String

    val shareLayoutButtonText: String

    /**
     * Both fields are nullable, so a section may lack a heading, its paragraphs or both; as a data
     * class, sections compare by value.
     */
    data class TextSection(val subject: String?, val contents: List<String>?)

    companion object {
        /**
         * Passing sections replaces the whole default list rather than individual sections.
         */
        @Composable
        fun generate(
            interstitialTitle: String = stringResource(R.string.story_primer_interstitial_title),
            interstitialTitlePainter: Painter? = null,
            primerVideoUrl: String = stringResource(R.string.story_primer_video_url),
            title: String = stringResource(R.string.story_primer_title),
            sections: List<TextSection> = listOf(
                TextSection(
                    stringResource(R.string.story_primer_introduction_title),
                    listOf(stringResource(R.string.story_primer_introduction_content))
                ),
                TextSection(
                    stringResource(R.string.story_primer_retakes_title),
                    listOf(
                        stringResource(R.string.story_primer_retakes_content01),
                        stringResource(R.string.story_primer_retakes_content02)
                    )
                ),
            ),
            beginButtonShape: Shape = MaterialTheme.shapes.medium,
            beginButtonColors: ButtonColors = LocalThemeTemplateInternal.current.genericsTemplate()
                .primaryButtonColors(),
            beginButtonText: String = stringResource(R.string.story_primer_begin_button_text),
            shareLayoutButtonText: String = stringResource(R.string.story_primer_share_layout_button_text),
        ): StoryPrimerThemeTemplate = StoryPrimerThemeTemplateImpl(
            interstitialTitle,
            interstitialTitlePainter,
            primerVideoUrl,
            title,
            sections,
            beginButtonShape,
            beginButtonColors,
            beginButtonText,
            shareLayoutButtonText
        )
    }
}

/**
 * Keeps the generate arguments unchanged; being private, it is built only through generate.
 */
private class StoryPrimerThemeTemplateImpl(
    override val interstitialTitle: String,
    override val interstitialTitlePainter: Painter?,
    override val primerVideoUrl: String,
    override val title: String,
    override val sections: List<StoryPrimerThemeTemplate.TextSection>,
    override val beginButtonShape: Shape,
    override val beginButtonColors: ButtonColors,
    override val beginButtonText: String,
    override val shareLayoutButtonText: String,
) : StoryPrimerThemeTemplate
