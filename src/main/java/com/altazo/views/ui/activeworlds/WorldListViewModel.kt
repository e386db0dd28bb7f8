/*
 * Supplies the injectable view model that WorldList obtains; all list behavior comes from
 * BaseWorldListViewModel.
 */
package com.altazo.views.ui.activeworlds

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.content.ContentRepository

import javax.inject.Inject

/**
 * Passes every injected dependency to the base class unchanged and in the same order, and adds no
 * members of its own; the nullable dependencies are handed on as received.
 */
class WorldListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider?,
    dbHelper: DatabaseHelper?,
    application: Application?,
    contentRepository: ContentRepository?,
    savedStateHandle: SavedStateHandle,
) : BaseWorldListViewModel(
    loggedInUserProvider,
    dbHelper,
    application,
    contentRepository,
    savedStateHandle
) {
}
