/*
 * Declares a setter that replaces the state's album id with a Long.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdateAlbumId {
    fun updateAlbumId(albumId: Long)
}
