/*
 * Both back stack entries come straight from the NavController at each read, so they follow
 * navigation without any stored copy in this class.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams

class DefaultSetGetResultsAndParamsViewModel : IViewModelSetGetResultsAndParams {
    /**
     * Reading an entry before this is set throws UninitializedPropertyAccessException.
     */
    override lateinit var navController: NavController
    override val currentBackStackEntry: NavBackStackEntry?
        get() = navController.currentBackStackEntry
    override val previousBackStackEntry: NavBackStackEntry?
        get() = navController.previousBackStackEntry
}
