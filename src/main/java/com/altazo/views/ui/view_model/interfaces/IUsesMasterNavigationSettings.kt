/*
 * Exposes a replaceable MasterNavigationSettings used for navigation actions.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IUsesMasterNavigationSettings {
    var navigationSettings: MasterNavigationSettings
}
