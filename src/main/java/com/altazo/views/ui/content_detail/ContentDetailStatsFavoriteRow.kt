/*
 * Renders the favorite and watchlist choices for a content item as one episodeOverflow menu inside
 * a full-width column. Three label and click-handler pairs are passed in order: toggle favorite,
 * add to an existing watchlist, and create a new watchlist. The favorite label is chosen from the
 * content's current isFavorite flag. The two watchlist actions navigate through
 * stats.navigationSettings, each passing the content's current custom list ids.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.common.help.AccountHelp
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

@Composable
internal fun ContentDetailStatsFavoriteRow(
    context: Context,
    interactions: IContentDetailSocialInteractions,
    unfavoriteFormatted: String,
    favoriteText: String,
    addContentToWatchlist: String,
    createNewWatchlist: String,
    stats: IContentDetailStats,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //favorite button
        episodeOverflow(
            context,
            if (!interactions.content.isFavorite) favoriteText else unfavoriteFormatted,
            {
                // The same call runs whichever label is shown, so the favorite and unfavorite
                // cases are both handled through performFavorite.
                interactions.performFavorite(
                    context,
                    interactions.content
                )
            },
            addContentToWatchlist,
            {
                // Opens content selection for the logged-in account in AddContentToSelection mode,
                // limited to custom lists tagged "MINE". The lists already holding this content
                // are passed along.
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
            createNewWatchlist,
            {
                // Starts list management in CREATE mode, seeded with the content's existing list
                // ids converted to a list.
                stats.navigationSettings.toCustomListManagement(
                    DefaultNavigateToCustomListManagementParameters(
                        managementMode = ContentManagementMode.CREATE,
                        listItemIds =interactions.content.customListMetadata.listIds.toList()
                    )
                )
            }
        )
    }
}
