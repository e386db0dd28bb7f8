/*
 * Builds a team or group detail screen as a run of lazy-list items, adding each section only when
 * the view model implements the matching interface. The items go in a fixed order: loading dialog,
 * header images, social buttons, name, a stats row, then tabs. The stats row holds the rating,
 * group buttons and an options button that opens a dialog with edit, flag and leave actions. The
 * private social composable draws one button per enabled interaction and hands like and share a
 * trailing lambda that records an analytic.
 */
package com.altazo.skylab_views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.ContentDetailHeaderImages
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters
import com.altazo.views.utility.navigation.defaults.MembersListParameters

/**
 * Not composable itself: it only registers items on the receiver scope, and each item's content is
 * composed later by the lazy list. The `is` checks smart-cast viewModel inside each block, and
 * their order sets the order of items on screen.
 */
fun LazyListScope.TeamContentDetail(
    viewModel: ITypeContentDetailVM,
    collapsableHeader: ICollapsableHeader,
    pagerState: PagerState,
    scrollHorizontalPaddingValues: PaddingValues,
) {
    item {
        // The context is read inside the item, where composition locals are available; the outer
        // function runs outside composition and cannot read them.
        viewModel.DefaultLoadingDialogImpl(LocalContext.current)
    }

    // Header images get the collapsable header so they can take part in its collapse behaviour
    // alongside the tab view further down.
    if (viewModel is IContentDetailHeaderImage) {
        item {
            ContentDetailHeaderImages(viewModel, collapsableHeader)
        }
    }

    if (viewModel is IContentDetailSocialInteractions) {
        item {
            Spacer(modifier = Modifier.height(10.dp))

            // The social row applies its own fixed 20dp side padding rather than
            // scrollHorizontalPaddingValues.
            TeamsContentDetailSocial(viewModel)
        }
    }

    if (viewModel is IContentDetailName) {
        item {
            Spacer(modifier = Modifier.height(20.dp))

            // scrollHorizontalPaddingValues is applied to the name and stats rows, keeping them
            // aligned with each other.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scrollHorizontalPaddingValues)
            )
            {
                ContentDetailName(viewModel = viewModel)
            }
        }
    }

    if (viewModel is ICanShowStats) {
        item {
            Spacer(modifier = Modifier.height(0.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scrollHorizontalPaddingValues)
            ) {
                // Captured here in composition because the onClick lambdas below run outside
                // composition and cannot read LocalContext themselves.
                val context = LocalContext.current

                // A flow row: what the width does not hold goes on to a next line.
                FlowRow(
                    modifier = Modifier
                        .padding(start = 0.dp, end = 0.dp, top = 0.dp)
                        .fillMaxWidth(),
                ) {
                    // Rating, group buttons and options share one flow row, so on a narrow screen
                    // the later pieces move to a new line instead of being squeezed.
                    if (viewModel is IContentRateable) {
                        RatingRow(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            viewModel = viewModel,
                        )
                    }

                    if (viewModel is IContentDetailGroupInfo) {
                        // A weight inside the flow row takes the width left over on the current
                        // line, pushing the group buttons and the options button toward the end of
                        // that line.
                        Spacer(modifier = Modifier.weight(1f))

                        GroupButtons(viewModel)
                    }

                    if (viewModel is IMoreOptions) {
                        // Both checks must pass: the interface gives access to showMoreOptions,
                        // and that flag decides at runtime whether the button is drawn.
                        if (viewModel.showMoreOptions) {
                            // stringResource only works during composition, while the onClick
                            // below does not, so all dialog texts are resolved now and captured by
                            // the lambda.
                            val cancelText = stringResource(R.string.cancel)
                            val editText = stringResource(R.string.edit_group)
                            val flagText = stringResource(R.string.flag_group)
                            val leaveText = stringResource(R.string.leave)

                            // The icon with its word; width IntrinsicSize.Max keeps the
                            // button as narrow as its content.
                            IconTextButton(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(IntrinsicSize.Max),
                                icon = R.drawable.icn_more_actions,
                                statText = stringResource(R.string.label_options),
                                vertical = true,
                                textIconPadding = 20.dp,
                                textSize = 9.sp,
                                contentColor = LocalThemeTemplate.current.genericsTemplate().text,
                                onClick = {
                                    Utility.showBasicOptionsDialog(
                                        context = context,
                                        cancelText = cancelText,
                                        content = {
                                            Column(
                                                modifier = Modifier.fillMaxWidth(),
                                                verticalArrangement = Arrangement.Top,
                                                horizontalAlignment = Alignment.Start
                                            ) {
                                                // Only the owner of the joinable content gets the
                                                // edit action; it sends the content's groupId as the
                                                // album id with EDIT mode to the group-management
                                                // screen.
                                                if (viewModel.content.isJoinableOwner) {
                                                    Utility.SimpleBasicOptionsButton(
                                                        modifier = Modifier.padding(
                                                            vertical = 20.dp
                                                        ),
                                                        context = LocalContext.current,
                                                        text = editText,
                                                        onClick = {
                                                            viewModel.navigationSettings.toEditGroup(
                                                                GroupManagementParameters(
                                                                    contentAlbumId = viewModel.content.groupId,
                                                                    managementMode = ContentManagementMode.EDIT
                                                                )
                                                            )
                                                        }
                                                    )
                                                }

                                                // The flag action has no condition, so owners and
                                                // members alike see it; the view model must
                                                // implement ISocialInteractionFlagProvider, as it is
                                                // cast to it on click.
                                                Utility.SimpleBasicOptionsButton(
                                                    modifier = Modifier.padding(
                                                        vertical = 20.dp
                                                    ),
                                                    context = LocalContext.current,
                                                    text = flagText,
                                                    onClick = {
                                                        (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(
                                                            context,
                                                            viewModel.content
                                                        )
                                                    }
                                                )

                                                // Any join state other than Unjoined counts as a
                                                // member here; the view model must implement
                                                // ISocialInteractionJoinProvider for the cast in
                                                // onClick.
                                                if (!viewModel.content.isJoinableOwner && viewModel.joinState != JoinState.Unjoined)
                                                //Don't let members exit groups they own
                                                {
                                                    Utility.SimpleBasicOptionsButton(
                                                        modifier = Modifier.padding(
                                                            vertical = 20.dp
                                                        ),
                                                        context = LocalContext.current,
                                                        text = leaveText,
                                                        onClick = {
                                                            (viewModel as ISocialInteractionJoinProvider<Content>).performLeaveGroup(
                                                                context,
                                                                viewModel.content
                                                            )
                                                        }
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }

        }
    }

    if (viewModel is IContentDetailTabs) {
        item {
            // showTabs is checked inside the item, so the item exists even when tabs are hidden
            // and then just draws nothing.
            if (viewModel.showTabs) {
                Spacer(modifier = Modifier.height(25.dp))

                // The tab view and the tab content share one pagerState, so choosing a tab and
                // swiping pages stay in step.
                ContentDetailTabView(
                    tabs = viewModel.contentTabs,
                    collapsableHeader = collapsableHeader,
                    pagerState = pagerState
                )

                // parentViewModel must implement IContentDetailTabProvider for this cast. The
                // outer list scope is passed on, not the item scope of the enclosing item block.
                ContentDetailTabContent(
                    viewModelMain = viewModel.parentViewModel,
                    viewModel = viewModel.parentViewModel as IContentDetailTabProvider,
                    collapsableHeader = collapsableHeader,
                    tabs = viewModel.contentTabs,
                    pagerState = pagerState,
                    lazyListScope = this@TeamContentDetail
                )
            }
        }
    }
}

/**
 * Draws a row of social buttons for the content, one per show flag that is set. Counts come from
 * the content unless hideStatCounts is set; the members count ignores that flag. Clicks go to the
 * interactions object, with like and share also handing it a lambda that records a usage analytic.
 */
@Composable
private fun TeamsContentDetailSocial(interactions: IContentDetailSocialInteractions) {
    // The template is read once per composition and supplies icons and tints for every button
    // below.
    val socialButtonsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()

    val context = LocalContext.current

    // SpaceBetween spreads however many buttons are shown across the full width, so the gaps
    // change with how many flags are set.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, end = 20.dp, top = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (interactions.showLikeButtonContent) {
            // The text is the like count as a string, for example 12 gives "12", or an empty
            // string when hideStatCounts is set; pressed follows isLiked.
            IconTextButton(
                statText = if (!interactions.hideStatCounts) interactions.content.likeCount.toString() else "",
                iconPressed = socialButtonsTemplate.likeButtonIconPressed,
                iconUnpressed = socialButtonsTemplate.likeButtonIconUnpressed,
                iconPressedTint = socialButtonsTemplate.likeButtonIconPressedColor,
                iconUnpressedTint = socialButtonsTemplate.likeButtonIconUnpressedColor,
                pressed = interactions.isLiked,
                onClick = {
                    interactions.performLikeUnlike(context, interactions.content)
                    {
                        // The action is chosen from content.isLiked at the moment the lambda runs,
                        // so it reports the like state as it stands then: true records Liked,
                        // false records Unliked.
                        AppCommonApplication.addAnalytic(
                            Analytic(
                                category = Category.Usage,
                                section = Section.Post,
                                action = if (interactions.content.isLiked)
                                    Action.Liked else Action.Unliked
                            )
                        )
                    }
                }
            )
        }

        if (interactions.showShareButtonContent) {
            // The share button has no pressed state, only the unpressed icon and a neutral tint,
            // and its count uses a light font weight.
            IconTextButton(
                statText = if (!interactions.hideStatCounts) interactions.content.shareCount.toString() else "",
                iconUnpressed = socialButtonsTemplate.shareButtonIconUnpressed,
                iconUnpressedTint = socialButtonsTemplate.shareButtonIconUnpressedColorNeutral,
                textFontWeight = FontWeight.Light,
                onClick = {
                    interactions.performShare(context, interactions.content)
                    {
                        // Every share that runs this lambda records Shared; nothing here depends
                        // on how the share ended.
                        AppCommonApplication.addAnalytic(
                            Analytic(
                                category = Category.Usage,
                                section = Section.Post,
                                action = Action.Shared
                            )
                        )
                    }
                }
            )
        }

        if (interactions.showCommentButtonContent) {
            // On click, interactions is cast to ISocialInteractionInfoProvider, so it must
            // implement that interface whenever the comment button is shown.
            IconTextButton(
                statText = if (!interactions.hideStatCounts) interactions.content.commentCount.toString() else "",
                iconUnpressed = socialButtonsTemplate.commentButtonIconUnpressed,
                iconUnpressedTint = socialButtonsTemplate.commentButtonIconUnpressedColorNeutral,
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>).performComment(context,
                        interactions.content)
                }
            )
        }

        if (interactions.showWatchedButtonContent) {
            // The watched button only displays a count; its click handler is empty.
            IconTextButton(
                statText = if (!interactions.hideStatCounts) interactions.content.watchedCount.toString() else "",
                iconUnpressed = socialButtonsTemplate.watchedButtonIconUnpressed,
                iconUnpressedTint = socialButtonsTemplate.watchedButtonIconUnpressedColor,
                onClick = {}
            )
        }

        // membersCount is shown as given, even when hideStatCounts is set. The click opens the
        // members list for contentId.
        if (interactions.showMemberButtonContent) {
            IconTextButton(
                modifier = Modifier,
                statText = interactions.membersCount,
                iconUnpressed = socialButtonsTemplate.membersButtonIconUnpressed,
                iconUnpressedTint = socialButtonsTemplate.membersButtonIconUnpressedColor,
                onClick = {
                    interactions.navigationSettings.toMembersList(
                        MembersListParameters(
                            content_id = interactions.contentId
                        )
                    )
                }
            )
        }

        if (interactions.showFavoriteButtonContent) {
            // Favorite mirrors like, with pressed following isFavorited, but it records no
            // analytic. It also relies on the ISocialInteractionInfoProvider cast.
            IconTextButton(
                statText = if (!interactions.hideStatCounts) interactions.content.favoriteCount.toString() else "",
                iconPressed = socialButtonsTemplate.favoriteButtonIconPressed,
                iconUnpressed = socialButtonsTemplate.favoriteButtonIconUnpressed,
                iconPressedTint = socialButtonsTemplate.favoriteButtonIconPressedColor,
                iconUnpressedTint = socialButtonsTemplate.favoriteButtonIconUnpressedColor,
                pressed = interactions.isFavorited,
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>).performFavorite(
                        context,
                        interactions.content
                    )
                }
            )
        }
    }
}
