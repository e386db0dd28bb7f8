/*
 * Hilt-injectable picker view model that only forwards its injected dependencies to
 * BaseStorySubmissionPickerViewModel, adding default loading and results/params helpers in
 * between.
 */
package com.altazo.views.ui.stories.storysubmissionpicker

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Each construction creates new DefaultShowLoadingViewModel and
 * DefaultSetGetResultsAndParamsViewModel instances, so no two instances of this class get the same
 * helper objects.
 */
@HiltViewModel
class StorySubmissionPickerViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application,
): BaseStorySubmissionPickerViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    DefaultSetGetResultsAndParamsViewModel(),
    savedStateHandle,
    application,
)
