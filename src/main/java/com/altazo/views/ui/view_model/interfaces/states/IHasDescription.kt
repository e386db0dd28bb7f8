/*
 * Exposes the description as a read-only String property.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasDescription {
    val description: String
}
