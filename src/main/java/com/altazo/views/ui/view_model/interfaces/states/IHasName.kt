/*
 * Declares a getter that returns the name as a String.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasName {
    fun getName() : String
}
