package com.altazo.views.ui.influencers

// Maps a list index to the key of the item at that position.
class ItemKeyLookup(val key: Function1<Any?, Any?>, private val items: List<Any?>) :
    Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException if index is outside items.
     */
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
