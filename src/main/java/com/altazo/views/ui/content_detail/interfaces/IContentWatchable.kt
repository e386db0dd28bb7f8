/*
 * Declares marking a Content episode as watched and a hasWatched flag.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content

interface IContentWatchable{
    fun watchedEpisode(content: Content)
    val hasWatched: Boolean
}
