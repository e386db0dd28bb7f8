/*
 * Navigation target for post creation, carrying optional content, task and repost ids (default -1L
 * or an empty list), the analytics Section and a post-created analytic flag.
 */
package com.altazo.white_label.navigation

import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.views.navigation.IDestinationParameters

class CreatePostDestination(
    val creatingContentId: Long = -1L,
    val taskIds: List<Long> = listOf(),
    val repostActivityId: Long = -1L,
    val repostActivityOwnerId: Long = -1L,
    val section: Section,
    val sendPostCreatedAnalytic: Boolean = true,
): IDestinationParameters {
    /**
     * createRoute takes the repost ids before taskIds, unlike the constructor, and takes the
     * Section as its string form.
     */
    override val route: String
        get() =
            SkylabScreen.CreatePost.createRoute(
                creatingContentId,
                repostActivityId,
                repostActivityOwnerId,
                taskIds,
                section.toString(),
                sendPostCreatedAnalytic,
            )
}
