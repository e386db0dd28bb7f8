/*
 * Declares loading a Content by id, delivered through callback instead of a return value.
 */
package com.altazo.views.ui.content_detail.interfaces

import com.altazo.app_common.datamodel.content.Content
import com.altazo.sdk.enums.ClassNameApiMap
import kotlinx.coroutines.CoroutineScope

interface IContentProvider{
    /**
     * coroutineScope has no default but follows defaulted parameters, so callers pass it by name,
     * and callback can be a trailing lambda.
     */
    fun getContent(contentId: Long,
                   supplementalId: Long = -1L,
                   contentBackingType: String = ClassNameApiMap.ALBUM.toString(),
                   needsPrivateContent: Boolean = false,
                   coroutineScope: CoroutineScope,
                   incrementViewedCount: Boolean = true,
                   callback: (Content) -> Unit
    )
}
