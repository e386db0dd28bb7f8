/*
 * Turns a per-category key function into an index-based key lookup; an index out of range throws.
 */
package com.altazo.skylab_views.ui.onboarding

import com.altazo.common.compose.datamodel.tag.TagsGroupedByCategory

class ShowViewPortraitItemsKey(private val key: (TagsGroupedByCategory) -> Any,
                               private val items: List<TagsGroupedByCategory>) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
