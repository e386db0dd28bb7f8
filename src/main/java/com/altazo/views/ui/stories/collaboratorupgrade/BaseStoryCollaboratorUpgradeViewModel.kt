/*
 * Base view model that keeps the saved state handle and application for subclasses and carries a
 * navigation settings field that some other code must fill in.
 */
package com.altazo.views.ui.stories.collaboratorupgrade

import android.app.Application

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BaseStoryCollaboratorUpgradeViewModel(
    val savedStateHandle: SavedStateHandle,
    val application: Application
) : ViewModel(), IStoryCollaboratorUpgradeViewModel, IUsesMasterNavigationSettings  {
    /**
     * Declared lateinit, so this must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var navigationSettings: MasterNavigationSettings
}
