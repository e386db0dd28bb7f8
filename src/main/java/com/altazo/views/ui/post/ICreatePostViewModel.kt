/*
 * Requires a create-post view model to expose its navigation settings and to accept new ones
 * through an assign call.
 */
package com.altazo.views.ui.post

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface ICreatePostViewModel {

    val navigationSettings: MasterNavigationSettings
    fun assignNavigationSettings(navigationSettings: MasterNavigationSettings)
}
