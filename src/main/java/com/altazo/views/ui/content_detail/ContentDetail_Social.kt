/*
 * Renders the social action area under a content detail screen and picks a layout by content type.
 * ContentDetailSocial is the entry point: it hides everything when social interactions are off,
 * then uses a themed divider plus overflow row for posts, a divider plus list-specific overflow
 * row for custom lists, and a flat button row for anything else. All three paths read state and
 * callbacks from one IContentDetailSocialInteractions object and cast it to
 * ISocialInteractionInfoProvider or ISocialInteractionFlagProvider to run likes, shares, favorites
 * and flags. Each overflow row opens a dialog through Utility.showBasicOptionsDialog whose choices
 * depend on whether the viewer owns the content.
 */
package com.altazo.views.ui.content_detail

import com.altazo.app_common.datamodel.content.Content
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.ui.IconTextButton
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.R
import com.altazo.views.ui.card.Buttons
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.views.utility.navigation.defaults.MembersListParameters

/**
 * Entry point for the detail screen; the post argument is used only on the Post branch, where it
 * supplies the delete action.
 */
@Composable
fun ContentDetailSocial(
    interactions: IContentDetailSocialInteractions,
    post: IContentHeaderTextPost) {

    // Returning here skips the trailing spacer as well, so a hidden social area takes no vertical
    // space at all.
    if (! interactions.showSocialInteractions) {
        return
    }

    // Only Post and CustomList get the divider and overflow menu; every other type falls to the
    // flat row with no divider and no menu.
    when (interactions.content.type) {
        Type.Post -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The post divider color comes from the text-post detail template, while the
            // custom-list divider below keeps the default divider color.
            HorizontalDivider(
                thickness = 1.dp,
                color = LocalThemeTemplate.current.textPostDetailTemplate().contentDetailTextPostSocialButtonsDividerColor
            )
            ButtonsWithOverflow(interactions, post)
        }
        Type.CustomList -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                thickness = 1.dp
            )
            ButtonsWithOverflowCustomList(interactions)
        }
        else -> GenericContentDetailSocial (interactions)
    }

    // A Spacer has no size of its own, so 20dp of vertical padding on each side gives a 40dp gap
    // below whichever branch was drawn.
    Spacer(Modifier.padding(vertical = 20.dp))

}

/**
 * Flat row of up to six independent buttons, each gated by its own show flag; the click handlers
 * expect interactions to also implement ISocialInteractionInfoProvider<Content>.
 */
