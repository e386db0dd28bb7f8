/*
 * Gives view models helpers that open date and time picker dialogs through
 * MasterNavigationSettings, defaulting to the implementer's own navigationSettings. Each packs its
 * title, button texts and result key into a parameters object and returns whatever the navigation
 * call returns.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.utility.navigation.DefaultNavigateToDatePickerParameters
import com.altazo.views.utility.navigation.DefaultNavigateToTimePickerParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IViewModelDateTimePickers : IUsesMasterNavigationSettings {
    /**
     * Blank texts are passed through unchanged, and code reading this picker's result must look it
     * up under the same resultKey given here.
     */
    fun toDatePickerDialog(navigationSettings: MasterNavigationSettings = this.navigationSettings,
                           title: String = "", confirmText: String = "",
                           dismissText: String = "",
                           resultKey: String = "RESULT_TIME_IN_MILLS") =
        navigationSettings.toDatePickerDialog(DefaultNavigateToDatePickerParameters(
            title = title,
            confirmText = confirmText,
            dismissText = dismissText,
            resultKey = resultKey
        ))

    /**
     * Same shape as toDatePickerDialog, but its default resultKey is a different string, so the
     * two pickers' results sit under separate keys.
     */
    fun toTimePickerDialog(navigationSettings: MasterNavigationSettings = this.navigationSettings,
                           title: String = "", confirmText: String = "",
                           dismissText: String = "",
                           resultKey: String = "RESULT_DATE_IN_MILLS") =
        navigationSettings.toTimePickerDialog(DefaultNavigateToTimePickerParameters(
            title = title,
            confirmText = confirmText,
            dismissText = dismissText,
            resultKey = resultKey
        ))
}
