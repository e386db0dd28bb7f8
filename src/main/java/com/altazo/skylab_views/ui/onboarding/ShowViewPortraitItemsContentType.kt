/*
 * Turns a per-category content-type function into an index-based one by looking up the category at
 * each index.
 */
package com.altazo.skylab_views.ui.onboarding

import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory

class ShowViewPortraitItemsContentType(private val contentType: (TagsGroupedByCategory) -> Any?,
                                       private val items: List<TagsGroupedByCategory>) : (Int) -> Any?  {
    override fun invoke(index: Int) = contentType(items[index])
}
