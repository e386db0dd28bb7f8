package com.altazo.views.ui.stories.storysubmissionlist

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Supplies fresh default loading and results helpers per instance, so state is never shared
 * between view models; Hilt provides the remaining dependencies.
 */
@HiltViewModel
class StorySubmissionListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStorySubmissionListViewModel(
    loggedInUserProvider, appCommonRepositories,
    DefaultShowLoadingViewModel(), DefaultSetGetResultsAndParamsViewModel(), savedStateHandle, application
)
