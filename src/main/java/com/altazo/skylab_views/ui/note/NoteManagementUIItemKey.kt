/*
 * Adapts an item-based key function to an index-based one by looking up items[index] first.
 */
package com.altazo.skylab_views.ui.note

class NoteManagementUIItemKey(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
