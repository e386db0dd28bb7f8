/*
 * Builds the overflow menu for a content detail screen by handing labels and click handlers to the
 * shared episodeOverflow menu. The favorite action goes through the interactions object. The two
 * watchlist actions navigate through stats.navigationSettings, and both carry the ids of the
 * custom lists that already hold this content. The handlers are lambdas, so they read
 * interactions.content when tapped rather than when the menu is built.
 */
package com.altazo.skylab_views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Labels arrive as finished strings, so the caller resolves any resources. The context is
 * forwarded both to episodeOverflow and to performFavorite.
 */
@Composable
fun ContentDetailStatsOverflowMenu(
    context: Context,
    interactions: IContentDetailSocialInteractions,
    unfavoriteText: String,
    favoriteText: String,
    addToWatchlistText: String,
    createNewWatchlistText: String,
    stats: IContentDetailStats,
){
    // The add route passes the signed-in account id, the ids of lists already holding this
    // content, the AddContentToSelection task name as a string, and single-item list type and
    // ownership filters. The create route opens custom list management in CREATE mode with the
    // same list ids.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The favorite label is chosen on each recomposition: favoriteText when isFavorite is
        // false, and unfavoriteText when it is true. The same performFavorite call runs in both
        // states.
        episodeOverflow(
            context = context,
            addToFavoritesText = if(!interactions.content.isFavorite) favoriteText else unfavoriteText,
            addToFavoritesOnClick = {
                interactions.performFavorite(context, interactions.content)
            },
            addToWatchlistText = addToWatchlistText,
            addToWatchlistOnClick = {
                // Pick one of the user's own custom lists to add this content to
                stats.navigationSettings.toContentSelection(
                    ContentSelectionParameters(
                        AccountHelp.accountId(),
                        interactions.content.customListMetadata.listIds.toList(),
                        ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                        listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                        listOf("MINE")
                    )
                )
            },
            createNewWatchlistText = createNewWatchlistText,
            createNewWatchlistOnClick = {
               stats.navigationSettings.toCustomListManagement(DefaultNavigateToCustomListManagementParameters(
                   managementMode = ContentManagementMode.CREATE,
                   listItemIds = interactions.content.customListMetadata.listIds.toList()
               ))
            },
        )

    }
}
