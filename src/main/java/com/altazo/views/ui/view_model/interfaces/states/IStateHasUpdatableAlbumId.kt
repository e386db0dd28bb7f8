package com.altazo.views.ui.view_model.interfaces.states

/**
 * Interface that combines [IHasAlbumId] and [ICanUpdateAlbumId].
 *
 * This interface allows a class to manage an album ID by providing the ability
 * to retrieve the current ID and update it to a new value.
 */
interface IStateHasUpdatableAlbumId : IHasAlbumId, ICanUpdateAlbumId
