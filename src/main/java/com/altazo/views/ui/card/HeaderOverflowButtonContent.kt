/*
 * Renders the overflow menu content for a card header, choosing its entries from the runtime kind
 * of the view model's content. Custom lists, every other non-Team Content type and Activity all go
 * through episodeOverflow with a favorite toggle, an add-to-list action and a create-list action.
 * These three branches differ only in which ids they pass to the navigation calls. Favoriting goes
 * through contentProvider, while both list actions go through viewModel.navigationSettings, so the
 * two parameters are expected to describe the same card.
 */
package com.altazo.views.ui.card

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IFavoritable
import com.altazo.app_common.datamodel.interfaces.ILikeable
import com.altazo.app_common.datamodel.interfaces.IShareable
import com.altazo.common.compose.datamodel.interfaces.ICommentable
import com.altazo.common.compose.datamodel.interfaces.IHasTimestamp
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.views.R
import com.altazo.views.ui.card.interfaces.ICardCellViewModel
import com.altazo.views.ui.card.interfaces.ISocialInteractionInfoProvider
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * The caller supplies the label strings, except in the Team branch, which reads its label from
 * resources. S bounds the card's content for the view model, and T bounds the provider's content
 * so it can be liked, favorited, shared and commented on.
 */
@Composable
fun <S, T> HeaderOverflowButtonContent(
    viewModel: ICardCellViewModel<S>,
    context: Context,
    contentProvider: ISocialInteractionInfoProvider<T>,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
) where S : ISourceableContent, S : IHasTimestamp,
T : ILikeable, T : IFavoritable, T : IShareable, T : ICommentable {
    // A full-width column with top-start placement, so the menu rows stack from the top left.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Branches on the runtime type of viewModel.content. Content that is neither Content nor
        // Activity matches no branch and leaves the column empty. The smart-cast value content is
        // used inside the click lambdas, so each lambda keeps the value read at this composition.
        when (val content = viewModel.content) {
            is Content -> {
                // A second dispatch on the type field, made only for Content.
                when (content.type) {
                    // For a custom list, adding to a list passes the list's own listIds as the ids
                    // to select, or an empty list when asCustomList yields null. Creating a list
                    // passes viewModel.content.id and takes the owner id from contentOwner, in
                    // CREATE mode.
                    Type.CustomList -> {
                        // The add action opens a selection screen limited to the custom-list
                        // content type with the "MINE" filter, owned by AccountHelp.accountId().
                        // The task type is sent as the string form of AddContentToSelection.
                        episodeOverflow(
                            context = context,
                            addToFavoritesText = if ((contentProvider.content as IFavoritable).isFavorite) {
                                // Used when the provider's content is already a favorite, so the
                                // row offers to undo it; for example, isFavorite true shows
                                // unfavoriteText.
                                unfavoriteText
                            } else {
                                // Used when isFavorite is false. The click handler reads
                                // contentProvider.content when tapped, not at composition.
                                favoriteText
                            },
                            addToFavoritesOnClick = { contentProvider.performFavorite(context, contentProvider.content) },
                            addToWatchlistText = addToWatchlistText,
                            addToWatchlistOnClick = {
                                viewModel.navigationSettings.toContentSelection(
                                    ContentSelectionParameters(
                                        contentOwnerId = AccountHelp.accountId(),
                                        selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                        selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                        selectionFilterTypes = listOf("MINE"),
                                        contentIds = content.asCustomList?.listIds ?: emptyList()
                                    )
                                )
                            },
                            createNewWatchlistText = createNewWatchlistText,
                            createNewWatchlistOnClick = {
                                viewModel.navigationSettings.toCustomListManagement(
                                    DefaultNavigateToCustomListManagementParameters(
                                        viewModel.content.id,
                                        managementMode = ContentManagementMode.CREATE,
                                        customListOwnerId = content.contentOwner!!.id
                                    )
                                )
                            },
                        )
                    }
                    // Team content gets no add-to-list or create-list actions.
                    Type.Team -> {
                        // Only a single labeled button is built here. Its text comes fixed from
                        // R.string.add_to_favorites and does not switch with isFavorite as the
                        // other branches' labels do.
                        Utility.SimpleBasicOptionsButton(
                            context = context,
                            text = stringResource(id = R.string.add_to_favorites),
                        )
                    }
                    else -> {
                        // Every other Content type is handled as a single entry identified by
                        // albumId. Add-to-list selects with listOf(albumId), and create-list seeds
                        // the new list with that same id as its only item, with no owner id
                        // passed.
                        episodeOverflow(
                            context = context,
                            addToFavoritesText = if ((contentProvider.content as IFavoritable).isFavorite) {
                                // Same toggle rule as the custom-list branch: a favorited item
                                // shows unfavoriteText.
                                unfavoriteText
                            } else {
                                // A non-favorited item shows favoriteText.
                                favoriteText
                            },
                            addToFavoritesOnClick = { contentProvider.performFavorite(context, contentProvider.content) },
                            addToWatchlistText = addToWatchlistText,
                            addToWatchlistOnClick = {
                                viewModel.navigationSettings.toContentSelection(
                                    ContentSelectionParameters(
                                        contentOwnerId = AccountHelp.accountId(),
                                        selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                        selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                        selectionFilterTypes = listOf("MINE"),
                                        contentIds = listOf(content.albumId)
                                    )
                                )
                            },
                            createNewWatchlistText = createNewWatchlistText,
                            createNewWatchlistOnClick = {
                                viewModel.navigationSettings.toCustomListManagement(
                                    DefaultNavigateToCustomListManagementParameters(
                                        managementMode = ContentManagementMode.CREATE,
                                        listItemIds = listOf(content.albumId)
                                    )
                                )
                            },
                        )
                    }
                }
            }
            is Activity -> {
                // Activity cards use the activity's own id the way other Content uses albumId: one
                // id to select in add-to-list, and the single seed item for a new list.
                episodeOverflow(
                    context = context,
                    addToFavoritesText = if ((contentProvider.content as IFavoritable).isFavorite) {
                        // Shown when the provider reports isFavorite true.
                        unfavoriteText
                    } else {
                        // Shown when isFavorite is false; tapping either label calls
                        // performFavorite with the provider's content at that moment.
                        favoriteText
                    },
                    addToFavoritesOnClick = { contentProvider.performFavorite(context, contentProvider.content) },
                    addToWatchlistText = addToWatchlistText,
                    addToWatchlistOnClick = {
                        viewModel.navigationSettings.toContentSelection(
                            ContentSelectionParameters(
                                contentOwnerId = AccountHelp.accountId(),
                                selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                selectionFilterTypes = listOf("MINE"),
                                contentIds = listOf(content.id)
                            )
                        )
                    },
                    createNewWatchlistText = createNewWatchlistText,
                    createNewWatchlistOnClick = {
                        viewModel.navigationSettings.toCustomListManagement(
                            DefaultNavigateToCustomListManagementParameters(
                                managementMode = ContentManagementMode.CREATE,
                                listItemIds = listOf(content.id)
                            )
                        )
                    },
                )
            }
        }
    }
}
