/*
 * Draws a leaderboard screen whose data, refresh timing and navigation all come from a
 * BaseLeaderboardViewModel. Leaderboard hands off to LeaderboardListContent, which wraps
 * LeaderboardListInternal in the view model's pull-to-refresh box. The internal list starts
 * auto-refresh for the view model's interval and stops it when it leaves composition. It also
 * stores a remembered scroll state on the view model once and collects the paged rankings when the
 * pager is ready. It then lays out an optional header ad, the user's own ranking, a rank/points
 * header and one row per loaded ranking, all styled from the current theme template.
 */
package com.altazo.views.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.common.compose.ui.appbar.composer.interfaces.AppBarComposer
import com.altazo.common.compose.ui.utility.providers.localThemeTemplate
import com.altazo.views.ui.ad.AdCell
import com.altazo.views.ui.main.MainAppBarComposer

/**
 * Public entry point; it only forwards its arguments to LeaderboardListContent.
 */
@Composable
fun Leaderboard(
    modifier      : Modifier = Modifier
    , viewModel: BaseLeaderboardViewModel
    , composer    : AppBarComposer?
) {
    LeaderboardListContent(
        modifier      = modifier
      , viewModel = viewModel
      , composer    = composer
    )
}

@Composable
private fun AssignAppComposer(
    model   : BaseLeaderboardViewModel
    , composer: AppBarComposer? = null
) {
    if(composer is MainAppBarComposer) {
    }
    LaunchedEffect(Unit) {
    }
}

/**
 * Builds the pull-to-refresh wrapper around the list, passing the same view model to both the box
 * and its content.
 */
@Composable
fun LeaderboardListContent(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardViewModel,
    composer: AppBarComposer? = null
) {

    AssignAppComposer(model = viewModel, composer = composer)

    // The caller's modifier is applied to the refresh box, while the inner list is composed with
    // its own default Modifier.
    viewModel.DefaultPullRefreshBox(
        modifier        = modifier
        , viewModel     = viewModel
    ) {
            LeaderboardListInternal(viewModel = viewModel)
    }
}


