package com.altazo.views.ui.stories.recording

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * The view model used in the app; its behaviour lives in [BaseStoryRecordingViewModel].
 */
@HiltViewModel
class StoryRecordingViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application,
    ) : BaseStoryRecordingViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    DefaultSetGetResultsAndParamsViewModel(),
    savedStateHandle,
    application,
)