@Composable
fun GenericContentDetailSocial(interactions: IContentDetailSocialInteractions) {

    // Icons and colors for every button come from the theme's social buttons template, read once
    // per composition.
    val template = LocalThemeTemplate.current.socialButtonsTemplate()
    val context = LocalContext.current

    // SpaceBetween spreads whichever buttons are shown across the full width, so hiding one
    // re-spaces the rest rather than leaving a gap.
    Row(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pressed state follows isLiked, and the count text becomes empty when hideStatCounts
        // is set, leaving only the icon; for example, likeCount 12 shows "12" unless counts are
        // hidden.
        if (interactions.showLikeButtonContent) {
            IconTextButton(
                iconUnpressed = template.likeButtonIconUnpressed,
                iconPressed = template.likeButtonIconPressed,
                pressed = interactions.isLiked,
                text = if (interactions.hideStatCounts) "" else interactions.content.likeCount.toString(),
                unpressedColor = template.likeButtonIconUnpressedColor,
                pressedColor = Color(template.likeButtonIconPressedColor.value),
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>)
                        .performLikeUnlike(context, interactions.content)
                }
            )
        }

        // Share has no pressed icon or pressed color, and its count uses a light font weight
        // unlike the other buttons.
        if (interactions.showShareButtonContent) {
            IconTextButton(
                iconUnpressed = template.shareButtonIconUnpressed,
                text = if (interactions.hideStatCounts) "" else interactions.content.shareCount.toString(),
                unpressedColor = template.shareButtonIconUnpressedColorNeutral,
                textWeight = FontWeight.Light,
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>)
                        .performShare(context, interactions.content)
                }
            )
        }

        if (interactions.showCommentButtonContent) {
            IconTextButton(
                iconUnpressed = template.commentButtonIconUnpressed,
                pressed = false,
                text = if (interactions.hideStatCounts) "" else interactions.content.commentCount.toString(),
                unpressedColor = template.commentButtonIconUnpressedColorNeutral,
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>)
                        .performComment(context, interactions.content)
                }
            )
        }

        // The watched button only displays a count; its click handler is a remembered empty
        // lambda, so tapping it triggers nothing.
        if (interactions.showWatchedButtonContent) {
            IconTextButton(
                iconUnpressed = template.watchedButtonIconUnpressed,
                pressed = false,
                text = if (interactions.hideStatCounts) "" else interactions.content.watchedCount.toString(),
                unpressedColor = template.watchedButtonIconUnpressedColor,
                onClick = remember { {} },
            )
        }

        // The members count is shown as given even when hideStatCounts is set, and tapping
        // navigates to the members list for interactions.contentId.
        if (interactions.showMemberButtonContent) {
            IconTextButton(
                modifier = Modifier,
                iconUnpressed = template.membersButtonIconUnpressed,
                pressed = false,
                text = interactions.membersCount,
                unpressedColor = template.membersButtonIconUnpressedColor,
                onClick = {
                    interactions
                        .navigationSettings
                        .toMembersList(
                            MembersListParameters(
                                content_id = interactions.contentId
                            )
                        )
                }
            )
        }

        // Mirrors the like button but follows isFavorited and favoriteCount, and toggles through
        // performFavorite.
        if (interactions.showFavoriteButtonContent) {
            IconTextButton(
                iconUnpressed = template.favoriteButtonIconUnpressed,
                iconPressed = template.favoriteButtonIconPressed,
                pressed = interactions.isFavorited,
                text = if (interactions.hideStatCounts) "" else interactions.content.favoriteCount.toString(),
                unpressedColor = template.favoriteButtonIconUnpressedColor,
                pressedColor = Color(template.favoriteButtonIconPressedColor.value),
                onClick = {
                    (interactions as ISocialInteractionInfoProvider<Content>)
                        .performFavorite(context, interactions.content)
                }
            )
        }
    }
}

/**
 * Post layout with the shared Buttons row on the left and an overflow icon on the right whose
 * dialog offers delete to the owner, or flag and favorite to anyone else.
 */
@Composable
fun ButtonsWithOverflow(interactions: IContentDetailSocialInteractions, post: IContentHeaderTextPost) {
    val context = LocalContext.current
    // Labels are resolved here in the composable scope so the onClick lambda below, which is not
    // composable, can use them.
    val cancelText = stringResource(R.string.cancel)
    val deleteText = stringResource(R.string.delete)
    val favoriteText = stringResource(R.string.add_favorite).capitalize(Locale.current)
    val unfavoriteText = stringResource(R.string.unfavorite).capitalize(Locale.current)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons takes half the row's maximum width; the weighted Box then absorbs what the
        // fixed-size icon leaves. On a 400dp row Buttons gets 200dp, the icon 42dp (40dp plus 1dp
        // padding each side), and the Box 158dp, which pushes the icon to the end.
        Buttons(
            modifier = Modifier.fillMaxWidth(0.5f),
            contentProvider = interactions as ISocialInteractionInfoProvider<Content>
        )

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) { }

        IconButton(
            onClick = {
                Utility.showBasicOptionsDialog(
                    context = context,
                    dismissText = cancelText,
                    buttons = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {

                            // Ownership is read from post.content while the delete call receives
                            // interactions.content, so both are expected to refer to the same
                            // item.
                            if (post.content.isContentOwner) {
                                Utility.SimpleBasicOptionsButton(
                                    context = context,
                                    text = deleteText,
                                    onClick= {
                                        post.performDeleteTextPost(context, interactions.content)
                                    }
                                )
                            } else {
                                // Flagging requires interactions to also implement
                                // ISocialInteractionFlagProvider<Content>.
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(0.dp, 20.dp),
                                    context = context,
                                    text = stringResource(R.string.flag),
                                    onClick = {
                                        (interactions as ISocialInteractionFlagProvider<Content>)
                                            .performFlagContent(context = context, content = interactions.content)
                                    }
                                )
                                // The label is picked when the dialog is built: content already
                                // marked favorite shows the unfavorite text, otherwise the
                                // add-favorite text, and both call the same performFavorite
                                // toggle.
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(0.dp, 20.dp),
                                    context = context,
                                    text = if (interactions.content.isFavorite) unfavoriteText else favoriteText,
                                    onClick = {
                                        (interactions as ISocialInteractionInfoProvider<Content>)
                                            .performFavorite(context, interactions.content)
                                    }
                                )
                            }
                        }
                    }
                )
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(1.dp, 1.dp)
                .size(40.dp),
        ) {
        }
    }
}

