package com.altazo.views.ui.schedule

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The schedule's view model as Hilt builds it (see ScheduleViewModel_Factory for the argument order).
 */
@HiltViewModel
class ScheduleViewModel @Inject constructor(
    override val loggedInUserProvider: ILoggedInUserProvider,
    override val offerRepository: OfferRepository,
    override val noteRepository: NoteRepository,
    override val purchaseRepository: PurchaseRepository,
    override val application: Application,
    override val dbHelper: DatabaseHelper,
    override val savedStateHandle: SavedStateHandle
) : BaseScheduleViewModel(
    loggedInUserProvider = loggedInUserProvider,
    offerRepository = offerRepository,
    purchaseRepository = purchaseRepository,
    noteRepository = noteRepository,
    application = application,
    dbHelper = dbHelper,
    savedStateHandle = savedStateHandle
)
