/*
 * Forwards both back stack entry reads to a NavController supplied later; each getter returns null
 * when the controller has no such entry.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

class DefaultSetGetResultsViewModel : IViewModelSetGetResults {
    /**
     * Set this before either getter is used, or the lateinit read fails.
     */
    override lateinit var navController: NavController
    override val currentBackStackEntry: NavBackStackEntry?
        get() = navController.currentBackStackEntry
    override val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry
}
