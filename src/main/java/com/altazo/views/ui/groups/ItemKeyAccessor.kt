/*
 * Turns an index into a key by passing that list item to key.
 */
package com.altazo.views.ui.groups

internal class ItemKeyAccessor(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
