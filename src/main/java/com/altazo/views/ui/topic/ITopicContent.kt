package com.altazo.views.ui.topic

import com.altazo.app_common.datamodel.content.Content

/**
 * Convenience interface for ViewModel classes extending this interface to provide Content identification
 */
interface ITopicContent {
	/**
	 * Gives implementing ViewModels the loaded Content and its identifier.
	 */
	val content: Content
	val contentId: Long
}
