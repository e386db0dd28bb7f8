/*
 * Declares a setter that replaces the description with the given String.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdateDescription {
    fun updateDescription(desc: String)
}
