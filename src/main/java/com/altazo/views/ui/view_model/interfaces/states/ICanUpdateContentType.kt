/*
 * Declares a setter that replaces the content type with a String.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdateContentType {
    fun updateContentType(contentType: String)
}
