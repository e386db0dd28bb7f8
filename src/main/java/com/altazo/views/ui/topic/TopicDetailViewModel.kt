/*
 * Injectable topic detail view model that adds no behaviour of its own and only passes its
 * dependencies to the base class.
 */
package com.altazo.views.ui.topic

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.views.ui.content_detail.interfaces.IContentProvider

import javax.inject.Inject

/**
 * Each repository argument comes from the same appCommonRepositories instance, which is also
 * passed whole, so the base class gets both the aggregate and its individual repositories; the
 * other dependencies pass through unchanged.
 */
class TopicDetailViewModel @Inject constructor(
	loggedInUserProvider: ILoggedInUserProvider,
	contentProvider: IContentProvider,
	appCommonRepositories: AppCommonRepositories,
	dbHelper: DatabaseHelper,
	gson: Gson,
	application: Application,
	savedStateHandle: SavedStateHandle
) :
	BaseTopicDetailViewModel(
		loggedInUserProvider = loggedInUserProvider,
		contentProvider = contentProvider,
		appCommonRepositories = appCommonRepositories,
		contentRepository = appCommonRepositories.contentRepository,
		activityRepository = appCommonRepositories.activityRepository,
		adRepository = appCommonRepositories.adRepository,
		assetRepository = appCommonRepositories.assetRepository,
		accountRepository = appCommonRepositories.accountRepository,
		dbHelper = dbHelper,
		gson = gson,
		application = application,
		savedStateHandle = savedStateHandle
	)
