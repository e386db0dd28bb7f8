/*
 * Hilt view model for the main feed list that adds no behaviour and forwards every dependency, by
 * name, to BaseFeedListViewModel. The qualifier on the category list provider picks the main-feed
 * row categories. That qualifier is what sets it apart from MineFeedListViewModel, which has the
 * same shape.
 */
package com.altazo.views.ui.feed

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import com.altazo.common.compose.di.qualifiers.feed.MainFeedListRowCategoryListProvider

/**
 * application is both an override property and a base constructor argument, so the supertype sees
 * it either way. savedStateHandle is nullable here, which requires the base parameter to accept
 * null.
 */
@HiltViewModel
class FeedListViewModel @Inject constructor(
    activityRepository: ActivityRepository?,
    @MainFeedListRowCategoryListProvider feedCategoryListProvider: IFeedRowCategoryListProvider?,
    adRepository: AdRepository?,
    applicationRepository: ApplicationRepository?,
    contentRepository: ContentRepository?,
    override val application: Application?,
    savedStateHandle: SavedStateHandle?,
    loggedInUserProvider: ILoggedInUserProvider
) : BaseFeedListViewModel(
    applicationRepository = applicationRepository,
    activityRepository = activityRepository,
    feedCategoryListProvider = feedCategoryListProvider,
    contentRepository = contentRepository,
    adRepository = adRepository,
    application = application,
    savedStateHandle = savedStateHandle,
    loggedInUserProvider = loggedInUserProvider
)
