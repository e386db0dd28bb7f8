/*
 * Maps an index to the key of the item stored there.
 */
package com.altazo.views.ui.districts

internal class ItemKeyAt2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int) = key(items[index])
}
