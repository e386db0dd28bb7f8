/*
 * Provides the app info hook; the lambda body is empty, so invoking it performs no navigation.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.utility.navigation.INavigateToAppInfo

class DefaultAppInfoNavigationSetting(val navController: NavController) : INavigateToAppInfo {
    override val toAppInfo: () -> Unit = {

    }

}
