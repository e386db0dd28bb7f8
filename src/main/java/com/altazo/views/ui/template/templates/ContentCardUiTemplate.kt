/*
 * Holds one Compose renderer per kind of content card, plus two callbacks for content the user may
 * not open, so a caller can replace the look of any one card kind. A caller picks the property for
 * a card's kind and invokes it with a Modifier and that card's view model; the two tournament
 * slots take their own concrete view model types instead. The companion generate function builds
 * an instance: every parameter has a default, so a caller names only the slots it replaces, and
 * the anonymous object returned just hands back those arguments.
 */
package com.altazo.views.ui.template.templates

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.views.R
import com.altazo.views.ui.card.TournamentCardCellViewModel
import com.altazo.views.ui.card.TournamentVotesCardCellViewModel
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.layout.IContentCardCellViewModel
import com.altazo.views.utility.navigation.DefaultNavigateToAlertDialogParameters

/**
 * Every property is a read-only function value, so an implementation fixes its renderers once and
 * a consumer calls them rather than subclassing any card.
 */
interface ContentCardUiTemplate {
    //To Override the generic card UI
    val genericCardUI:          @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    /**
     * Extra renderers keyed by string; generate defaults this to an empty map, so nothing is
     * registered here unless a caller supplies entries.
     */
    val customCardUis:          Map<String, @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit>

    /**
     * Each slot from here to productCardUI shares the generic card signature and receives the view
     * model typed only as IContentCardCellViewModel, so a renderer that needs a more specific type
     * has to check it itself.
     */
    val activityCardUI:         @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val groupCardUI:            @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val newsCardUI:             @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val storyCardUI:            @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val storyEpisodeCardUI:     @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val storyVideoCardUI:       @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val customListCardUI:       @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val eventCardUI:            @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    val productCardUI:          @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit

    /**
     * Typed to TournamentCardCellViewModel rather than the shared interface, so a renderer for
     * this slot cannot be stored in, or swapped with, the other card slots.
     */
    val tournamentCardUI:       @Composable (modifier: Modifier, cardViewModel: TournamentCardCellViewModel) -> Unit

    /**
     * Same shape as tournamentCardUI, but for TournamentVotesCardCellViewModel.
     */
    val tournamentVotesCardUI:  @Composable (modifier: Modifier, cardViewModel: TournamentVotesCardCellViewModel) -> Unit

    /**
     * Unlike the card slots this is not composable, so it can run from a click handler outside
     * composition; it takes a Context so it can resolve text.
     */
    val onShowAccessLocked:     (context: Context, cardViewModel: IContentCardCellViewModel) -> Unit //Default alert dialog can be overriden if need

    /**
     * Activity cards need this variant because their view model is ICardCellViewModel<Activity>,
     * which is not the IContentCardCellViewModel the handler above expects.
     */
    val onShowAccessLockedActivity: (context: Context, cardViewModel: ICardCellViewModel<Activity>) -> Unit //Default alert dialog can be overriden if need

    companion object {
        /**
         * Composable, so it may only be called during composition; nothing here remembers the
         * result, so each recomposition that runs this call builds a fresh template object. The
         * two default locked handlers both ask the card's navigationSettings for an alert dialog
         * with the localized locked-content message and the same result key, so a listener on that
         * key cannot tell which handler raised the dialog.
         */
        @Composable
        fun generate(
            customCardUis:                  Map<String, @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit> = mapOf(),
            genericCardUI:                  @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_1,
            activityCardUI:                 @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_2,
            customListCardUI:               @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_3,
            eventCardUI:                    @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_4,
            groupCardUI:                    @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_5,
            newsCardUI:                     @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_6,
            storyCardUI:                    @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_7,
            storyEpisodeCardUI:             @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_8,
            storyVideoCardUI:               @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_9,
            productCardUI:                  @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_10,
            tournamentCardUI:               @Composable (modifier: Modifier, cardViewModel: TournamentCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_11,
            tournamentVotesCardUI:          @Composable (modifier: Modifier, cardViewModel: TournamentVotesCardCellViewModel) -> Unit = `ComposableSingletons$ContentCardUITemplateKt`.lambda_12,
            onShowAccessLocked:             ((context: Context, cardViewModel: IContentCardCellViewModel) -> Unit) = {   context, cardViewModel ->
                cardViewModel.navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        message = context.getText(R.string.message_content_is_locked).toString(),
                        resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY"
                    )
                )
            },
            onShowAccessLockedActivity:             ((context: Context, cardViewModel: ICardCellViewModel<Activity>) -> Unit) = {   context, cardViewModel ->
                cardViewModel.navigationSettings.toAlertDialog(
                    DefaultNavigateToAlertDialogParameters(
                        message = context.getText(R.string.message_content_is_locked).toString(),
                        resultKey = "CONTENT_ACCESS_LOCKED_RESULT_KEY"
                    )
                )
            }
           ) : ContentCardUiTemplate {
            // Each override returns the matching parameter captured at construction, so the
            // properties never change after generate returns; to alter one slot, call generate
            // again with that argument.
            return object : ContentCardUiTemplate {
                override val customCardUis: Map<String, @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit> = customCardUis
                override val genericCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = genericCardUI
                override val activityCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = activityCardUI
                override val groupCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = groupCardUI
                override val newsCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = newsCardUI
                override val storyCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = storyCardUI
                override val storyEpisodeCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = storyEpisodeCardUI
                override val storyVideoCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = storyVideoCardUI
                override val customListCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = customListCardUI
                override val eventCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = eventCardUI
                override val productCardUI: @Composable (modifier: Modifier, cardViewModel: IContentCardCellViewModel) -> Unit = productCardUI
                override val tournamentCardUI: @Composable (modifier: Modifier, cardViewModel: TournamentCardCellViewModel) -> Unit = tournamentCardUI
                override val tournamentVotesCardUI: @Composable (modifier: Modifier, cardViewModel: TournamentVotesCardCellViewModel) -> Unit = tournamentVotesCardUI
                override val onShowAccessLocked: (context: Context, cardViewModel: IContentCardCellViewModel) -> Unit = onShowAccessLocked
                override val onShowAccessLockedActivity: (context: Context, cardViewModel: ICardCellViewModel<Activity>) -> Unit = onShowAccessLockedActivity
            }
        }
    }
}
