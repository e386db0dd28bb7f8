/*
 * Builds the tournament content detail screen as a run of lazy list items, adding each section
 * only when the view model implements the matching interface: header images, social row, name, a
 * stats row with rating, countdown and an options menu, description, the current round's vote
 * cards, and a comment editor. The checks run while the list content is built, and the sections
 * appear in the order of the blocks below. RoundElementsRow lays out the round's game objects as
 * half-width vote cards under an optional notice that voting is not open. handleButtonClick turns
 * the options-menu entries into navigation or a flag action on the view model.
 */
package com.altazo.skylab_views.ui.tournaments

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnVotable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.utility.IDisplayLocation
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.responses.TournamentResponse
import com.altazo.skylab_views.ui.content_detail.ContentDetailName
import com.altazo.skylab_views.ui.content_detail.ContentDetailTimeRemaining
import com.altazo.skylab_views.ui.content_detail.GenericContentDetailSocial
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.R
import com.altazo.views.ui.card.ButtonLayoutUtils
import com.altazo.views.ui.card.TournamentCardCellViewModel
import com.altazo.views.ui.card.TournamentState
import com.altazo.views.ui.card.TournamentVotesCardCell
import com.altazo.views.ui.card.interfaces.ITimerCountdown
import com.altazo.views.ui.card.interfaces.ITournamentRound
import com.altazo.views.ui.comment.CommentEdit
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.ContentDetailHeaderImages
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailDescription
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.ui.template.LocalUiTemplate
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Not a composable itself but a LazyListScope extension that only registers items; each item
 * lambda is composed later by the list. Moving a block below moves its section on screen, and a
 * view model implementing none of the checked interfaces produces no items.
 */
