/*
 * Declares whether the new custom list button shows and where it navigates.
 */
package com.altazo.views.ui.profile.interfaces

interface INewCustomList {
    fun showShowNewCustomListButton() : Boolean
    fun navigateToCustomListManagement()
}
