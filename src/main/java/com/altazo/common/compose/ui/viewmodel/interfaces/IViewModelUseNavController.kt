/*
 * Lets a view model hold a NavController assigned from outside.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.navigation.NavController

interface IViewModelUseNavController {
    var navController: NavController
}
