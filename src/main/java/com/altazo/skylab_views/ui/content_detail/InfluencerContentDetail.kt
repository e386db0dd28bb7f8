/*
 * Adds the influencer content detail screen to a lazy list as a run of items: header, social row,
 * name with timestamp, stats, expandable subtitle, then tabs with their paged content. One view
 * model fills every role the composables ask for, and most items check one of its show flags
 * before drawing. The private stats composable lays out rating, join buttons, counts and an
 * options button in a flow row. That button opens a dialog whose entries depend on ownership and
 * join state, and they lead either to influencer management or to the interaction handlers. The
 * same pager state goes to the tab strip and the tab content.
 */
package com.altazo.skylab_views.ui.content_detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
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
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.R
import com.altazo.views.ui.content_detail.ContentDetailHeader
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.InfluencerManagementParameters

/**
 * As an extension on LazyListScope, it must be called from a lazy list's content block, and it
 * adds items there instead of drawing directly; each item below becomes one list entry.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.InfluencerContentDetail(
    viewModel: IContentDetailsViewModel,
    pagerState: PagerState,
    scrollHorizontalPaddingValues: PaddingValues
) {

    // The header item has no show flag, so it is added every time and gets the whole view model.
    item { ContentDetailHeader(viewModel) }

    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The view model is passed for both parameters, because it implements each interface
            // the social row expects.
            ContentDetailSocial(
                viewModel,
                viewModel
            )
        }
    }


    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 lets the name take the width left in the row; longer names are cut at two
            // lines with an ellipsis.
            if (viewModel.showContentDetailName) Text(
                text = viewModel.contentDetailName,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalThemeTemplate.current.contentDetailTemplate().contentDetailNameTextStyle
            )
            // The relative time text is built from the content using the current context, and only
            // when this flag is on.
            if (viewModel.showContentDetailAboutTime) {
                Spacer(Modifier.height(10.dp))
                ShowTimestamp(
                    timestampString = viewModel.content.timeAgo(LocalContext.current)
                )
            }
        }
    }

    // This item, like the tab items below, is added even when its flag is off and then draws
    // nothing, so the list keeps the same number of items.
    item { if (viewModel.showStats) Spacer(Modifier.height(7.dp)) }
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The one view model serves as the stats, the social interactions and the header text
            // post.
            ContentDetailStatsInfluencer(viewModel, viewModel, viewModel)
        }
    }


    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(scrollHorizontalPaddingValues),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (viewModel.showContentDetailSubtitle) {
                Spacer(Modifier.height(5.dp))
                // The subtitle collapses to seven lines, with its overflow and underflow labels
                // and colours taken from the theme template.
                ExpandableText(
                    text = viewModel.contentDetailSubtitle,
                    overflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleOverflowColor,
                    overflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleOverflowText,
                    underflowTextColor = LocalThemeTemplate.current.contentDetailTemplate().contentDetailSubtitleUnderflowColor,
                    underflowText = LocalThemeTemplate.current.contentDetailTemplate().subtitleUnderflowText,
                    onUrlClick = { it },
                    onHashtagClick = { _ -> },
                    collapsedMaxLines = 7
                ) { }
            }
        }
    }

    // The tab strip and the tab content get the same tab list and the same pager state object.
    item { if (viewModel.showTabs) ContentDetailTabView(viewModel.contentTabs, viewModel, pagerState) }
    item {
        if (viewModel.showTabs)
            // The enclosing LazyListScope is passed as the last argument, after the tabs and pager
            // state.
            ContentDetailTabContent(
                viewModel,
                viewModel,
                viewModel,
                viewModel.contentTabs,
                pagerState,
                this@InfluencerContentDetail
            )
    }

}

/**
 * At the call site all three parameters are the same view model, seen through its stats,
 * interactions and header text interfaces.
 */
