/*
 * Injectable concrete view model that adds nothing to the base and passes its injected saved state
 * and application straight through.
 */
package com.altazo.views.ui.stories.collaboratorupgrade

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

class StoryCollaboratorUpgradeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseStoryCollaboratorUpgradeViewModel(savedStateHandle, application)
