/*
 * Returns key applied to the item found at the given index.
 */
package com.altazo.views.ui.groups

internal class UserKeyAccessor(
    private val key: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
