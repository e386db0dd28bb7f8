package com.altazo.views.ui.influencers

// Maps a list index to the content type of the item at that position.
class ItemContentTypeLookup2(
    val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException if index is outside items.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
