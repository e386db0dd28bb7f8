package com.altazo.views.ui.view_model.interfaces.states

/**
 * Interface that combines [ICanUpdateEditableImage] and [IHasEditableImage].
 *
 * This interface allows a class to manage an editable image by providing the ability
 * to update and retrieve an image represented by an ID, a URL and a painter.
 */
interface IStateHasUpdateableEditableImage : IHasEditableImage, ICanUpdateEditableImage
