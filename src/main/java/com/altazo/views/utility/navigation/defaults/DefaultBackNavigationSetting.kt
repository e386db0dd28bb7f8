/*
 * Implements back navigation by calling navigateUp on the NavController captured at construction.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateBack

class DefaultBackNavigationSetting(navController: NavController) : INavigateBack {
    /**
     * The Boolean returned by navigateUp is discarded.
     */
    override val onBack: () -> Unit = {
        navController.navigateUp()
    }

}
