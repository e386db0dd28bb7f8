package com.altazo.views.ui.chat.interfaces

/**
 * Some chats (ex. chat bot chats displaying simple assets) need to be able to supply their
 * own fallback product URLs
 * When this list is non-empty, for chat bot chats, instead of showing the user's chat list row images,
 * these will be shown
 */
interface ISupplyFallbackProductImageUrls {
    /**
     * An empty list keeps the normal row images.
     */
    val fallbackProductImageUrls: List<String>
}
