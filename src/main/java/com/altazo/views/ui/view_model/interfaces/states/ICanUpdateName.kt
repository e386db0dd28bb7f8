/*
 * Declares a setter that replaces the name with the given String.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdateName {
    fun updateName(name : String)
}
