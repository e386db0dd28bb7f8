package com.altazo.views.ui.card.interfaces

/**
 * Interface managing content identifiers
 */
interface IContentIdentfiable {
    /**
     * The content title
     */
    val title: String

    /**
     * The content description
     */
    val description: String

    /**
     * Whether the content identification should be shown
     */
    val shouldShowContentIdentification: Boolean
}
