package com.altazo.skylab_views.ui.post.interfaces

import android.content.Context
import com.altazo.white_label.data_model.interfaces.IGroup

/**
 * Each destination has a show flag, whether the option is offered, and a selected flag, whether
 * the user picked it.
 */
interface IPostOptions {
    var showPostInWallOption: Boolean
    var showExternalPostOption: Boolean
    var showPostInGroupOption: Boolean
    var showPostInChatMessages: Boolean
    /**
     * When false, no post options are shown, whatever the individual show flags say.
     */
    var showPostOptions: Boolean //determines whether post options are shown

    var postInWallOptionSelected: Boolean
    var externalPostOptionSelected: Boolean
    var postInGroupOptionSelected: Boolean
    var postInChatMessagesSelected: Boolean

    /**
     * User selected to post in wall
     */
    fun performPostInWallOption(context: Context, completionBlock: suspend () -> Unit)
    /**
     * User selected to post in group
     */
    fun performPostInGroupOption(context: Context, groups: List<IGroup>, completionBlock: suspend () -> Unit)

    /**
     * User selected to post in chat messages
     */
    fun performPostInChatMessages(chatId: Long)

    /**
     * User selected to post externally
     */
    fun performPostExternalOption(context: Context)


    /**
     * User selected to perform create post
     */
    suspend fun performCreatePost(context: Context)
}
