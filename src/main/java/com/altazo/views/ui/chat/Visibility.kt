/*
 * Two-value flag for whether a chat element is shown or gone.
 */
package com.altazo.views.ui.chat

enum class Visibility {

    VISIBLE,
    GONE
}
