package com.altazo.views.ui.topic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems

import com.altazo.app_common.datamodel.appconfig.ExploreWidgetButtonSize
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.common.compose.datamodel.analytics.Type
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.ad.AdUtility
import com.altazo.views.ui.card.TopicCardCell
import com.altazo.views.ui.utility.DefaultStringResourceProvider

/**
 * Draws one paged list row as a topic card, optionally followed by an ad.
 */
internal class TopicListItemContent(
    private val lazyPagingItems: LazyPagingItems<ISourceItem>,
    private val rowContent: ContentDetailRowContent,
    private val viewModel: BaseTopicDetailViewModel
): ComposableViewItemContent<ISourceItem> {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) = with(viewModel) {
        val context = LocalContext.current

        // A null entry is a placeholder for a page not yet loaded and draws nothing; invalid or
        // non-Content items are skipped too.
        lazyPagingItems[index]?.let { item ->
            if (item.isValid && item.content is Content) {
                val sourceContent = item.content as Content
                when (sourceContent.type) {
                    Type.Topic,
                    Type.TopicPost,
                    Type.Channel,
                    Type.ChannelPost,
                    Type.Training,
                    Type.TrainingPost-> {
                        // The repositories are force-unwrapped, so a card of these types throws if
                        // the view model has none.
                        TopicCardCell(
                            navigationSettings = navigationSettings,
                            content = sourceContent,
                            contentRepository = contentRepository!!,
                            activityRepository = activityRepository!!,
                            strings = DefaultStringResourceProvider(context),
                            viewModel = viewModel
                        )
                    }
                    else -> Unit
                }
            }
        }

        // The ad check runs for every index, even when the item above drew nothing, so ad spacing
        // follows list positions rather than visible cards.
        AdUtility.insertAd(index, rowContent.category.ads_frequency, rowContent, false) {
            LogCat.i("Inserting Ads", "Inserting ad into Row 0 after item index: ${index + 1}")
            // The string is a Kotlin literal, so the counter prefix is "x" + index + "y$0", for
            // example "x3y$0" at index 3; the dollar is escaped, so "$0" stays literal text.
            val contextPrefix = "x${index}y\$0"
            AdUtility.run {
                showContentAdCard(
                    navigationSettings = viewModel.navigationSettings,
                    adsMissionId = rowContent.category.ads_mission_id,
                    adType = rowContent.category.ad_type,
                    adRepository = viewModel.adRepository!!,
                    section = viewModel.section,
                    layoutConfig = rowContent.category.layoutConfig?.size ?: ExploreWidgetButtonSize.forContentAds(),
                    counterPrefix = contextPrefix
                )
            }
        }
    }
}
