/*
 * Exposes whether privacy is enabled as a read-only Boolean.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasPrivacy {
    val privacyEnabled: Boolean
}
