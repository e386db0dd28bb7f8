/*
 * Gives default implementations that open the date and time picker dialogs through the navigation
 * callbacks held in MasterNavigationSettings. Each method wraps its arguments in a parameters
 * object and passes it on, keeping no state of its own.
 */
package com.altazo.skylab_views.ui.tournaments.interfaces

import com.altazo.views.utility.navigation.DefaultNavigateToDatePickerParameters
import com.altazo.views.utility.navigation.DefaultNavigateToTimePickerParameters
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Tournament Edit View With Audience
 */
interface ITournamentDateTimePicker {



    /**
     * Title and button texts default to empty strings. resultKey is handed to the picker as its
     * result key, so whatever reads the picked value needs the same string.
     */
    fun toDatePickerDialog(
        navigationSettings: MasterNavigationSettings,
        title: String = "",
        confirmText: String = "",
        dismissText: String ="",
        resultKey: String = "RESULT_DATE_IN_MILLS"
    ) {
        navigationSettings.toDatePickerDialog.invoke(
            DefaultNavigateToDatePickerParameters(
                title = title,
                confirmText = confirmText,
                dismissText = dismissText,
                resultKey = resultKey
            )
        )
    }

    /**
     * Mirrors toDatePickerDialog for time, with a default result key that differs from the date
     * picker's.
     */
    fun toTimePickerDialog(
        navigationSettings: MasterNavigationSettings,
        title: String = "",
        confirmText: String = "",
        dismissText: String ="",
        resultKey: String = "RESULT_TIME_IN_MILLS"
    ) {
        navigationSettings.toTimePickerDialog.invoke(
            DefaultNavigateToTimePickerParameters(
                title = title,
                confirmText = confirmText,
                dismissText = dismissText,
                resultKey = resultKey
            )
        )
    }
}
