/*
 * Builds the influencer version of a content detail screen as a fixed sequence of lazy list items:
 * header, social row, name and timestamp, stats and action row, expandable subtitle, then tabs.
 * One view model object fills every interface role the helper composables ask for, so it must
 * implement each of those interfaces. Most items read a show flag on the view model, and a hidden
 * section still emits its item but with little or no content. The tab header and the tab content
 * share one PagerState, which keeps the selected tab and the visible page in step. The private
 * stats composable captures context and localized strings while composing, because its dialog
 * callbacks run outside composition.
 */
package com.altazo.views.ui.content_detail

import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.ui.IconTextButton
import com.altazo.app_common.ui.TextOverTextButton
import com.altazo.app_common.ui.text.ExpandableText
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.InfluencerManagementParameters

/**
 * Meant to be called from a LazyColumn content block; each item below appears in the order it is
 * declared, so reordering these calls reorders the screen.
 */
fun LazyListScope.InfluencerContentDetail(
    viewModel: IContentDetailsViewModel,
    pagerState: PagerState,
    scrollHorizontalPaddingValues: PaddingValues
){
    item {
        ContentDetailHeader(viewModel)
    }
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The same view model is passed for both parameters, so it serves as both roles that
            // ContentDetailSocial expects.
            ContentDetailSocial(viewModel, viewModel)
        }
    }
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The weight lets the name take the width left over after the timestamp, and any
            // overflow is cut off with an ellipsis instead of pushing the timestamp out of the
            // row.
            if( viewModel.showContentDetailName ){
                Text(
                    text = viewModel.contentDetailName,
                    modifier = Modifier.weight(1f),
                    style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2
                )
            }
            if( viewModel.showContentDetailAboutTime ) {
                Spacer(Modifier.height(10.dp))
                // timeAgo is given the current Android context so it can build its relative time
                // text from resources.
                ShowTimestamp(
                    timestampString = viewModel.content.timeAgo(LocalContext.current)
                )
            }
        }
    }
    // This item is emitted even when stats are hidden, and then it is empty; the 7dp gap appears
    // only when the stats row below will have content.
    item {
        if(viewModel.showStats){
            Spacer(Modifier.height(7.dp))
        }
    }
    item {
        Row(
        modifier = Modifier.fillMaxWidth().padding(scrollHorizontalPaddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Row is always emitted with its padding, but ContentDetailStatsInfluencer checks
        // showStats itself and draws nothing when it is false.
        ContentDetailStatsInfluencer(viewModel, viewModel, viewModel)
    }
    }
    item{
        Row(
        modifier = Modifier.fillMaxWidth().padding(scrollHorizontalPaddingValues),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
        ){
            if (viewModel.showContentDetailSubtitle) {
                Spacer(Modifier.height(5.dp))
                // The subtitle starts collapsed to 7 lines. The toggle text and colors come from
                // the theme template, shouldShowToggle passes its flag through unchanged, and
                // expansion changes are not reported to the view model.
                ExpandableText(
                    text = viewModel.contentDetailSubtitle,
                    minimizedMaxLines = 7,
                    overflowTextBody = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                    overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                    underflowTextBody = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                    underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                    shouldShowToggle = { it },
                    onExpandedChange = {}
                ) {}
            }
        }
    }
    item{
        if(viewModel.showTabs){
            // Tab selection drives pagerState; ContentDetailTabContent uses the same state to
            // choose which page to show.
            ContentDetailTabView(viewModel.contentTabs, viewModel, pagerState)
        }
    }
    item{
        if (viewModel.showTabs) {
            // Inside an item block the receiver is the item scope, so the outer LazyListScope is
            // passed by label so that the tab content can work with the list itself.
            ContentDetailTabContent(viewModel, viewModel, viewModel, viewModel.contentTabs, pagerState, this@InfluencerContentDetail)
        }
    }
}
/**
 * Draws the rating, the join buttons, the favorited and comment counts and an overflow menu in one
 * row. The three parameters may be one object, since the caller passes the same view model for all
 * of them.
 */
