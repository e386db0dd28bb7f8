/*
 * Turns a key function over list items into a lookup by position.
 */
package com.altazo.views.ui.chat

private class ItemKeyAt<T : Any>(
    private val key: (T?) -> Any?,
    private val items: List<T?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
