/*
 * Declares a getter that returns the album id as a Long.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasAlbumId {
    fun getAlbumId(): Long
}
