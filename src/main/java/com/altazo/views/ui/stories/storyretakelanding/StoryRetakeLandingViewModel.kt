/*
 * Injectable view model for the story retake landing screen. It passes its injected user provider,
 * repositories, saved state and application to BaseStoryRetakeLandingViewModel, and adds a new
 * DefaultShowLoadingViewModel as the loading helper.
 */
package com.altazo.views.ui.stories.storyretakelanding

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import javax.inject.Inject

/**
 * Each instance builds its own DefaultShowLoadingViewModel, so no two of these view models share
 * one loading helper.
 */
class StoryRetakeLandingViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseStoryRetakeLandingViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    savedStateHandle,
    application
)