@Composable
private fun ContentDetailStatsInfluencer(stats: IContentDetailStats,
                                         interactions: IContentDetailSocialInteractions,
                                         post: IContentHeaderTextPost
){
    // LocalContext can only be read during composition, so it is captured here for the onClick and
    // dialog callbacks below, which run later.
    val context = LocalContext.current

    if(stats.showStats) {
        Row(modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp)
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RatingRow(viewModel = stats)
            // The weighted spacer takes all free width, which pushes the join, count and overflow
            // controls to the end of the row after the rating.
            Spacer(modifier = Modifier.weight(1f))

                GroupButtons(stats, stringResource(R.string.join_button_text_influencer) )

            if (stats.showFavoritedCount) {
                // Shows the count as a larger top value (16sp) over a small label (9sp); the
                // semantics description gives screen readers a fixed label for the control.
                TextOverTextButton(textTopValue = stats.favoritedCount, textBottomValue = stringResource(R.string.favorited), modifier = Modifier.semantics { contentDescription = "Favorited counts" },textTopColor = LocalThemeTemplate.current.genericsTemplate().text,textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,textTopSize = 16.sp,textBottomSize = 9.sp)
            }
            if (stats.showCommentsCount) {
                TextOverTextButton(textTopValue = stats.commentsCount, textBottomValue = stringResource(R.string.comments), modifier = Modifier.semantics { contentDescription = "Comment counts" },textTopColor = LocalThemeTemplate.current.genericsTemplate().text,textBottomColor = LocalThemeTemplate.current.genericsTemplate().text,textTopSize = 16.sp,textBottomSize = 9.sp)
            }

            if (stats.showMoreOptions) {

                // stringResource is composable and cannot be called in the non-composable onClick,
                // so every label the dialog may need is resolved here, while composing.
                val cancelText = stringResource(R.string.cancel)
                val editText = stringResource(R.string.edit_influencer)
                val flagText = stringResource(R.string.flag_influencer)
                val leaveText = stringResource(R.string.unfollow)
                val flagGroupText = stringResource(id = R.string.flag)
                val deleteText = stringResource(id = R.string.delete)
                val favoriteText =
                    stringResource(id = R.string.add_favorite).capitalize(Locale.current)
                val unFavoriteText = stringResource(id = R.string.unfavorite)
                val addContentWatchlistText = stringResource(id = R.string.add_to_watchlist)
                val createWatchlistText = stringResource(id = R.string.create_new_watchlist)
                val editUsername = stringResource(id = R.string.edit).capitalize(Locale.current)
                // An icon-only button, since its text is empty; width IntrinsicSize.Max sizes it
                // to its content, and fillMaxHeight matches the row height.
                IconTextButton(
                    modifier = Modifier.fillMaxHeight().width(IntrinsicSize.Max),
                    drawableResId = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIcon,
                    text = String(),
                    iconImageTint = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIconColor,
                    textSize = 9.sp,
                    iconSize = 20.dp,
                    onClick = {
                        Utility.showBasicOptionsDialog(
                            context = context,
                            dismissText = cancelText
                        ) {
                                    // The dialog body reads LocalContext.current, so the lambda
                                    // given to showBasicOptionsDialog runs as composable content
                                    // and builds the option list when the dialog is shown.
                                    Column(modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start)
                                    {
                                        // Edit is offered only to the owner. Even then it
                                        // navigates only when contentTypeType is Type.Group,
                                        // opening influencer management in EDIT mode for the
                                        // content's groupId; for any other type the tap does
                                        // nothing.
                                        if (interactions.content.isJoinableOwner) {
                                            Utility.SimpleBasicOptionsButton(
                                                context = LocalContext.current,
                                                buttonText = editText,
                                                onClick = {
                                                    when (stats.contentTypeType) {
                                                        Type.Group -> { stats.navigationSettings.toInfluencerManagement(
                                                            InfluencerManagementParameters(contentAlbumId = interactions.content.groupId, managementMode = ContentManagementMode.EDIT)) }
                                                        else -> {}
                                                    }
                                                },
                                                modifier = Modifier.padding(vertical = 20.dp)
                                            )
                                        }
                                        // Flag is listed for every viewer, owner or not, and
                                        // passes the captured context and the current content to
                                        // performFlagContent.
                                        Utility.SimpleBasicOptionsButton(
                                            context = LocalContext.current,
                                            buttonText = flagText,
                                            onClick = {
                                                interactions.performFlagContent(
                                                    context,
                                                    interactions.content
                                                )
                                            },
                                            modifier = Modifier.padding(vertical = 20.dp)
                                        )
                                        // Leave is listed only for a non-owner whose joinState is
                                        // anything other than Unjoined. For example, an owner sees
                                        // Edit and Flag, a joined non-owner sees Flag and Leave,
                                        // and an unjoined non-owner sees only Flag.
                                        if (!interactions.content.isJoinableOwner && (interactions.joinState != JoinState.Unjoined)) {
                                            Utility.SimpleBasicOptionsButton(
                                                context = LocalContext.current,
                                                buttonText = leaveText,
                                                onClick = {
                                                    interactions.performLeaveGroup(
                                                        context,
                                                        interactions.content
                                                    )
                                                },
                                                modifier = Modifier.padding(vertical = 20.dp)
                                            )
                                        }
                                    }

                        }
                    }
                )
            }
        }
    }
}
