/*
 * Keeps the sort order picked in the filter UI as Compose state, unset (null) at first. The
 * injected Application is accepted but never stored.
 */
package com.altazo.skylab_views.ui.onboarding

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.altazo.sdk.enums.ApplicationApiMap

import javax.inject.Inject

class ApplicationSortOrderFilterViewModel @Inject constructor(
    application: Application
) : ViewModel() {
    var sortOrder by mutableStateOf<ApplicationApiMap?>(null)
}
