package com.altazo.views.ui.stories.storyrequestretake

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import javax.inject.Inject

/**
 * Implementation of StoryRequestRetakeViewModel.
 *
 * The main view model implementation for requesting a retake.
 */
class StoryRequestRetakeViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryRequestRetakeViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    DefaultSetGetResultsAndParamsViewModel(),
    savedStateHandle,
    application
)
