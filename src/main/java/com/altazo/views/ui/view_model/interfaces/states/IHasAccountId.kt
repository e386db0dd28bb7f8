/*
 * Declares a getter that returns the account id as a Long.
 */
package com.altazo.views.ui.view_model.interfaces.states

interface IHasAccountId {
    fun getAccountId(): Long
}
