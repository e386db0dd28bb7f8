/*
 * Creates the feed post for one group's content under the given album type. For the group at the
 * final index of the list, it also launches the completion callback on the view model's scope.
 */
package com.altazo.skylab_views.ui.post

import android.content.Context

import com.altazo.app_common.datamodel.content.Content
import com.altazo.white_label.data_model.interfaces.IGroup

import kotlinx.coroutines.launch

internal class GroupPostCoroutine(
    private val viewModel: CreatePostViewModel,
    private val context: Context,
    private val albumType: String,
    private val content: Content,
    private val index: Int,
    private val groups: List<IGroup>,
    private val completionBlock: suspend () -> Unit,
) {
    suspend operator fun invoke() {

        viewModel.createFeedPost(
            context = context,
            albumType = albumType,
            targetContent = content,
            sendPostCreatedAnalytic = viewModel.sendPostCreatedAnalytic
        )

        //Check if the final group
        if (index == groups.size - 1) {
            // With three groups only index 2 reaches here; the completion runs in its own launched
            // coroutine, so invoke returns without waiting on it.
            viewModel.scope.launch {
                val postInGroupCompletionCoroutine = PostInGroupCompletionCoroutine(
                    completionBlock = completionBlock,
                )
                postInGroupCompletionCoroutine()
            }
        }
    }
}
