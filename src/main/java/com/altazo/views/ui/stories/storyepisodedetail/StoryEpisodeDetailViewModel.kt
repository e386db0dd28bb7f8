/*
 * Concrete episode detail view model. Injection supplies the repositories, the story state
 * manager, the logged-in-user provider, saved state and the application. The constructor passes
 * all of them by name to BaseStoryEpisodeDetailViewModel together with default helpers for loading
 * dialogs, results and params, and refresh.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResultsAndParams
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelShowLoadingDialog
import com.altazo.views.ui.stories.di.IStoryStateManager
import javax.inject.Inject

/**
 * Each instance creates its own three default helper objects in this argument list, so no helper
 * state is shared between view models. The casts only widen each helper to the interface type
 * being passed.
 */
class StoryEpisodeDetailViewModel  @Inject constructor(
    appCommonRepositories: AppCommonRepositories,
    storyStateManager: IStoryStateManager,
    loggedInUserProvider: ILoggedInUserProvider,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryEpisodeDetailViewModel(
    appCommonRepositories = appCommonRepositories,
    showLoadingDialog = DefaultShowLoadingViewModel() as IViewModelShowLoadingDialog,
    setGetResultsAndParamsViewModel = DefaultSetGetResultsAndParamsViewModel() as IViewModelSetGetResultsAndParams,
    refreshableImpl = DefaultRefreshableViewModel() as IViewModelRefreshable,
    loggedInUserProvider = loggedInUserProvider,
    storyStateManager = storyStateManager,
    savedStateHandle = savedStateHandle,
    application = application
)
