/*
 * Draws one row of a topic list inside a lazy list and then hands the slot to the ad logic.
 * TopicListItemContent acts as an item lambda taking (scope, index). It looks up the item at index
 * and, for topic, channel and training items and their posts, draws a TopicCardCell with a
 * divider. It then always calls AdUtility.insertAd with the category's ad frequency and a
 * TopicListItemAdContent for that index. TopicListItemAdContent builds the ad card from the row's
 * category and the view model.
 */
package com.altazo.views.ui.topic

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.TopicCardCell
import com.altazo.views.ui.utility.DefaultStringResourceProvider

class TopicListItemContent(
	private val lazyPagingItems: List<ISourceItem?>,
	private val section: ContentDetailRowContent,
	private val viewModel: BaseTopicDetailViewModel,
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	override fun invoke(scope: LazyItemScope, index: Int) {
		// index must lie within lazyPagingItems; an out-of-range index throws from the List
		// lookup.
		val item = lazyPagingItems[index]
		
		val context = LocalContext.current
		
		// Null, invalid or non-Content items draw no card, but the ad step below still runs for
		// their index.
		if(item != null && item.isValid && item.content is Content) {
			when((item.content as Content).type) {
				Type.Topic,
				Type.TopicPost,
				Type.Channel,
				Type.ChannelPost,
				Type.Training,
				Type.TrainingPost -> {
					// Both repositories are force-unwrapped, so they must be set on the view model
					// before a card composes; the view model also serves as the content display.
					TopicCardCell(
						viewModel.navigationSettings,
						item.content as Content,
						contentRepository = viewModel.contentRepository!!,
						activityRepository = viewModel.activityRepository!!,
						stringResourceProvider = DefaultStringResourceProvider(context),
						contentDisplay = viewModel
					)
					
					// No divider after the last item
					if(index != lazyPagingItems.size - 1) {
						// With 5 items, index 4 gets no divider, and indices 0 to 3 each get one
						// with 2 dp above and below.
						HorizontalDivider(
							Modifier.padding(
								horizontal = 0.dp,
								vertical = 2.dp
							),
							color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor,
						)
					}
				}
				else -> {}
			}
		}
		
		// insertAd receives the row's section as lazyPagingItems, not the item list above.
		AdUtility.insertAd(
			itemIndex = index,
			adFrequency = section.category.ads_frequency,
			lazyPagingItems = section,
			adContent = TopicListItemAdContent(index, viewModel, section)
		)
	}
}

/**
 * The ad card shown after the topic list row at [index], from the row's ad mission and type; the
 * key prefix ("x<index>y$0") keeps each slot's ad apart.
 */
internal class TopicListItemAdContent(
	private val index: Int,
	private val viewModel: BaseTopicDetailViewModel,
	private val rowContent: ContentDetailRowContent
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Unlike TopicDetailAdContent, this call passes the prefix as adKey and gives no layout
		// size.
		AdUtility.showContentAdCard(
			adKey = "x${index}y\$0",
			navigationSettings = viewModel.navigationSettings,
			missionId = rowContent.category.ads_mission_id,
			adType = rowContent.category.ad_type,
			adRepository = viewModel.adRepository!!,
			section = viewModel.section
		)
	}
}
