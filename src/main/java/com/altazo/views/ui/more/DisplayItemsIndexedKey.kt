/*
 * Turns an (index, item) key function into one taking only the list index.
 */
package com.altazo.views.ui.more

private class DisplayItemsIndexedKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * An index outside items throws rather than returning a key.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
