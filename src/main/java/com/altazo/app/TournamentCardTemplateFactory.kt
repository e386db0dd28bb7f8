/*
 * Builds the tournament card template, coloring both title and subtitle with the text color of the
 * current LocalThemeTemplate's generics template.
 */
package com.altazo.app

import androidx.compose.runtime.Composable

import com.altazo.common.compose.ui.theme.templates.contentcard.TournamentCardTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object TournamentCardTemplateFactory : @Composable () -> TournamentCardTemplate {
    @Composable
    override fun invoke(): TournamentCardTemplate {
        // Both reads of LocalThemeTemplate.current happen in one composition, so they give the
        // same color.
        return TournamentCardTemplate.generate(
            subtitleColor = LocalThemeTemplate.current.genericsTemplate().text,
            titleColor = LocalThemeTemplate.current.genericsTemplate().text
        )
    }
}
