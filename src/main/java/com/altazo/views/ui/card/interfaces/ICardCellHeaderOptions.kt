package com.altazo.views.ui.card.interfaces

/**
 * Interface used for managing options on a
 * [com.altazo.content_cells.view.CardCellHeader]
 */
interface ICardCellHeaderOptions {
    /**
     * Show content options
     */
    enum class CardCellHeaderOptions {
        /**
         * Shows as a heart on a small bubble
         */
        Favorite,

        /**
         * Shows as an ellipsis
         */
        Overflow
    }

    /**
     * Option to change the display style of the
     * option at the top right corner of the card
     */
    val cardCellHeaderOption: CardCellHeaderOptions
}
