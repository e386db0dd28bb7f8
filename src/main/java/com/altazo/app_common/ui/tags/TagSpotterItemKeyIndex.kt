/*
 * Turns an item-based key function into an index-based one by looking the item up in the list.
 */
package com.altazo.app_common.ui.tags

internal class TagSpotterItemKeyIndex(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
