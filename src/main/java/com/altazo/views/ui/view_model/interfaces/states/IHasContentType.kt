/*
 * Declares a getter that returns the content type as a String.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasContentType {
    fun getContentType(): String
}
