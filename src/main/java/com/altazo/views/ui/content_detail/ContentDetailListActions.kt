/*
 * Builds the options column for a custom list shown on a content detail screen, and picks the
 * actions by ownership. The owner gets edit and delete buttons, while anyone else gets the episode
 * overflow with add-to-watchlist and create-watchlist entries. Ownership is read from post, the
 * list's ids and owner come from viewModelSocial.content, and navigation and deletion go through
 * viewModel. Nothing runs until a button is clicked, and the lambdas read the content at click
 * time.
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
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * Button labels arrive as ready strings and context is passed to each button. The two view models
 * split roles: viewModel navigates and deletes, and viewModelSocial supplies the content being
 * acted on.
 */
class ContentDetailListActions(private val post : IContentHeaderTextPost,
           private val context: Context,
           private val editCustomListText: String,
           private val deleteText: String,
           private val addToWatchlistText: String,
           private val createNewWatchlistText: String,
           private val viewModel : IContentDetailStats,
           private val viewModelSocial : IContentDetailSocialInteractions)
{

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            // In the owner branch, edit opens list management in EDIT mode for the content's
            // albumId, and delete passes asCustomList, which must be non-null at click. Otherwise,
            // adding opens content selection for the current account with this list's listIds
            // (empty if the content isn't a custom list), the custom-list content type and "MINE"
            // as arguments. Creating opens management in CREATE mode, seeded with the content id
            // and its owner's id, so contentOwner must be set.
            if(post.content.isContentOwner) {
                // Edit
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    text = editCustomListText,
                    onClick = {
                        viewModel.navigationSettings.toCustomListManagement(
                            DefaultNavigateToCustomListManagementParameters(
                                viewModelSocial.content.albumId,
                                ContentManagementMode.EDIT
                            )
                        )
                    }
                )

                // Delete
                Utility.SimpleBasicOptionsButton(
                    context = context,
                    text = deleteText,
                    onClick = {
                        viewModel.deleteCustomList(viewModelSocial.content.asCustomList!!)
                    }
                )
            } else {
                // Add to watchlist or create a new one
                episodeOverflow(
                    context = context,
                    addToWatchlistText = addToWatchlistText,
                    onAddToWatchlistClick = { viewModel.navigationSettings.toContentSelection(
                        ContentSelectionParameters(
                            AccountHelp.accountId(),
                            viewModelSocial.content.asCustomList?.listIds ?: emptyList(),
                            ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                            listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                            listOf("MINE")
                        )
                    ) },
                    createNewWatchlistText = createNewWatchlistText,
                    onCreateNewWatchlistClick = { viewModel.navigationSettings.toCustomListManagement(
                        DefaultNavigateToCustomListManagementParameters(
                            viewModelSocial.content.id,
                            ContentManagementMode.CREATE,
                            viewModelSocial.content.contentOwner!!.id
                        )
                    ) }
                )
            }
        }
    }

}
