/*
 * Gives read-only access to a MasterNavigationSettings instance.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IListContentNavigable {
    val navigationSettings: MasterNavigationSettings
}
