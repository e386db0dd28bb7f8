/*
 * Turns a paged stream of content entities into waypoint map items for the map view. update() must
 * run inside composition first, because it collects the pager flow, converting each entity to a
 * Waypoint, into lazyPagingItems. mappableItems then reads those loaded items, caches one item per
 * waypoint id, and returns the valid ones, capped by maxItemCount.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.app_common.datamodel.waypoint.Waypoint
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.IMapViewViewModel
import kotlinx.coroutines.flow.map

class WaypointMappable(
    val context: Context,
    val itemPager: ILazyRmItemPager<ContentEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable, ILazyPagingItems<Waypoint> by DefaultLazyPagingItems() {
    /**
     * Starts true and becomes false only once a positive maxItemCount has been reached.
     */
    override var needsUpdate by mutableStateOf(true)
    /**
     * Keyed by waypoint id, so rereading a page replaces entries instead of duplicating them;
     * entries are never removed here.
     */
    private val internalList: MutableMap<Long, MappableItem> = mutableMapOf()

    @Composable
    override fun update() {
        // The mapped flow is remembered per source flow, so recompositions keep the same
        // collector.
        val lazyPagingItems = itemPager.itemPager.flow
        this.lazyPagingItems = remember(lazyPagingItems) {
            lazyPagingItems.map { pagingData ->
                pagingData.map { waypoint ->
                    Waypoint.toWaypoint(waypoint)
                }
            }
        }.collectAsLazyPagingItems()
    }

    override val mappableItems: List<MappableItem> get() {
        for (i in 0..lazyPagingItems.itemCount - 1) {
            // Items not yet loaded come back null and are skipped.
            val item = lazyPagingItems[i]
            if (item != null) {
                internalList[item.id] =
                    WaypointMappableItem(context, item, viewModel.navigationSettings)
            }
        }

        var mapItems: List<MappableItem> = internalList.filter {
            it.value.isValidItem
        }.map {
            it.value
        }

        // A maxItemCount of zero or less, such as the default -1, means no cap, and needsUpdate
        // stays true. With a cap of 5, seven valid items yield the first five in insertion order
        // and clear needsUpdate, while three valid items are all returned and leave it true.
        if (maxItemCount > 0) {
            if (mapItems.size >= maxItemCount) {
                needsUpdate = false
                mapItems = mapItems.take(maxItemCount)
            }
        }
        return mapItems
    }
}
