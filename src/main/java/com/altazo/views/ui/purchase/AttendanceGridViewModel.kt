/*
 * Supplies an injectable attendance grid view model that adds no members of its own and passes its
 * five constructor dependencies unchanged, in the same order, to BaseAttendanceGridViewModel.
 */
package com.altazo.views.ui.purchase

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.offer.OfferRepository
import javax.inject.Inject

class AttendanceGridViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    offerRepository: OfferRepository,
    application: Application,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle
) : BaseAttendanceGridViewModel(
    loggedInUserProvider, offerRepository, application, dbHelper, savedStateHandle
)
