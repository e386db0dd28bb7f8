package com.altazo.common.compose.datamodel.tag

import java.util.LinkedList

/**
 * A bucket for organizing the tree into categories
 */
class TagsGroupedByCategory {
    var tab: TagTab? = null

    /**
     * The reference is read-only but the list may be a LinkedList, so entries may be added by
     * casting rather than by reassigning the property.
     */
    val topLevelTags: List<TagContainer> = LinkedList()

    constructor(category: TagTab?) {
        this.tab = category
    }
}
