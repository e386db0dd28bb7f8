package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * A view model that both takes parameters from the screen that opened it and hands results back.
 */
interface IViewModelSetGetResultsAndParams : IViewModelSetGetResults, IViewModelSetGetParams {
    override var navController: NavController
    override val currentBackStackEntry: NavBackStackEntry?
    override val previousBackStackEntry: NavBackStackEntry?
}
