/*
 * Declares a closed two-way choice between EMOJI and STICKER values.
 */
package com.altazo.views.ui.chat

enum class EmojiStickerSelector {
    EMOJI,
    STICKER
}
