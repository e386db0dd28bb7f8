/*
 * Builds the lazy-list entries of a group's content detail screen from one view model, adding each
 * section only when the view model implements the matching capability interface. Entries are added
 * in a fixed order: loading dialog, header images, social buttons, name, a stats row with rating,
 * group buttons and a more-options menu, then tabs with their content. Taps in the social row and
 * the options dialog cast the view model to provider interfaces and pass it the current Context
 * and content. The same collapsableHeader goes to the header images and both tab pieces, and one
 * pagerState is shared by the tab strip and tab content.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content_detail.interfaces.ICanShowStats
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailHeaderImage
import com.altazo.views.ui.content_detail.interfaces.IContentDetailName
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailTabs
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.content_detail.interfaces.IMoreOptions
import com.altazo.views.ui.content_detail.interfaces.ITypeContentDetailVM
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.rating.RatingRow
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters
import com.altazo.views.utility.navigation.defaults.MembersListParameters

/**
 * Runs as a list builder rather than a composable, so every interface check happens when this
 * function runs; a view model lacking an interface gets no entry for that section, and entries
 * appear in the order their item calls are made.
 */
fun LazyListScope.TeamContentDetail(viewModel: ITypeContentDetailVM,
                                    collapsableHeader: ICollapsableHeader,
                                    pagerState: PagerState,
                                    scrollHorizontalPaddingValues : PaddingValues){

    // Added for every view model. LocalContext can only be read inside composition, which is why
    // it is read inside the item lambda rather than in this builder.
    item {
        val context = LocalContext.current
        viewModel.DefaultLoadingDialogImpl(context)
    }
    (viewModel as? IContentDetailHeaderImage)?.let { theViewModel ->
        item {
            // Receives the same collapsableHeader that is passed to the tab view and tab content
            // below.
            ContentDetailHeaderImages(theViewModel, collapsableHeader)
        }
    }
    (viewModel as? IContentDetailSocialInteractions)?.let {
        item {
            Spacer(modifier = Modifier.height(10.dp))
            // The 10dp spacer and the social row share one item, so they scroll as a unit.
            TeamsContentDetailSocial(it)
        }
    }
    (viewModel as? IContentDetailName)?.let {
        item {
            Spacer(modifier = Modifier.height(20.dp))
            // The name is placed in a Row so that ContentDetailName gets a RowScope for its
            // weighted text, padded like the other scrolling sections.
            Row (modifier = Modifier
                .fillMaxWidth()
                .padding(scrollHorizontalPaddingValues),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top){
                // Here this is the Row's RowScope, passed explicitly because ContentDetailName is
                // not itself an extension on RowScope.
                ContentDetailName(this, it)
            }
        }
    }



    // Gate for the whole stats row: a view model that implements IContentRateable,
    // IContentDetailGroupInfo or IMoreOptions shows none of them unless it is also ICanShowStats.
    // Each of those three is then checked on its own.
    if(viewModel is ICanShowStats) {
        item {
            // A zero-height spacer, so this row starts directly below the name.
            Spacer(modifier = Modifier.height(0.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scrollHorizontalPaddingValues),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Captured during composition because the tap handler and the dialog actions run
                // later as plain callbacks and still need a Context.
                val context = LocalContext.current

                // Left to right: rating, then a weight(1f) spacer that pushes group buttons and
                // the options icon to the right edge. The spacer exists only with
                // IContentDetailGroupInfo, so without it the options icon sits right after the
                // rating.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp)
                        .fillMaxWidth()
                ) {

                    (viewModel as? IContentRateable)?.let {
                        RatingRow(viewModel = it)
                    }


                    (viewModel as? IContentDetailGroupInfo)?.let {
                        Spacer(modifier = Modifier.weight(1f))
                        GroupButtons(
                            it
                        )
                    }
                    (viewModel as? IMoreOptions)?.let {
                        // stringResource needs composition, while onTap is an ordinary callback,
                        // so all four labels are resolved here and captured by the lambdas below.
                        if(it.showMoreOptions) {
                            val cancelText = stringResource(R.string.cancel)
                            val editText = stringResource(R.string.edit_group)
                            val flagText = stringResource(R.string.flag_group)
                            val leaveText = stringResource(R.string.leave)
                            // Icon-only button: the text is empty and the width follows the icon's
                            // intrinsic size, while the height fills the row.
                            IconTextButton(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(IntrinsicSize.Max),

                                drawableResource = R.drawable.icn_more_actions,
                                text = "",
                                textColor = LocalThemeTemplate
                                    .current
                                    .genericsTemplate()
                                    .text,
                                textSize = 9.sp,
                                drawableSize = 20.dp,
                                onTap = {

                                    // Show the 3 dots options list
                                    // Dialog with the group options
                                    Utility.showBasicOptionsDialog(
                                        context = context,
                                        dismissText = cancelText
                                    ) {
                                        // Options shown depend on role: the owner
                                        // (content.isJoinableOwner) sees Edit and Flag; a
                                        // non-owner sees Flag, plus Leave when joinState is
                                        // anything but Unjoined; an unjoined non-owner sees Flag
                                        // only. The Flag action casts the view model to
                                        // ISocialInteractionFlagProvider<Content> without a check,
                                        // so that interface must be implemented or the tap throws
                                        // ClassCastException.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {

                                            if (viewModel.content.isJoinableOwner) {
                                                Utility.SimpleBasicOptionsButton(
                                                    modifier = Modifier.padding(vertical = 20.dp),
                                                    context = LocalContext.current,
                                                    text = editText
                                                ) {
                                                    // Opens group management in EDIT mode for the
                                                    // groupId of the displayed content.
                                                    viewModel.navigationSettings.toEditGroup.invoke(
                                                        GroupManagementParameters(
                                                            viewModel.content.groupId,
                                                            ContentManagementMode.EDIT
                                                        )
                                                    )
                                                }
                                            }

                                            // Flag option is available no matter group role
                                            Utility.SimpleBasicOptionsButton(
                                                modifier = Modifier.padding(vertical = 20.dp),
                                                context = LocalContext.current,
                                                text = flagText
                                            ) {
                                                (viewModel as ISocialInteractionFlagProvider<Content>).performFlagContent(
                                                    context, viewModel.content
                                                )
                                            }

                                            // Leave group option is not available when group owner or not joined
                                            if (!viewModel.content.isJoinableOwner &&
                                                viewModel.joinState != JoinState.Unjoined) {
                                                // The Leave action casts the view model to
                                                // ISocialInteractionJoinProvider<Content> without a
                                                // check, so a view model that can reach this branch
                                                // must implement it.
                                                Utility.SimpleBasicOptionsButton(
                                                    modifier = Modifier.padding(vertical = 20.dp),
                                                    context = LocalContext.current,
                                                    text = leaveText
                                                ) {
                                                    (viewModel as ISocialInteractionJoinProvider<Content>).performLeaveGroup(
                                                        context, viewModel.content
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }

                }
            }
        }
    }

    // The item is added for any IContentDetailTabs view model, but draws nothing while showTabs is
    // false.
    if(viewModel is IContentDetailTabs) {
        item {
            if (viewModel.showTabs) {
                Spacer(modifier = Modifier.height(25.dp))
                // Tab strip and tab content receive the same contentTabs, collapsableHeader and
                // pagerState.
                ContentDetailTabView(viewModel.contentTabs, collapsableHeader, pagerState)
                // parentViewModel is passed both as is and cast without a check to
                // IContentDetailTabProvider, so it must implement that interface.
                // this@TeamContentDetail hands over the enclosing LazyListScope, not the item's
                // scope.
                ContentDetailTabContent(
                    viewModel.parentViewModel,
                    viewModel.parentViewModel as IContentDetailTabProvider,
                    collapsableHeader,
                    viewModel.contentTabs,
                    pagerState,
                    this@TeamContentDetail
                )
            }
        }
    }
}

/**
 * One row of optional social buttons, each shown by its own show flag; SpaceBetween spreads
 * whichever buttons are visible across the width inside 20dp side margins. Like, share, comment
 * and favorite taps cast the view model to ISocialInteractionInfoProvider<Content> without a
 * check, so a view model showing any of them must implement it.
 */
@Composable
private fun TeamsContentDetailSocial(viewModel: IContentDetailSocialInteractions) {
    // Icons and colors for every button come from the theme's social buttons template.
    val socialButtonsTemplate = LocalThemeTemplate.current.socialButtonsTemplate()
    // Read once here and captured by the tap callbacks, which run outside composition.
    val context = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .padding(start = 20.dp, top = 0.dp, end = 20.dp)
            .fillMaxWidth()
    ) {
        if(viewModel.showLikeButtonContent) {
            // Counts are blanked, not removed, when hideStatCounts is set: a likeCount of 12 shows
            // "12", or an empty label with the icon still drawn. isLiked picks between the pressed
            // and unpressed icon and color.
            val value = if(viewModel.hideStatCounts) "" else viewModel.content.likeCount.toString()
            IconTextButton(drawableResource = socialButtonsTemplate.likeButtonIconUnpressed,
                drawableResourceChecked = socialButtonsTemplate.likeButtonIconPressed,
                checked = viewModel.isLiked,
                text = value,
                drawableColor = socialButtonsTemplate.likeButtonIconUnpressedColor,
                drawableCheckedColor = socialButtonsTemplate.likeButtonIconPressedColor,
                onTap = {
                    (viewModel as ISocialInteractionInfoProvider<Content>).performLikeUnlike(
                        context, viewModel.content
                    )
                })
        }
        if(viewModel.showShareButtonContent) {
            // Share has no checked state, so it always uses the unpressed icon with the neutral
            // color and a light font weight.
            val value = if(viewModel.hideStatCounts) "" else viewModel.content.shareCount.toString()
            IconTextButton(drawableResource = socialButtonsTemplate.shareButtonIconUnpressed,
                text = value,
                fontWeight = FontWeight.Light,
                drawableColor = socialButtonsTemplate.shareButtonIconUnpressedColorNeutral,
                onTap = {
                    (viewModel as ISocialInteractionInfoProvider<Content>).performShare(
                        context, viewModel.content
                    )
                })
        }
        if(viewModel.showCommentButtonContent) {
            // Same rule as the other counts: commentCount as text, or an empty label when
            // hideStatCounts is true.
            val value = if(viewModel.hideStatCounts) "" else viewModel.content.commentCount.toString()
            IconTextButton(drawableResource = socialButtonsTemplate.commentButtonIconUnpressed,
                text = value,
                drawableColor = socialButtonsTemplate.commentButtonIconUnpressedColorNeutral,
                onTap = {
                    (viewModel as ISocialInteractionInfoProvider<Content>).performComment(
                        context, viewModel.content
                    )
                })
        }
        if(viewModel.showWatchedButtonContent) {
            // watchedCount follows the same hideStatCounts rule as the other counts.
            val value = if(viewModel.hideStatCounts) "" else viewModel.content.watchedCount.toString()
            IconTextButton(drawableResource = socialButtonsTemplate.watchedButtonIconUnpressed,
                text = value,
                drawableColor = socialButtonsTemplate.watchedButtonIconUnpressedColor,
                onTap = {

                })
        }
        // Unlike the other buttons, the label is membersCount as given, with no toString and no
        // hideStatCounts check, so it stays visible when other counts are hidden. A tap opens the
        // members list for contentId.
        if(viewModel.showMemberButtonContent) {
            IconTextButton(
                modifier = Modifier,
                drawableResource = socialButtonsTemplate.membersButtonIconUnpressed,
                text = viewModel.membersCount,
                drawableColor = socialButtonsTemplate.membersButtonIconUnpressedColor,
                onTap = {
                    viewModel.navigationSettings.toMembersList.invoke(
                        MembersListParameters(
                            content_id = viewModel.contentId
                        )
                    )
                })
        }
        if(viewModel.showFavoriteButtonContent) {
            // Mirrors the like button: favoriteCount as text unless hidden, with isFavorited
            // choosing the pressed or unpressed icon and color.
            val value = if(viewModel.hideStatCounts) "" else viewModel.content.favoriteCount.toString()
            IconTextButton(drawableResource = socialButtonsTemplate.favoriteButtonIconUnpressed,
                drawableResourceChecked = socialButtonsTemplate.favoriteButtonIconPressed,
                checked = viewModel.isFavorited,
                text = value,
                drawableColor = socialButtonsTemplate.favoriteButtonIconUnpressedColor,
                drawableCheckedColor = socialButtonsTemplate.favoriteButtonIconPressedColor,
                onTap = {
                    (viewModel as ISocialInteractionInfoProvider<Content>).performFavorite(
                        context, viewModel.content
                    )
                })
        }
    }
}

/**
 * The content's name in bold on one line, taking the row's remaining width; nothing is drawn
 * when the view model hides the name.
 */
@Composable
fun ContentDetailName(rowScope: androidx.compose.foundation.layout.RowScope, viewModel: IContentDetailName) {
    // Returns before touching rowScope, so a hidden name adds nothing to the caller's Row.
    if (!viewModel.showContentDetailName) return
    // Modifier.weight is only available inside RowScope, which is why the caller's scope is taken
    // as a parameter and entered here.
    with(rowScope) {
        androidx.compose.material3.Text(
            text = viewModel.contentDetailName,
            modifier = Modifier.weight(1f),
            color = LocalThemeTemplate.current.genericsTemplate().text,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis
        )
    }
}
