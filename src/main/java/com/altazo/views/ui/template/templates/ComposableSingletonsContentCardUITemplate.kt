/*
 * Keeps twelve shared composable lambdas, each passing a modifier and a card view model unchanged
 * to one Default…CardCellContent renderer. The first ten accept any IContentCardCellViewModel,
 * while the last two take the tournament-specific view model types, so callers must supply those
 * exact types. All are internal vars, so code in the module can read or replace a renderer. None
 * of them holds state or depends on call order.
 */
package com.altazo.views.ui.template.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.views.ui.card.DefaultActivityCardCellContent
import com.altazo.views.ui.card.DefaultEventCardCellContent
import com.altazo.views.ui.card.DefaultGenericCardCellContent
import com.altazo.views.ui.card.DefaultProductCardCellContent
import com.altazo.views.ui.card.DefaultStoryCardCellContent
import com.altazo.views.ui.card.DefaultStoryEpisodeCardCellContent
import com.altazo.views.ui.card.DefaultStoryVideoCardCellContent
import com.altazo.views.ui.card.DefaultTournamentCardCellContent
import com.altazo.views.ui.card.DefaultTournamentVotesCardCellContent
import com.altazo.views.ui.card.TournamentCardCellViewModel
import com.altazo.views.ui.card.TournamentVotesCardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel

/* Shared composable lambdas for the content card templates */
object `ComposableSingletons$ContentCardUITemplateKt` {
    /**
     * Generic fallback renderer; lambda_3, lambda_5 and lambda_6 have this same body, but each is
     * its own slot, so reassigning one leaves the others unchanged.
     */
    internal var lambda_1: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultGenericCardCellContent(modifier, viewModel)
    }

    /**
     * Activity cards go to their own renderer rather than the generic one.
     */
    internal var lambda_2: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultActivityCardCellContent(modifier, viewModel)
    }

    internal var lambda_3: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultGenericCardCellContent(modifier, viewModel)
    }

    /**
     * Event cards; the view model arrives as the shared interface type, so the renderer gets no
     * narrower type than that.
     */
    internal var lambda_4: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultEventCardCellContent(modifier, viewModel)
    }

    internal var lambda_5: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultGenericCardCellContent(modifier, viewModel)
    }

    internal var lambda_6: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultGenericCardCellContent(modifier, viewModel)
    }

    /**
     * Story, story episode and story video cards each get a separate renderer in this slot and the
     * next two.
     */
    internal var lambda_7: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultStoryCardCellContent(modifier, viewModel)
    }

    internal var lambda_8: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultStoryEpisodeCardCellContent(modifier, viewModel)
    }

    internal var lambda_9: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultStoryVideoCardCellContent(modifier, viewModel)
    }

    /**
     * Product cards; this is the last slot that accepts the shared IContentCardCellViewModel
     * interface.
     */
    internal var lambda_10: @Composable (Modifier, IContentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: IContentCardCellViewModel ->
        DefaultProductCardCellContent(modifier, viewModel)
    }

    /**
     * Requires TournamentCardCellViewModel, so a plain IContentCardCellViewModel cannot be passed
     * here without a cast.
     */
    internal var lambda_11: @Composable (Modifier, TournamentCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: TournamentCardCellViewModel ->
        DefaultTournamentCardCellContent(modifier, viewModel)
    }

    /**
     * Tournament votes cards likewise need their own view model type,
     * TournamentVotesCardCellViewModel.
     */
    internal var lambda_12: @Composable (Modifier, TournamentVotesCardCellViewModel) -> Unit = { modifier: Modifier, viewModel: TournamentVotesCardCellViewModel ->
        DefaultTournamentVotesCardCellContent(modifier, viewModel)
    }
}
