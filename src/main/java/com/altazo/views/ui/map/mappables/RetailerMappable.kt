/*
 * Does the same for retailer locations: the composable update() must first bind the pager flow to
 * lazyPagingItems, then each mappableItems read folds the loaded retailers into internalList by
 * externalId and returns the valid ones, capped at maxItemCount.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.retailer.RetailerLocation
import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.IMapViewViewModel

class RetailerMappable(
    val context: Context,
    val itemPager: ILazyRmItemPager<RetailerLocationEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = "",
) : IMappable, ILazyPagingItems<RetailerLocationEntity> by (DefaultLazyPagingItems()) {

    override var needsUpdate by mutableStateOf(true)
    /**
     * Nothing here removes entries, so retailers that later leave the loaded pages stay in the map
     * and keep appearing while valid.
     */
    private val internalList = mutableMapOf<Long, MappableItem>()

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    override val mappableItems: List<MappableItem> get() {
        // Add current items
        for (index in 0..lazyPagingItems.itemCount - 1) {
            // Null slots in the loaded pages produce no item and leave any earlier entry in place.
            lazyPagingItems[index]?.let { retailer ->
                internalList[retailer.externalId] = RetailerMappableItem(
                    context = context,
                    user = RetailerLocation.from(retailer),
                    navigationSettings = viewModel.navigationSettings
                )
            }
        }

        // Get valid items
        var mItems = internalList.filter { it.value.isValidItem }.values.toList()

        // Limit to the max item count
        if (maxItemCount > 0 && mItems.size >= maxItemCount) {
            needsUpdate = false
            mItems = mItems.take(maxItemCount)
        }
        return mItems
    }

}
