/*
 * Exposes a callback that receives GameResults when a game completes.
 */
package com.altazo.views.utility.navigation

import com.altazo.common.compose.datamodel.quiz.GameResults

interface INavigateToGameComplete {
    val toGameComplete: (GameResults) -> Unit
}
