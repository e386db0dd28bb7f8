/*
 * Looks up the item at an index and returns contentType applied to it.
 */
package com.altazo.views.ui.groups

internal class ItemTypeAccessor(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
