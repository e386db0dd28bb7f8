/*
 * Lists the chat input choices a selector can hold, with NONE for no choice.
 */
package com.altazo.views.ui.chat

enum class InputSelector {
    NONE,
    MAP,
    DM,
    EMOJI,
    PHONE,
    PICTURE
}
