/*
 * Gives the tournament card template as the result of TournamentCardTemplate.generate(), evaluated
 * on each call of this composable lambda.
 */
package com.altazo.common.compose.ui.theme

import androidx.compose.runtime.Composable
import com.altazo.common.compose.ui.theme.templates.contentcard.TournamentCardTemplate

internal val defaultTournamentCardTemplate: @Composable () -> TournamentCardTemplate = {
    TournamentCardTemplate.generate()
}
