/*
 * Kinds of tappable text that getClickableTextType reports, with Unknown as fallback.
 */
package com.altazo.common.compose.ui.text

enum class ClickableTextType {
    Unknown,
    Url,
    Hashtag,
    AtMention
}
