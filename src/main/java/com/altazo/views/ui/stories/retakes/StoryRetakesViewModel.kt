/*
 * Injectable retakes view model with no logic of its own. It forwards the injected repositories,
 * user provider, saved state and application to BaseStoryRetakesViewModel, along with new default
 * helpers for results, parameters and loading.
 */
package com.altazo.views.ui.stories.retakes

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import javax.inject.Inject

/**
 * The base constructor takes the user provider before the repositories, which is the reverse of
 * this constructor's order.
 */
class StoryRetakesViewModel @Inject constructor(
    appCommonRepositories: AppCommonRepositories,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryRetakesViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultSetGetResultsAndParamsViewModel(),
    DefaultShowLoadingViewModel(),
    savedStateHandle,
    application
)
