package com.altazo.app_common.ui.view.view_model.interfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.TimeZoneOverrideConfig
import com.altazo.common.utility.IFormatTime
import java.util.Locale

interface IViewModelFormatTime : IFormatTime {

    var ianaTimeZone: TimeZoneOverrideConfig?
    var locale: Locale?

    /**
     * @Composable that sets up a default LaunchedEffect that syncs the timezone values on init
     */
    @Composable
    fun DefaultSyncTimeZoneValuesEffect() {
        // Unit key runs the sync once per composition entry, not on every recomposition.
        LaunchedEffect(Unit) {
            syncTimeZoneValuesWithGlobalShared()
        }
    }

    /**
     * Force a sync with the AppCommonApplication Instance of the Time Zone
     */
    fun syncTimeZoneValuesWithGlobalShared() {
        // Copies the global overrides into this instance; later changes to the globals are not
        // seen until this runs again.
        this.ianaTimeZone = AppCommonApplication.timeZoneOverride
        this.locale = AppCommonApplication.localeOverride
    }

    override fun formatTime(pattern: String, timestamp: Long): String {
        // With no override config, the zone label is shown by default.
        return formatTime(pattern, timestamp, ianaTimeZone?.displayTimeZoneLabel ?: true)
    }

    /**
     * Explicit call with force Z so this is explicitly available to the user
     */
    fun formatTime(sdfPattern: String, timestamp: Long, forceZ: Boolean): String {
        // A null timeZone is passed through when no override is set.
        return formatTime(sdfPattern, timestamp, ianaTimeZone?.timeZone, locale, forceZ)
    }



}
