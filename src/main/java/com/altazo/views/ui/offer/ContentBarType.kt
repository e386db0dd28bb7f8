package com.altazo.views.ui.offer

/**
 * Which bar a content detail row draws above its list; offer detail tabs draw none.
 */
enum class ContentBarType {
    None
}
