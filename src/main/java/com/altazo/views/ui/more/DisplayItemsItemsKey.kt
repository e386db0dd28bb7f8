/*
 * Maps a list index to its item's key through the captured list.
 */
package com.altazo.views.ui.more

private class DisplayItemsItemsKey<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