@Composable
private fun ContentDetailStatsInfluencer(
    stats: IContentDetailStats,
    interactions: IContentDetailSocialInteractions,
    post: IContentHeaderTextPost
) {
    // The context is read here during composition because the click handlers below run outside it
    // and cannot read LocalContext.
    val context = LocalContext.current
    // When stats are hidden, this composable emits nothing at all.
    if (stats.showStats) {
        // A flow row: what the width does not hold goes on to a next line.
        FlowRow(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {

            // The rating row is centred vertically within its line of the flow row.
            RatingRow(
                modifier = Modifier.align(Alignment.CenterVertically),
                viewModel = stats
            )
            // The weighted spacer takes the free width on the line, pushing the buttons after it
            // toward the end.
            Spacer(Modifier.weight(1f))
            // The join button's accessibility text comes from the influencer join string resource.
            GroupButtons(
                viewModel = stats,
                contentDescription = stringResource(R.string.join_button_text_influencer)
            )

            // Favorited and comment counts each appear only when their own flag is set, and each
            // carries a fixed English accessibility label.
            if (stats.showFavoritedCount)
                TextOverTextButton(
                    textTopValue = stats.favoritedCount,
                    textBottomValue = stringResource(R.string.favorited),
                    modifier = Modifier.semantics { contentDescription = "Favorited counts" },
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().text
                )

            if (stats.showCommentsCount)
                TextOverTextButton(
                    textTopValue = stats.commentsCount,
                    textBottomValue = stringResource(R.string.comments),
                    modifier = Modifier.semantics { contentDescription = "Comment counts" },
                    textTopSize = 16.sp,
                    textBottomSize = 9.sp,
                    textTopColor = LocalThemeTemplate.current.genericsTemplate().text,
                    textBottomColor = LocalThemeTemplate.current.genericsTemplate().text
                )

            // Every label is resolved here, in composition, because stringResource is composable
            // and cannot be called from the click handler that opens the dialog.
            if (stats.showMoreOptions) {
                val cancelBtnText = stringResource(R.string.cancel)
                val groupEditOptionText = stringResource(R.string.edit_influencer)
                val flagGroupOptionText = stringResource(R.string.flag_influencer)
                val unfollowGroupOptionText = stringResource(R.string.unfollow)
                val flagOptionText = stringResource(R.string.flag)
                val deleteOptionText = stringResource(R.string.delete)
                // capitalize upper-cases only the first character, following the current locale's
                // rules.
                val addFavoriteOptionText =
                    stringResource(R.string.add_favorite).capitalize(Locale.current)
                val unfavoriteOptionText = stringResource(R.string.unfavorite)
                val addToWatchlistOptionText = stringResource(R.string.add_to_watchlist)
                val createNewWatchlistText = stringResource(R.string.create_new_watchlist)
                val editText = stringResource(R.string.edit).capitalize(Locale.current)

                // fillMaxHeight matches the row height, and the intrinsic max width sizes the
                // button to its icon and word.
                IconTextButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(IntrinsicSize.Max),
                    icon = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIcon,
                    description = stringResource(R.string.label_options),
                    vertical = true,
                    iconSize = 20.dp,
                    descriptionTextSize = 9.sp,
                    iconColor = LocalThemeTemplate.current.contentDetailTemplate().overflowButtonIconColor
                ) {

                    // The dialog gets the context captured above and the cancel label; its content
                    // block lists the options in a column.
                    Utility.showBasicOptionsDialog(
                        context,
                        cancelBtnText
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Only the owner of the joinable content sees the edit entry.
                            if (interactions.content.isJoinableOwner) {
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(
                                        vertical = 20.dp
                                    ),
                                    context = LocalContext.current,
                                    title = groupEditOptionText
                                ) {

                                    // Editing navigates only for groups: with contentTypeType
                                    // Group, it opens influencer management in EDIT mode for the
                                    // content's groupId, and for any other type the tap has no
                                    // effect.
                                    when (stats.contentTypeType) {
                                        Type.Group -> {
                                            stats.navigationSettings.toInfluencerManagement(
                                                InfluencerManagementParameters(
                                                    contentAlbumId = interactions.content.groupId,
                                                    managementMode = ContentManagementMode.EDIT
                                                )
                                            )
                                        }

                                        else -> {
                                        }

                                    }

                                }
                            }

                            // The flag entry has no condition, so owners and non-owners alike see
                            // it.
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(
                                    vertical = 20.dp
                                ),
                                context = LocalContext.current,
                                title = flagGroupOptionText
                            ) {

                                // The handler gets the context captured at the top of the
                                // composable, not one read inside the dialog.
                                interactions.performFlagContent(
                                    context,
                                    interactions.content
                                )

                            }

                            // Unfollow needs both a non-owner and a join state other than
                            // Unjoined; for example, an owner, or a non-owner who is Unjoined,
                            // sees no unfollow entry.
                            if (!interactions.content.isJoinableOwner
                                && interactions.joinState != JoinState.Unjoined
                            ) {
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(
                                        vertical = 20.dp
                                    ),
                                    context = LocalContext.current,
                                    title = unfollowGroupOptionText
                                ) {

                                    // Leaving goes through the interaction handler with the same
                                    // content the dialog was built for.
                                    interactions.performLeaveGroup(
                                        context,
                                        interactions.content
                                    )

                                }
                            }

                        }

                    }

                }
            }
        }

    }
}