@Composable
fun LeaderboardListInternal(
    modifier: Modifier = Modifier,
    viewModel: BaseLeaderboardViewModel
) {
    // Colors, text styles and label texts for every row come from the theme template provided
    // through the composition local, so they follow whichever theme is in scope.
    val themeTemplate = localThemeTemplate.current
    val leaderboardTemplate = themeTemplate.leaderboardTemplate()

    // Keyed on refreshIntervalMillis, so a new interval disposes the old effect (stopping
    // auto-refresh) and then restarts it with the new value. Leaving composition also stops it.
    DisposableEffect(viewModel.refreshIntervalMillis) {
        viewModel.updateRefreshFrequency(
            viewModel.refreshIntervalMillis,
            true,
            true
        )
        onDispose {
            viewModel.stopAutoRefresh()
        }
    }

    // rememberLazyListState is called only while the view model has no list state yet. Later
    // compositions reuse the stored state, so the scroll position is kept for as long as that view
    // model instance lives, even if this composable is removed and composed again.
    if (!viewModel.isLazyListStateInitialized()) {
        val lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = 0,
            initialFirstVisibleItemScrollOffset = 0
        )
        viewModel.lazyListState = lazyListState
    }

    // Paging items are collected only once the pager exists, and they are reassigned on every
    // composition. The list below reads them through the view model rather than through a local
    // value.
    if(viewModel.itemPagerInitialized) {
        viewModel.lazyPagingItems = viewModel.rankings.collectAsLazyPagingItems()
    }

    Surface(
        color         = leaderboardTemplate.surfaceColor
      , contentColor  = leaderboardTemplate.contentColor
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .background(color = leaderboardTemplate.scrollViewBgColor),
            state               = viewModel.lazyListState,
            contentPadding      = PaddingValues(top = 5.dp, bottom = 5.dp),
        ) {

            // The ad cell dereferences ad and adRepository with !!, so isAdValid returning true
            // must imply that both are non-null, or composition throws.
            if(viewModel.isAdValid()) {
                item{
                    AdCell(
                        adNavigationSettings = viewModel.navigationSettings,
                        adId   = viewModel.ad!!.ads_mission_id,
                        adType             = viewModel.ad!!.ad_type,
                        adSize             = viewModel.ad!!.ad_size,
                        adRepository       = viewModel.adRepository!!,
                        key           = "headerAd"
                    )
                }

            }
            // The pinned row for the current user sits above the paged list. Like the ad, it
            // relies on its validity check guaranteeing that userRanking is non-null for every !!
            // below.
            if(viewModel.isUserRankingValid()) {
                item {
                    LeaderboardUserRow(
                        modifier            = Modifier.clickable {
                            // Tapping the row opens the profile of the ranking owner's id.
                            viewModel.navigationSettings.toProfile.invoke(viewModel.userRanking!!.owner.id)
                        },
                        containerColor             = leaderboardTemplate.userRowBgColor,
                        rankValue                = viewModel.userRanking!!.rank,
                        scoreValue            = viewModel.userRanking!!.scoreValue,
                        photoUrl                = viewModel.userRanking!!.owner.photoUrl,
                        userName        = viewModel.userRanking!!.owner.fullname(),
                        userHandle          = viewModel.userRanking!!.owner.handle,
                        iconHeight      = leaderboardTemplate.itemIconHeight,
                        iconShape       = leaderboardTemplate.itemIconShape,
                        rankTextColor       = leaderboardTemplate.itemRankTextColor,
                        rankTextStyle       = leaderboardTemplate.itemRankTextStyle,
                        valueTextColor      = leaderboardTemplate.itemValueTextColor,
                        valueTextStyle      = leaderboardTemplate.itemValueTextStyle,
                        nameTextColor   = leaderboardTemplate.itemNameTextColor,
                        nameTextStyle   = leaderboardTemplate.itemNameTextStyle,
                        handleTextColor = leaderboardTemplate.itemHandleTextColor,
                        handleTextStyle = leaderboardTemplate.itemHandleTextStyle,
                    )
                }
            }
            // The rank/points header and the paged rows appear only after the pager is
            // initialized, so before that the list holds at most the ad and the user row.
            if(
                viewModel.itemPagerInitialized
            ) {

                item {
                    Row(
                        modifier = Modifier.padding(start = 5.dp, top = 15.dp, end = 5.dp, bottom = 15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = leaderboardTemplate.rankText,
                            color = leaderboardTemplate.rankTextColor,
                            textAlign = TextAlign.Start,
                            style = leaderboardTemplate.rankTextStyle
                        )
                        // The weighted spacer takes all remaining width, pushing the points label
                        // to the end edge opposite the rank label.
                        Spacer(modifier = Modifier.weight(1f))

                        Text(
                            text = leaderboardTemplate.pointsText,
                            color = leaderboardTemplate.pointsTextColor,
                            textAlign = TextAlign.End,
                            style = leaderboardTemplate.pointsTextStyle
                        )
                    }
                }
                // The item count comes from the view model rather than from the paging items
                // directly. Reading lazyPagingItems[index] is what lets Paging Compose know which
                // positions are being viewed and load more pages near them.
                items(
                count = viewModel.lazyPagingItemCount
            ) {
                    index ->

                    val item = viewModel.lazyPagingItems[index]
                    // A null entry (a position not yet loaded) and a ranking that fails isValid
                    // both still take a slot but draw nothing. For example, with a count of 50 and
                    // index 10 unloaded, slot 10 is an empty item until its page arrives.
                    if (item != null) {
                        if(item.ranking.isValid()) {
                            // If there is no logged-in user provider or no logged-in user, the
                            // safe-call id is null, so the comparison falls to the non-user
                            // background for rows with a real owner id.
                            LeaderboardUserRow(
                                modifier            = Modifier.clickable {
                                    viewModel.navigationSettings.toProfile.invoke(item.ranking.owner.id)
                                },
                                // The logged-in user's own row gets the highlighted background
                                containerColor      =  if(viewModel.loggedInUserProvider?.loggedInUser?.id == item.ranking.owner.id)
                                    leaderboardTemplate.userRowBgColor
                                else
                                    leaderboardTemplate.nonUserRowBgColor,
                                rankValue                = item.ranking.rank,
                                scoreValue            = item.ranking.scoreValue,
                                photoUrl                = item.ranking.owner.photoUrl,
                                userName        = item.ranking.owner.fullname(),
                                userHandle          = item.ranking.owner.handle,
                                iconHeight      = leaderboardTemplate.itemIconHeight,
                                iconShape       = leaderboardTemplate.itemIconShape,
                                rankTextColor       = leaderboardTemplate.itemRankTextColor,
                                rankTextStyle       = leaderboardTemplate.itemRankTextStyle,
                                valueTextColor      = leaderboardTemplate.itemValueTextColor,
                                valueTextStyle      = leaderboardTemplate.itemValueTextStyle,
                                nameTextColor   = leaderboardTemplate.itemNameTextColor,
                                nameTextStyle   = leaderboardTemplate.itemNameTextStyle,
                                handleTextColor = leaderboardTemplate.itemHandleTextColor,
                                handleTextStyle = leaderboardTemplate.itemHandleTextStyle,
                            )
                        }
                    }
                }
            }
        }
    }
    // The load-state listener runs only after paging items have been assigned, and it is invoked
    // on every composition of this function, not once.
    if(viewModel.isLazyPagingItemsInitialized) {
        viewModel.defaultLoadStateListener()
    }
}
