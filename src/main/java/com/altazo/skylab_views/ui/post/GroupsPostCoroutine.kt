/*
 * Posts to each group in the list. For every group it picks an album type and fetches that group's
 * content by group id. In the fetch callback it launches a GroupPostCoroutine carrying the group's
 * index, so the last one can trigger completion.
 */
package com.altazo.skylab_views.ui.post

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.altazo.app_common.datamodel.general.Constants
import com.altazo.white_label.data_model.interfaces.IGroup

import kotlinx.coroutines.launch

internal class GroupsPostCoroutine(
    private val groups: List<IGroup>,
    private val viewModel: CreatePostViewModel,
    private val context: Context,
    private val completionBlock: suspend () -> Unit,
    ) {

    suspend operator fun invoke() {

        //For each of the requested groups
        groups.forEachIndexed { index, iGroup ->
            //Setting the right type for the album for post
            val albumType = iGroup.getSafeAudienceId()?.let {
                // An audience id of -1 marks a group album, e.g. group 42 yields the prefix
                // followed by -42; any other id, or none, uses the plain post content type.
                if (it == -1L) {
                    Constants.ALBUM_TYPE_GROUP_V2_PREFIX + "-" + iGroup.groupId
                } else {
                    Constants.LIST_CONTENT_TYPE_POST
                }
            } ?: Constants.LIST_CONTENT_TYPE_POST

            //Create the post for each of these groups using the current content
            viewModel.contentProvider.getContent(
                contentId = iGroup.groupId,
                needsPrivateContent = true,
                coroutineScope = viewModel.viewModelScope
            ) { newContent ->
                val groupPostCoroutine = GroupPostCoroutine(
                        viewModel,
                        context,
                        albumType,
                        newContent,
                        index,
                        groups,
                        completionBlock
                    )
                // Each post is launched separately, so invoke does not wait for any post to
                // finish.
                viewModel.scope.launch {
                    groupPostCoroutine()
                }
            }
        }
    }
}
