package com.altazo.views.ui.chat

// Maps a grid index to the content type of the item at that index.
internal class OfferRecommendationContentType(
        private val contentType: (Any?) -> Any?,
        private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * Index must be valid for items; the element, possibly null, is passed on unchanged to
     * contentType.
     */
    override fun invoke(index: Int): Any? {

        return contentType(items[index])
    }
}
