/*
 * Decides whether the reservation-check interstitial should appear, throttled by a timestamp
 * persisted in the settings data store and an interval read from the app config. shouldShow first
 * asks getCheckSpan for the window length, then compares the current time against the stored
 * last-checked time plus that window. Only once the window has passed does it run
 * checkForReservations and write a fresh timestamp. A negative configured interval turns the check
 * off entirely.
 */
package com.altazo.views.di.implementations.interstitials

import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.persistence.protoc.SettingsProtocImpl
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.help.AccountHelp
import com.altazo.views.ui.view_model.interfaces.IInterstitial
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ReservationCheckInterstitialProvider @Inject constructor(val applicationRepository: ApplicationRepository) :
    IInterstitial {

    companion object {
        const val Name = "ReservationCheck"

        const val testLastCheckedValue: Long = 0

        // Unit lengths in milliseconds
        private const val SecondInMillis = 1000L
        private const val MinuteInSeconds = 60L * SecondInMillis
        private const val HourInMinutes = 60L * MinuteInSeconds
        private const val DayInHours = 24L * HourInMinutes

        private const val CheckSpanDays: Long = 0L
        private const val CheckSpanHours: Long = 0L
        private const val CheckSpanMinutes: Long = 0L
        private const val CheckSpanSeconds: Long = 2L
        private const val CheckSpanMillis: Long = 0L

        /**
         * Only CheckSpanSeconds is nonzero, so this evaluates to 2 × 1000 = 2000 ms, the base span
         * that getCheckSpan adds to the configured hours.
         */
        const val CheckSpan: Long =
            CheckSpanMillis +
                    (SecondInMillis * CheckSpanSeconds) +
                    (MinuteInSeconds * CheckSpanMinutes) +
                    (HourInMinutes * CheckSpanHours) +
                    (DayInHours * CheckSpanDays)
    }

    override val name: String
        get() = Name

    override suspend fun shouldShow(): Boolean {

        val checkSpan = getCheckSpan()

        // If negative one or less, don't show
        if (checkSpan < 0) return false

        val lastChecked = getLastCheckedTimestamp()

        val nt = System.currentTimeMillis()

        // Still in time bounds that raise flag to have been checking; return
        if (nt <= (lastChecked + checkSpan)) return false

        val shouldShowResult = checkForReservations()

        // Update
        updateLastCheckedTimeStamp()

        return shouldShowResult
    }

    override fun createRoute(): String {
        throw NotImplementedError("An operation is not implemented: If you port this back to Sun, you will need to create a new dialog as this no longer uses GeneralInterstitial")
    }

    private suspend fun getCheckSpan(): Long {
        val reservationsCheckIntervalHours =
            applicationRepository.getAppConfigResponse().reservationsCheckIntervalHours

        // A negative configured interval becomes -1 so that shouldShow returns false. Otherwise,
        // for example, 3 hours gives 2000 + 3 × 3,600,000 = 10,802,000 ms.
        return if (reservationsCheckIntervalHours < 0)
            -1L
        else
            CheckSpan +
                    (HourInMinutes * reservationsCheckIntervalHours)
    }

    private suspend fun updateLastCheckedTimeStamp() {
        AppCommonApplication.instance
            .updateSettingsDataStore { currentSettings ->
                currentSettings.toBuilder()
                    .setLastCheckedReservationTimestamp(System.currentTimeMillis())
                    .build()
            }
    }

    private suspend fun checkForReservations(): Boolean {
        val user = User.from(AccountHelp.profile())

        // TODO Determine how this will be done
        return false
    }

    /**
     * Takes the first emission from the data store, the currently stored settings, instead of
     * collecting later updates.
     */
    private suspend fun getLastCheckedTimestamp(): Long =
        SettingsProtocImpl
            .getSettingsDataStore(AppCommonApplication.instance)
            .data.first().lastCheckedReservationTimestamp
}
