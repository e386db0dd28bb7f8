/*
 * Returns contentType applied to the item found at the given index of items.
 */
package com.altazo.views.ui.groups

internal class UserTypeAccessor(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
