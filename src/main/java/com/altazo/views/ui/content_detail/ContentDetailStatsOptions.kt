package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.runtime.Composable
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.card.interfaces.ISocialInteractionChatProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.card.interfaces.ISocialInteractionJoinProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailGroupInfo
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters
import com.altazo.views.utility.navigation.defaults.GroupManagementParameters

/*
 * The option rows of the stats overflow dialog (see the *OptionsContent wrappers in
 * ContentDetail_Stats.kt). Each row is a basic options button; the dialog closes after a tap.
 */

/** Adds the content to one of the user's lists: opens the selection of the user's own custom lists. */
private fun toAddToWatchlist(stats: IContentDetailStats, contentIds: List<Long>) {
    stats.navigationSettings.toContentSelection(
        ContentSelectionParameters(
            contentOwnerId = AccountHelp.accountId(),
            selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
            selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
            selectionFilterTypes = listOf("MINE"),
            contentIds = contentIds
        )
    )
}

/** Opens the creation of a new custom list seeded with the given items. */
private fun toCreateNewWatchlist(stats: IContentDetailStats, listItemIds: List<Long>) {
    stats.navigationSettings.toCustomListManagement(
        DefaultNavigateToCustomListManagementParameters(
            managementMode = ContentManagementMode.CREATE,
            listItemIds = listItemIds
        )
    )
}

/** Episode options: favorite or unfavorite, add to a watchlist, create a new watchlist. */
@Composable
internal fun episodeOptionsContentImpl(
    context: Context,
    interactions: IContentDetailSocialInteractions,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    stats: IContentDetailStats
) {
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = if (interactions.isFavorited) unfavoriteText else favoriteText,
        onClick = { interactions.performFavorite(context, interactions.content) }
    )
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = addToWatchlistText,
        onClick = { toAddToWatchlist(stats, listOf(interactions.contentId)) }
    )
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = createNewWatchlistText,
        onClick = { toCreateNewWatchlist(stats, listOf(interactions.contentId)) }
    )
}

/** Group options: edit the group, send a broadcast message, flag the group, leave it. */
@Composable
internal fun groupOptionsContentImpl(
    interactions: IContentDetailSocialInteractions,
    stats: IContentDetailStats,
    editGroupText: String,
    sendBroadcastMessageText: String,
    flagGroupText: String,
    leaveText: String,
    context: Context
) {
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = editGroupText,
        onClick = {
            stats.navigationSettings.toEditGroup(
                GroupManagementParameters(
                    contentAlbumId = interactions.contentId,
                    managementMode = ContentManagementMode.EDIT
                )
            )
        }
    )
    (interactions as? ISocialInteractionChatProvider<*>)?.let { chat ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = sendBroadcastMessageText,
            onClick = { chat.navigateToBroadcastChat(interactions.content) }
        )
    }
    @Suppress("UNCHECKED_CAST")
    (interactions as? ISocialInteractionFlagProvider<Content>)?.let { flag ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = flagGroupText,
            onClick = { flag.performFlagContent(context, interactions.content) }
        )
    }
    @Suppress("UNCHECKED_CAST")
    (interactions as? ISocialInteractionJoinProvider<Content>)?.let { join ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = leaveText,
            onClick = { join.performLeaveGroup(context, interactions.content) }
        )
    }
}

/** Text post options: flag the post, delete it. */
@Composable
internal fun postOptionsContentImpl(
    post: IContentHeaderTextPost,
    flagText: String,
    deleteText: String,
    context: Context,
) {
    @Suppress("UNCHECKED_CAST")
    (post as? ISocialInteractionFlagProvider<Content>)?.let { flag ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = flagText,
            onClick = { flag.performFlagContent(context, flag.content) }
        )
    }
    (post as? IContentDetailSocialInteractions)?.let { interactions ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = deleteText,
            onClick = { post.performDeleteTextPost(context, interactions.content) }
        )
    }
}

/** Custom list options: edit the list, delete it, add its items to a watchlist, create a new watchlist. */
@Composable
internal fun customListOptionsContentImpl(
    post: IContentHeaderTextPost,
    context: Context,
    editText: String,
    deleteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    stats: IContentDetailStats,
    interactions: IContentDetailSocialInteractions
) {
    val content = interactions.content
    val listIds = content.asCustomList?.listIds ?: emptyList()
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = editText,
        onClick = {
            stats.navigationSettings.toCustomListManagement(
                DefaultNavigateToCustomListManagementParameters(
                    content.id,
                    managementMode = ContentManagementMode.EDIT
                )
            )
        }
    )
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = deleteText,
        onClick = { post.performDeleteTextPost(context, content) }
    )
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = addToWatchlistText,
        onClick = { toAddToWatchlist(stats, listIds) }
    )
    Utility.SimpleBasicOptionsButton(
        context = context,
        title = createNewWatchlistText,
        onClick = { toCreateNewWatchlist(stats, listIds) }
    )
}

/** A pending join request: the only option withdraws the request (leaves the group). */
@Composable
internal fun pendingJoinContentImpl(
    viewModel: IContentDetailGroupInfo,
    context: Context
) {
    @Suppress("UNCHECKED_CAST")
    (viewModel as? IContentDetailSocialInteractions)?.let { interactions ->
        Utility.SimpleBasicOptionsButton(
            context = context,
            title = context.getString(com.altazo.views.R.string.leave_group),
            onClick = { viewModel.performLeaveGroup(context, interactions.content) }
        )
    }
}
