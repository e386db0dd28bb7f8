/*
 * Draws one row of a paged topic list: a topic card when the item is valid, a divider under it
 * unless it is the last row, then a possible ad slot. The paged items decide the card, and the
 * view model supplies navigation, the admin flag and ad data. The ad for this position is a
 * TopicListAdInsertContent with the same index.
 */
package com.altazo.skylab_views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.skylab_views.ui.card.TopicCardCell
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.view_model.interfaces.IDisplayContent

internal class TopicListItemContent(
    private val lazyPagingItems: LazyPagingItems<ISourceItem>,
    private val section: ContentDetailRowContent,
    private val viewModel: BaseTopicDetailViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val context = LocalContext.current
        // Indexing LazyPagingItems reports the access to paging and yields null for a placeholder,
        // which draws nothing here.
        lazyPagingItems[index]?.let { item ->

            if (item.isValid && item.content is Content) {
                val content = item.content as Content
                // Only topics, channels, trainings and their posts get a card; any other type
                // leaves the row empty apart from a possible ad.
                if (content.type == Type.Topic || content.type == Type.TopicPost || content.type == Type.Channel || content.type == Type.ChannelPost || content.type == Type.Training || content.type == Type.TrainingPost) {
                    TopicCardCell(
                        contentDetailNavigationSettings = viewModel.navigationSettings,
                        content = content,
                        contentDisplay = viewModel as IDisplayContent,
                        loggedInUserAdmin = viewModel.loggedInUserProvider.loggedInUser.isAdmin,
                    )

                    // itemCount includes items not yet loaded, so the divider is left out only
                    // under the final position of the whole count.
                    if (index != lazyPagingItems.itemCount -1) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp),
                            color = LocalThemeTemplate.current.genericsTemplate().genericDividerColor
                        )
                    }
                }
            }
        }

        // Runs for every index, even when no card was drawn; the section must implement
        // ILazyPagingItems, or the cast throws.
        AdUtility.insertAd(itemIndex = index, adFrequency = section.category.ads_frequency, lazyPagingItems = section as ILazyPagingItems<ISourceItem>, allowAdsAtEndOfPagination = false, adContent = TopicListAdInsertContent(index, viewModel, section))
    }
}
