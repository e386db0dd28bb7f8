package com.altazo.views.ui.card.interfaces

/**
 * An interface used for account specific content in
 * [com.altazo.content_cells.view.NewsCell]
 */
interface INewsCardContentDetail: ICardContentDetail {
    /**
     * if content type of [com.altazo.content_cells.view.NewsCell] is site for
     * news
     */
    val siteLogoUrl: String
}
