/*
 * Tracks whether people search shows a list or a map; toggleModeView flips between the two, so two
 * calls restore the starting mode.
 */
package com.altazo.views.ui.view_model.interfaces

interface IViewModelPeopleSearchModeView {
    enum class PeopleSearchModeView {
        List, Map;
    }
    var currentSearchModeView: PeopleSearchModeView

    fun toggleModeView() {
        currentSearchModeView = when(currentSearchModeView) {
            PeopleSearchModeView.List -> PeopleSearchModeView.Map
            PeopleSearchModeView.Map -> PeopleSearchModeView.List
        }
    }

}
