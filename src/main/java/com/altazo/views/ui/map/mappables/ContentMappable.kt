/*
 * Turns a paged stream of ContentEntity into map items. update() must run in composition first so
 * lazyPagingItems holds the collected pager. Each read of mappableItems then copies the loaded
 * entities into a map keyed by externalId and returns the valid ones. The map is never cleared, so
 * items accumulate across reads.
 */
package com.altazo.views.ui.map.mappables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems

import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.IMapViewViewModel

import kotlin.collections.take

/**
 * Implementation of IMappable for ContentEntity
 */
class ContentMappable(
    val itemPager:ILazyRmItemPager<ContentEntity>,
    val viewModel:IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier:String = ""
) : IMappable, ILazyPagingItems<ContentEntity> by DefaultLazyPagingItems() {

    /**
     * internal holder for map items
     */
    private val internalList = LinkedHashMap<Long, MappableItem>()

    /**
     * Flag to indicate if the items needs an update
     */
    override var needsUpdate: Boolean by mutableStateOf(true)

    /**
     * Update the mappable items
     */
    @Composable
    override fun update() {
        // Collection is tied to the calling composition and replaces the delegated default value.
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    /**
     * Get the mappable items
     */
    override val mappableItems: List<MappableItem> get() {
        val pagerItems = lazyPagingItems
        // This is the last index; an empty pager gives -1 and skips the loop.
        val itemCount = pagerItems.itemCount - 1
        if(itemCount >= 0) {
            for (i in 0..itemCount) {
                // Slots that are not loaded yet return null and are skipped.
                pagerItems[i]?.let {
                    // A repeated externalId replaces the stored item but keeps its original
                    // insertion position.
                    internalList.put(
                        it.externalId, ContentMappableItem(it, viewModel.navigationSettings)
                    )
                }
            }
        }

        var validItems = internalList
            .filter { it.value.isValidItem }
            .map { it.value }

        // For example, with maxItemCount 5 and 7 valid items, needsUpdate turns false and the
        // first 5 are returned. The default of -1 never caps the list.
        if(maxItemCount > 0 && validItems.size >= maxItemCount) {
            needsUpdate = false
            validItems = validItems.take(maxItemCount)
        }

        return validItems
    }
}
