/*
 * Lists the two kinds of symbol annotation: person and link.
 */
package com.altazo.views.ui.chat

enum class SymbolAnnotationType {
    PERSON,
    LINK,
}
