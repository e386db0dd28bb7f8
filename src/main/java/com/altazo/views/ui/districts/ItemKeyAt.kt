/*
 * Returns the key of the item at the given index in items.
 */
package com.altazo.views.ui.districts

internal class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = key(items[index])
}