fun LazyListScope.TournamentContentDetail(
    viewModel: ITypeContentDetailVM,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState,
    scrollHorizontalPaddingValues: PaddingValues,
) {
    // The item is added whenever the view model implements IContentDetailHeaderImage, even while
    // showContentHeaderImage is false; the flag only animates the images in and out inside that
    // item.
    when (viewModel) {
        is IContentDetailHeaderImage -> {
            item {
                AnimatedVisibility(visible = viewModel.showContentHeaderImage) {
                    ContentDetailHeaderImages(viewModel, collapsableHeader)
                }
            }
        }
    }

    // Social interactions get a 10dp gap above them and, unlike the rows below, no horizontal
    // scroll padding.
    when (viewModel) {
        is IContentDetailSocialInteractions -> {
            item {
                Spacer(modifier = Modifier.height(10.dp))
                GenericContentDetailSocial(viewModel,
                )
            }
        }
    }

        // The name row uses the scroll horizontal padding so it lines up with the stats and
        // description rows.
        when (viewModel) {
            is IContentDetailName -> {
                item {
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(scrollHorizontalPaddingValues),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ContentDetailName(
                            viewModel,
                        )
                    }
                }
            }
        }

        // Rating, countdown and options button share this single item, so they scroll as one row.
        when (viewModel) {
            is ICanShowStats -> {
                item {
                    Spacer(modifier = Modifier.height(0.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(scrollHorizontalPaddingValues),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Context is read during composition because the click handlers below run
                        // outside composition, where LocalContext cannot be read.
                        val context = LocalContext.current
                        // A flow row: what the width does not hold goes on to a next line.
                        FlowRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // The rating appears only when the view model is also
                            // IContentRateable; with SpaceBetween, the rating sits at the start
                            // and the countdown/options row at the end whenever both fit on one
                            // line.
                            if (viewModel is IContentRateable) {
                                RatingRow(modifier = Modifier.align(Alignment.CenterVertically), viewModel = viewModel)
                            }
                            // remaining time from tournament round
                            Row(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The countdown shows only for an ITimerCountdown whose
                                // showRemainingTime is set; the effect keyed on content runs
                                // setupTimer once per distinct content value rather than on every
                                // recomposition.
                                if (viewModel is ITimerCountdown && (viewModel as ITimerCountdown).showRemainingTime) {
                                    LaunchedEffect(viewModel.content) {
                                        viewModel.setupTimer(viewModel.content)
                                    }
                                    // Shows whatever displayedRemainingTime currently holds;
                                    // setupTimer above is what prepares the timer for this
                                    // content.
                                    ContentDetailTimeRemaining(
                                        timeRemaining = viewModel.displayedRemainingTime,
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }


                                // The options button is shown or hidden with showMoreOptions, so
                                // it occupies space only while that flag is true.
                                if (viewModel is IMoreOptions) {
                                    AnimatedVisibility(visible = viewModel.showMoreOptions) {
                                        // stringResource is composable and cannot be called inside
                                        // onClick, so the cancel label is resolved here and
                                        // captured by the dialog lambda.
                                        val cancelText = stringResource(R.string.cancel)
                                        // The menu entries are rebuilt on each recomposition of
                                        // this block; every entry's overflowText becomes its label
                                        // and its typeEnum is what handleButtonClick dispatches
                                        // on.
                                        val defaultCustomList = listOf(
                                            ButtonItem(true, 0, ButtonType.AddToList.type,
                                                context.getString(R.string.add_to_watchlist)),
                                            ButtonItem(true, 0, ButtonType.CreateList.type,
                                                context.getString(R.string.create_new_watchlist)),
                                            ButtonItem(true, 0, ButtonType.Flag.type,
                                                context.getString(R.string.flag_list)),
                                        )
                                        // The icon with its word; the width is its intrinsic
                                        // maximum so it does not stretch inside the row.
                                        IconTextButton(
                                            modifier = Modifier.fillMaxHeight().width(IntrinsicSize.Max),
                                            onClick = {
                                                Utility.showBasicOptionsDialog(context, cancelText) {
                                                    Column(
                                                        modifier = Modifier.fillMaxWidth(),
                                                        horizontalAlignment = Alignment.Start
                                                    ) {
                                                        // One dialog button per entry, in list order: add to
                                                        // watchlist, create watchlist, then flag.
                                                        defaultCustomList.forEach {
                                                            Utility.SimpleBasicOptionsButton(
                                                                modifier = Modifier,
                                                                context = context,
                                                                text = it.overflowText.toString(),
                                                                onClick = {
                                                                    handleButtonClick(context, viewModel, it.typeEnum)
                                                                }
                                                            )
                                                        }
                                                    }
                                                }
                                            },
                                            icon = R.drawable.icn_more_actions,
                                            text = stringResource(R.string.label_options),
                                            vertical = true,
                                            iconColor = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIconColor,
                                            iconSize = 20.dp,
                                            fontSize = 9.sp,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The description row follows the stats row after a 12dp gap and uses the same horizontal
        // padding.
        when (viewModel) {
            is IContentDetailDescription -> {
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(scrollHorizontalPaddingValues),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ContentDetailDescription(
                            viewModel,
                        )
                    }
                }
            }
        }

    (viewModel as? ITournamentRound)?.let { tournamentRound ->
        (viewModel as? ITimerCountdown)?.let { tournamentTime ->
            (viewModel as? IWorksOnVotable)?.let { worksOnVotable ->
                item {
                    // Reached only when the view model is at the same time ITournamentRound,
                    // ITimerCountdown and IWorksOnVotable; if any of the safe casts fails, the
                    // round section is left out entirely.
                    Spacer(modifier = Modifier.height(20.dp))
                    // All four arguments are the same view model object seen through different
                    // interfaces; tournament may be null and is passed on as is.
                    RoundElementsRow(
                        response = tournamentRound.tournament,
                        tournamentRound = tournamentRound,
                        tournamentTime = tournamentTime,
                        worksOnVotable = worksOnVotable,
                        navigationSettings = viewModel.navigationSettings
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    // The comment editor is added for any ICommentEditable view model; the 96dp spacer is inserted
    // only when the view model also has header images and they are currently hidden.
    if (viewModel is ICommentEditable) {
        if (viewModel is IContentDetailHeaderImage) {
            if (!viewModel.showContentHeaderImage) {
                item {
                    Spacer(modifier = Modifier.height(96.dp))
                }
            }
        }
        // The Box aligns the editor to its bottom center.
        item {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // remember keeps one FocusRequester across recompositions of this item, so the
                // editor is not handed a new requester each time.
                val focusRequester = remember { FocusRequester() }
                CommentEdit(viewModelComment = viewModel, requester = focusRequester)
            }
        }
    }

}

/**
 * Renders the round's vote cards in a horizontal scrolling row, preceded by an animated notice
 * whenever canVote() is false.
 */
@Composable
fun RoundElementsRow(
    response: TournamentResponse?,
    tournamentRound: ITournamentRound,
    tournamentTime: ITimerCountdown,
    worksOnVotable: IWorksOnVotable,
    navigationSettings: MasterNavigationSettings
)
{
    val scrollState = rememberLazyListState()
    // The notice text is picked in order: tournamentState End gives the closed message; otherwise
    // remainingTimeInMills exactly 0 gives the almost-open message; any other value gives the
    // not-yet-open message. For example, a round that has not ended and has 0 ms left shows the
    // almost-open message.
    AnimatedVisibility(visible = !tournamentTime.canVote()) {
        Text(
            stringResource(
                if (tournamentTime.tournamentState == TournamentState.End) R.string.voting_is_closed
                else if (tournamentTime.remainingTimeInMills == 0L) R.string.voting_is_almost_open
                else R.string.voting_is_not_yet_open
            ),
            modifier = Modifier.padding(horizontal = 12.dp)
                .fillMaxWidth()
                .fillMaxHeight()
        )
    }
    // SpaceAround spreads the cards evenly, with half-size gaps at both ends, when they are
    // narrower than the row.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = scrollState,
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // One item per game object, in list order; the items are given no keys, so they are
        // identified by position.
        for (gameObject in tournamentRound.gameObjects) {
            item {
                // each card takes half of the screen width
                val screenWidth = LocalConfiguration.current.screenWidthDp
                // Passing null for both fade specs to animateItem leaves only the placement
                // animation when items move.
                val modifier = Modifier.width((screenWidth / 2).dp)
                    .padding(horizontal = 0.dp)
                    .animateItem(fadeInSpec = null, fadeOutSpec = null)
                // a submission in the round's row takes votes
                val content = Content(gameObject.album).apply { isVotable = true }

                // A card is marked voted when its gameObjectId appears in gameObjectsIdVoted; the
                // score shown comes from playerScoreCount, and votes go through the shared
                // IWorksOnVotable.
                TournamentVotesCardCell(
                    modifier = modifier,
                    contentDetailNavigationSettings = navigationSettings,
                    content = content,
                    displayLocation = IDisplayLocation.DisplayLocation.Unspecified,
                    customContent = LocalUiTemplate.current.contentCardUiTemplate().tournamentVotesCardUI,
                    voted = tournamentRound.gameObjectsIdVoted.contains(gameObject.gameObjectId),
                    votable = worksOnVotable,
                    tournamentScoreCount = gameObject.playerScoreCount,
                    response = response,
                )
            }
        }
    }
}

/**
 * Takes the row's remaining width through weight(1f) and cuts long text to three lines with an
 * ellipsis; nothing is drawn while showContentDetailDescriptionText is false.
 */
@Composable
fun RowScope.ContentDetailDescription(
    viewModel: IContentDetailDescription
) {
    if (viewModel.showContentDetailDescriptionText) {
        Text(
            text = viewModel.contentDetailDescriptionText,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailDescriptionTextStyle
        )
    }
}

/**
 * The menu type is first passed through ButtonLayoutUtils.validateButtonType and the dispatch uses
 * its result. CreateList and Flag do nothing unless the view model's content is a Content, while
 * AddToList always navigates.
 */
private fun handleButtonClick(context: Context, viewModel: ITypeContentDetailVM, type: ButtonType) {
    when (ButtonLayoutUtils.validateButtonType(type)) {
        // Opens list management in CREATE mode with this content's id as the single list item.
        ButtonType.CreateList -> {
            (viewModel.content as? Content)?.let { model ->
                viewModel.navigationSettings.toCustomListManagement(
                    DefaultNavigateToCustomListManagementParameters(
                        listItemIds = listOf(model.id),
                        managementMode = ContentManagementMode.CREATE
                    )
                )
            }
        }

        ButtonType.AddToList -> {
            // When content is not a Content, or has no custom list metadata, contentIds falls back
            // to an empty list and the selection screen still opens.
            val model = viewModel.content as? Content
            // The selection is scoped to the signed-in account's own custom lists through the
            // owner id, the custom-list content type and the "MINE" filter.
            viewModel.navigationSettings.toContentSelection(
                ContentSelectionParameters(
                    contentOwnerId = AccountHelp.accountId(),
                    contentIds = model?.customListMetadata?.listIds ?: listOf(),
                    selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                    selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                    selectionFilterTypes = listOf("MINE"),
                )
            )
        }

        // Flagging is delegated to the view model along with the context it was given.
        ButtonType.Flag -> {
            (viewModel.content as? Content)?.let { model ->
                viewModel.performFlagContent(
                    context = context,
                    content = model,
                )
            }
        }

        else -> {
            //-- no action
        }
    }
}
