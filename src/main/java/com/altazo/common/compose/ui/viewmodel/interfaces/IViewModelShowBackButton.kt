package com.altazo.common.compose.ui.viewmodel.interfaces

/**
 * This interface is used to track whether a back button
 * should be shown. It contains
 * two things: [showBackButton], a var of type boolean,
 * and a [onBackClicked] fun
 * that handles a click on the back button.
 */
interface IViewModelShowBackButton {
    var showBackButton: Boolean
    /**
     * isSystemBack tells the two sources apart; the Boolean result reports whether the click was
     * handled.
     */
    fun onBackClicked(isSystemBack: Boolean = false): Boolean
}
