/*
 * Exposes the current and previous back stack entries of an assigned NavController, read again
 * from the controller on every access instead of being cached.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetParams

class DefaultSetGetParamsViewModel : IViewModelSetGetParams {
    /**
     * Must be assigned before either entry getter is read, or the lateinit read throws.
     */
    override lateinit var navController: NavController
    override val currentBackStackEntry: NavBackStackEntry?
        get() = navController.currentBackStackEntry
    override val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry
}
