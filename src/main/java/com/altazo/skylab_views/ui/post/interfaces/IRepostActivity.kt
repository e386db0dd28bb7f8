/*
 * Extends the repost options with the activity being reposted, values drawn from it, and suspend
 * calls to load that activity and perform the repost.
 */
package com.altazo.skylab_views.ui.post.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.activity.Activity

interface IRepostActivity: IRepostOptions {
    var activityToRepost: Activity?

    val repostActivityId: Long

    val repostActivityOwnerId: Long?

    val repostDescription: String

    val coverRepostAttachment: String

    val isARepostingActivity: Boolean

    suspend fun loadActivityToRepost()

    suspend fun performRepost(context: Context, content: Activity)
}
