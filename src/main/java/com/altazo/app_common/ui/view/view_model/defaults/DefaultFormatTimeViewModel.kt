package com.altazo.app_common.ui.view.view_model.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.altazo.app_common.datamodel.appconfig.TimeZoneOverrideConfig
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import java.util.Locale

/**
 * A default implementation for the [IViewModelFormatTime] interface.
 * It holds the time zone and locale, both unset initially, and allows for dynamic updates.
 */
class DefaultFormatTimeViewModel : IViewModelFormatTime {
    /**
     * The IANA time zone override config, stored in a nullable, mutable state.
     * It can be updated at any time and will trigger recompositions.
     */
    override var ianaTimeZone: TimeZoneOverrideConfig? by mutableStateOf(null)

    /**
     * The locale for the application, stored in a nullable, mutable state.
     * It can be updated at any time and will trigger recompositions.
     */
    override var locale: Locale? by mutableStateOf(null)
}
