/*
 * Draws one topic row over a plain List instead of paged data: a card for valid topic, channel or
 * training content, a divider except after the final element, then an ad slot built as
 * TopicListAdInsertContentList for the same index. The view model provides navigation settings,
 * the admin flag and the ad repository.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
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
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.skylab_views.ui.card.TopicCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

internal class TopicListItemContentList(
    private val lazyPagingItems: List<ISourceItem>,
    private val section: ContentDetailRowContent,
    private val viewModel: BaseTopicDetailViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val context = LocalContext.current
        // A plain list has no placeholders, so an index outside the list throws instead of
        // yielding null.
        lazyPagingItems[index].let { item ->

            if (item.isValid && item.content is Content) {
                val content = item.content as Content
                // Other content types draw no card, but the ad step below still runs for this
                // index.
                if (content.type == Type.Topic || content.type == Type.TopicPost || content.type == Type.Channel || content.type == Type.ChannelPost || content.type == Type.Training || content.type == Type.TrainingPost) {
                    TopicCardCell(
                        contentDetailNavigationSettings = viewModel.navigationSettings,
                        content = content,
                        contentDisplay = viewModel as IDisplayContent,
                        loggedInUserAdmin = viewModel.loggedInUserProvider.loggedInUser.isAdmin,
                    )

                    // With three elements, only index 2 skips the divider.
                    if (index != lazyPagingItems.size -1) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp),
                            color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor
                        )
                    }
                }
            }
        }

        // The ad frequency is fixed at 2 instead of coming from the category, and the section is
        // cast to ILazyPagingItems, which throws if it does not implement that interface.
        AdUtility.insertAd(itemIndex = index, adFrequency = 2, lazyPagingItems = section as ILazyPagingItems<ISourceItem>, allowAdsAtEndOfPagination = false, adContent = TopicListAdInsertContentList(index, viewModel, section))
    }
}
