package com.altazo.views.ui.stories.storyreviewlist

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshableViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsAndParamsViewModel
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultShowLoadingViewModel

import javax.inject.Inject

/**
 * Injectable entry point. Each instance creates its own loading, refresh and results/params
 * helpers, so their state is never shared between screens. The database helper and saved state are
 * passed to the base class unchanged.
 */
class StoryReviewListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    appCommonRepositories: AppCommonRepositories,
    dbHelper: DatabaseHelper,
    savedStateHandle: SavedStateHandle,
    application: Application
) : BaseStoryReviewListViewModel(
    loggedInUserProvider,
    appCommonRepositories,
    DefaultShowLoadingViewModel(),
    DefaultRefreshableViewModel(),
    DefaultSetGetResultsAndParamsViewModel(),
    dbHelper,
    savedStateHandle,
    application
)
