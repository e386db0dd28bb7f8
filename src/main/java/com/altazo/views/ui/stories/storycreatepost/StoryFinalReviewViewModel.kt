/*
 * Injectable final review view model that takes the user provider, repositories, saved state and
 * application from injection and hands them to BaseStoryFinalReviewViewModel.
 */
package com.altazo.views.ui.stories.storycreatepost

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import javax.inject.Inject

/**
 * A new DefaultShowLoadingViewModel and DefaultSetGetResultsAndParamsViewModel is built for every
 * instance, so loading and result handling live with this view model.
 */
class StoryFinalReviewViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    savedStateHandle: SavedStateHandle,
    application: Application,
) : BaseStoryFinalReviewViewModel(
    loggedInUserProvider = loggedInUserProvider,
    appCommonRepositories = appCommonRepositories,
    showLoadingDialogImpl = DefaultShowLoadingViewModel(),
    setGetResultsAndParamsImpl = DefaultSetGetResultsAndParamsViewModel(),
    savedStateHandle = savedStateHandle,
    application = application
)
