/*
 * Turns an index into its item's key via the given function.
 */
package com.altazo.skylab_views.ui.groups

class ItemKeyOf(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