/**
 * Custom-list layout: the shared buttons fill the row beside an overflow icon whose dialog always
 * offers add-to-watchlist and create-new-watchlist, plus edit for the owner or flag for anyone
 * else.
 */
@Composable
fun ButtonsWithOverflowCustomList(interactions: IContentDetailSocialInteractions) {
    val context = LocalContext.current
    // As in the post variant, labels are resolved up front because the dialog's onClick lambdas
    // cannot call stringResource.
    val cancelText = stringResource(R.string.cancel)
    val flagText = stringResource(R.string.flag_list)
    val addToWatchlistText = stringResource(R.string.add_to_watchlist)
    val createNewWatchlistText = stringResource(R.string.create_new_watchlist)
    val editCustomListText = stringResource(R.string.edit).capitalize(Locale.current)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight 1f, Buttons takes all the width left after the 42dp overflow icon, so no
        // spacer Box is needed here.
        Buttons(
            modifier = Modifier.weight(1f),
            contentProvider = interactions as ISocialInteractionInfoProvider<Content>
        )

        IconButton(
            onClick = {
                Utility.showBasicOptionsDialog(
                    context = context,
                    dismissText = cancelText,
                    buttons = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Opens content selection limited to the current account's own custom
                            // lists ("MINE" filter, custom-list content type), carrying this
                            // list's item IDs and the AddContentToSelection task name as a string.
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(0.dp, 20.dp),
                                context = context,
                                text = addToWatchlistText,
                                onClick = {
                                    interactions.navigationSettings.toContentSelection(
                                        ContentSelectionParameters(
                                            contentOwnerId = AccountHelp.accountId(),
                                            contentIds = interactions.content.customListMetadata.listIds.toList(),
                                            selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                            selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                            selectionFilterTypes = listOf("MINE")
                                        )
                                    )
                                }
                            )
                            // Starts a new custom list in CREATE mode, pre-filled with the current
                            // list's item IDs.
                            Utility.SimpleBasicOptionsButton(
                                modifier = Modifier.padding(0.dp, 20.dp),
                                context = context,
                                text = createNewWatchlistText,
                                onClick = {
                                    interactions.navigationSettings.toCustomListManagement(
                                        DefaultNavigateToCustomListManagementParameters(
                                            managementMode = ContentManagementMode.CREATE,
                                            listItemIds = interactions.content.customListMetadata.listIds.toList()
                                        )
                                    )
                                }
                            )
                            // The owner can open the list in EDIT mode, identified by the
                            // content's albumId; non-owners get a flag option in its place, so the
                            // dialog always holds exactly three choices.
                            if (interactions.content.isContentOwner) {
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(0.dp, 20.dp),
                                    context = context,
                                    text = editCustomListText,
                                    onClick = {
                                        interactions.navigationSettings.toCustomListManagement(
                                            DefaultNavigateToCustomListManagementParameters(
                                                customListId = interactions.content.albumId,
                                                managementMode = ContentManagementMode.EDIT
                                            )
                                        )
                                    }
                                )
                            } else {
                                // Uses the list-specific flag label but the same
                                // performFlagContent path as posts, again relying on the
                                // flag-provider interface.
                                Utility.SimpleBasicOptionsButton(
                                    modifier = Modifier.padding(0.dp, 20.dp),
                                    context = context,
                                    text = flagText,
                                    onClick = {
                                        (interactions as ISocialInteractionFlagProvider<Content>)
                                            .performFlagContent(context = context, content = interactions.content)
                                    }
                                )
                            }
                        }
                    }
                )
            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(1.dp, 1.dp)
                .size(40.dp),
        ) {
        }
    }
}
