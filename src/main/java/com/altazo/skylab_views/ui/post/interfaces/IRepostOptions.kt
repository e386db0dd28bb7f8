/*
 * Declares, for each repost destination (wall, group, chat messages, external), a show flag, a
 * selected flag and an action that takes the activity to repost.
 */
package com.altazo.skylab_views.ui.post.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity
import com.altazo.white_label.data_model.interfaces.IGroup

interface IRepostOptions {
    var showRepostInWallOption: Boolean
    var showExternalRepostOption: Boolean
    var showRepostInGroupOption: Boolean
    var showRepostInChatMessages: Boolean

    var repostInWallOptionSelected: Boolean
    var externalRepostOptionSelected: Boolean
    var repostInGroupOptionSelected: Boolean
    var repostInChatMessagesSelected: Boolean

    /**
     * Of the four actions, only the wall and group actions accept a suspend completion block.
     */
    fun performRepostInWallOption(activity: Activity, completionBlock: suspend () -> Unit)

    fun performRepostInGroupOption(groups: List<IGroup>, activity: Activity, completionBlock: suspend () -> Unit)

    fun performRepostInChatMessages(chatId: Long, activity: Activity)

    /**
     * Of the four actions, only the external action needs a Context.
     */
    fun performExternalRepostOption(context: Context, activity: Activity)

}
