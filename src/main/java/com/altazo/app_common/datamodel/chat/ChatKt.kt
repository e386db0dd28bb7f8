@file:JvmName("ChatKt")

package com.altazo.app_common.datamodel.chat

// Minimal chat instance with a fixed id, for previews and defaults
fun placeholderChat(): Chat {
    // Other fields take the constructor defaults of Chat.
    return Chat(
        id = 1234L
    )
}
