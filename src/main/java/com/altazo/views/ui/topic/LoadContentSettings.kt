/*
 * Copies persisted settings into the view model, then loads topics.
 */
package com.altazo.views.ui.topic

import android.app.Application

import com.altazo.app_common.persistence.protoc.SettingsProtocImpl

import kotlinx.coroutines.flow.first

internal suspend fun BaseTopicDetailViewModel.loadContentSettings() {
	// first() suspends until the settings flow emits and takes that single value instead of
	// staying subscribed.
	val settings = SettingsProtocImpl.getSettingsDataStore(application).data.first()
	hideStatCounts = settings.hideStatCounts

	/**
	 * Load the linked image IDs
	 */
	val settingsSupplement = SettingsProtocImpl.getSettingsDataStore(application).data.first()
	optionalActivityCoverImages = settingsSupplement.textPostAssetsList
	
	loadTopics()
}
