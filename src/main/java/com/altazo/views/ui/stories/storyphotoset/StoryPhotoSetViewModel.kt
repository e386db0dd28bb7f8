/*
 * Binds the base photo-set view model to its injected dependencies and supplies default helpers
 * for the loading dialog and for result and parameter passing.
 */
package com.altazo.views.ui.stories.storyphotoset

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import javax.inject.Inject

class StoryPhotoSetViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseStoryPhotoSetViewModel(
    showLoadingDialog = DefaultShowLoadingViewModel(),
    setGetResultsAndParams = DefaultSetGetResultsAndParamsViewModel(),
    loggedInUserProvider = loggedInUserProvider,
    appCommonRepositories = appCommonRepositories,
    savedStateHandle = savedStateHandle,
    application = application
)
