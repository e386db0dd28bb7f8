/*
 * Builds the list actions for a content detail screen as a composable lambda object whose invoke
 * draws a full-width column of options. Ownership is read from post.content, but every identifier
 * passed on comes from interactions.content. Every action goes through stats, either through its
 * navigationSettings or through its deleteCustomList. Owners get edit and delete buttons for the
 * custom list, and everyone else gets the episode overflow menu with add-to-watchlist and
 * create-new-watchlist entries.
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
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.help.AccountHelp
import com.altazo.skylab_views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content.selection.ContentSelectionViewModel
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost
import com.altazo.views.ui.episode.episodeOverflow
import com.altazo.views.utility.navigation.defaults.ContentSelectionParameters
import com.altazo.views.utility.navigation.defaults.DefaultNavigateToCustomListManagementParameters

/**
 * All button labels arrive as ready strings, and context is passed to each button and to the
 * overflow menu.
 */
internal class ContentDetailListActions(
    private val post: IContentHeaderTextPost,
    private val context: Context,
    private val editCustomListText: String,
    private val deleteText: String,
    private val addToWatchlistText: String,
    private val createNewWatchlistText: String,
    private val stats: IContentDetailStats,
    private val interactions: IContentDetailSocialInteractions
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Owner branch: edit opens list management in EDIT mode, keyed by the content's
                // albumId rather than its id.
                if (post.content.isContentOwner) {
                    Utility.SimpleBasicOptionsButton(
                        context = context,
                        label = editCustomListText,
                        onClick = {
                            stats.navigationSettings.toCustomListManagement(
                                DefaultNavigateToCustomListManagementParameters(
                                    customListId = interactions.content.albumId,
                                    managementMode = ContentManagementMode.EDIT
                                )
                            )
                        }
                    )
                    // Deletion asserts that asCustomList is non-null, so this button expects the
                    // content to be a custom list.
                    Utility.SimpleBasicOptionsButton(
                        context = context,
                        label = deleteText,
                        onClick = {
                            stats.deleteCustomList(interactions.content.asCustomList!!)
                        }
                    )
                } else {
                    // Non-owner branch. Add to watchlist opens content selection for the signed-in
                    // account, limited to custom-list content with the MINE filter. It passes the
                    // list's listIds as contentIds, or an empty list when the content is not a
                    // custom list. Create new opens list management in CREATE mode with the
                    // content's own id and its owner's id, which requires contentOwner to be
                    // non-null.
                    episodeOverflow(
                        context = context,
                        addToWatchlistText = addToWatchlistText,
                        onAddToWatchlistClick = {
                            stats.navigationSettings.toContentSelection(
                                ContentSelectionParameters(
                                    contentOwnerId = AccountHelp.accountId(),
                                    contentIds = interactions.content.asCustomList?.listIds ?: listOf(),
                                    selectionTaskType = ContentSelectionViewModel.Companion.SelectionTaskType.AddContentToSelection.toString(),
                                    selectionContentTypes = listOf(Constants.LIST_CONTENT_TYPE_CUSTOM_LIST),
                                    selectionFilterTypes = listOf("MINE")
                                )
                            )
                        },
                        createNewWatchlistText = createNewWatchlistText,
                        onCreateNewWatchlistClick = {
                            stats.navigationSettings.toCustomListManagement(
                                DefaultNavigateToCustomListManagementParameters(
                                    customListId = interactions.content.id,
                                    managementMode = ContentManagementMode.CREATE,
                                    customListOwnerId = interactions.content.contentOwner!!.id
                                )
                            )
                        }
                    )
                }
            }
        }
    }
