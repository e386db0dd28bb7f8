/*
 * Wraps three composables as lambda values on a single object, so each read returns the same
 * function instance instead of a new lambda. Each lambda passes its modifier and model unchanged
 * to one content composable.
 */
package com.altazo.app.ui.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.altazo.app_common.datamodel.category.Category
import com.altazo.views.ui.card.DefaultTournamentCardCellContent
import com.altazo.views.ui.card.DefaultTournamentVotesCardCellContent
import com.altazo.views.ui.card.TournamentCardCellViewModel
import com.altazo.views.ui.card.TournamentVotesCardCellViewModel

/**
 * Holds the composable lambdas that [CreateUiTemplate] passes to the category and
 * content card templates.
 */
public object ComposableSingletonsCreateUiTemplate {
  /**
   * Delegates to CustomCategoryImage, which draws a URL image, a two-colour pennant, or nothing.
   */
  public val lambda1: @Composable
  (modifier: Modifier, category: Category) -> Unit =
      { modifier, category -> CustomCategoryImage(modifier, category) }

  /**
   * Draws the default tournament card body for the given view model.
   */
  public val lambda2: @Composable
  (modifier: Modifier, tournamentCardCellViewModel: TournamentCardCellViewModel) -> Unit =
      { modifier, tournamentCardCellViewModel ->
        DefaultTournamentCardCellContent(modifier, tournamentCardCellViewModel)
      }

  /**
   * Draws the default votes card body for the given view model.
   */
  public val lambda3: @Composable
  (modifier: Modifier, votesCardCellViewModel: TournamentVotesCardCellViewModel) -> Unit =
      { modifier, votesCardCellViewModel ->
        DefaultTournamentVotesCardCellContent(modifier, votesCardCellViewModel)
      }
}
