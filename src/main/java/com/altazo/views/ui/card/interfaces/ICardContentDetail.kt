package com.altazo.views.ui.card.interfaces

/**
 * Interface used for managing whether content should show the
 * Name / type of content
 */
interface ICardContentDetail {
    /**
     * Bool value for whether or not to show
     */
    val shouldShowContentDetail: Boolean
}
