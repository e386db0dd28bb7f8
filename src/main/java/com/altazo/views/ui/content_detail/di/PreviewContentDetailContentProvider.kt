/*
 * Returns a fixed sample Content regardless of the arguments, for previews where no repository is
 * available. The callback runs immediately on the calling thread, and the coroutine scope is never
 * used.
 */
package com.altazo.views.ui.content_detail.di

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import kotlinx.coroutines.CoroutineScope

class PreviewContentDetailContentProvider() : IContentProvider {


    override fun getContent(
        contentId: Long,
        supplementalId: Long,
        contentBackingType: String,
        needsPrivateContent: Boolean,
        coroutineScope: CoroutineScope,
        incrementViewedCount: Boolean,
        callback: (Content) -> Unit
    ) {
        // Unlike the default provider, nothing is launched, so the result arrives before
        // getContent returns.
        callback(
            Content(id = 0).apply {
            this.albumId = 4322035
            this.coverImage = "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4ed9/1637361956/original.jpg?1637361956"
            this.detailImage = "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4eda/1637361956/original.jpg?1637361956"
            // The linked and favorite ids are set to -1L, while the album id is a concrete number,
            // so previews show an item with an album but without those links.
            this.linkedId = -1L
            this.summary = "A random content"
            this.thumbPhoto = "https://gvupload.zype.com/5c505f2e3d3f53117e000276/zobject_image/61982924ef20840001ee4ed9/1637361956/original.jpg?1637361956"
            this.title = "Sneak Peek"
            // totalCount is a String on Content, while the other counts below are numeric, which
            // is why it is quoted.
            this.totalCount = "0"
            this.commentCount = 1
            this.favoriteId = -1L
            this.favoriteCount = 1
            // The content type comes from the shared constants, so preview rendering follows the
            // category layout path.
            this.contentType = Constants.LIST_CONTENT_TYPE_CATEGORY
            this.isLiked = true
            this.likeCount = 1L
            this.shareCount = 1L
            this.watchedCount = 1L
            this.rating = 2.0
        })
    }
}
