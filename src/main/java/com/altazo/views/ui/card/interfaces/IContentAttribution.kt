package com.altazo.views.ui.card.interfaces

/**
 * Interface used for managing a [com.altazo.content_cells.view.CardCellHeader]'s
 * and content's attribution
 */
interface IContentAttribution {
    /**
     * The assigned id of the profile displayed
     */
    val profileId: Long

    /**
     * An unique id given to the username. Usually the username is all lower case and
     * any spaces are removed.
     */
    val profileHandle: String?

    /**
     * Name of the profile to be displayed in the [com.altazo.content_cells.view.CardCellHeader]
     */
    val profileName: String

    /**
     * Optional url for setting a thumbnail for the attributor
     */
    val profileThumbnail: String
}
