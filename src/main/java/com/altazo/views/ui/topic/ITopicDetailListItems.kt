/*
 * Contract for topic detail list data: full source items, a deprecated row-content form, and item
 * IDs.
 */
package com.altazo.views.ui.topic

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

interface ITopicDetailListItems {
	val topicListItemsFull: List<ISourceItem>
	
	@Deprecated("Use 'topicListItemsFull")
	val topicListItems: ContentDetailRowContent?
	val topicListItemIds: List<Long>
}
