/*
 * Declares a setter that switches privacy on or off with a Boolean.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface ICanUpdatePrivacy {
    fun updatePrivacy(enabled: Boolean)
}
