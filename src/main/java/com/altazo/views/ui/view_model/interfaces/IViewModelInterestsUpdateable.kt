/*
 * Declares how view models accept selected and unselected interest tag ids, plus two string key
 * constants.
 */
package com.altazo.views.ui.view_model.interfaces

interface IViewModelInterestsUpdateable {
    companion object {
        const val SELECTED_INTERESTS = "SELECTED_INTERESTS"
        const val UNSELECTED_INTERESTS = "UNSELECTED_INTERESTS"
    }
    fun updateSelectedInterests(selectedTags: List<Long>, unselectedTags: List<Long>)
}
