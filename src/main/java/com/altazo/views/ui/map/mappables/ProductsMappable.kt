/*
 * Builds capped lists of map items from paged offer entities. The composable update() binds the
 * pager's flow to the delegated lazyPagingItems, so it must run in composition before
 * mappableItems reads anything. Each read converts whatever pages are loaded into internalList,
 * keyed by externalId, so items persist across reads and the result is everything seen so far that
 * is valid.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.IMapViewViewModel

class ProductsMappable(
    val context: Context,
    val itemPager: ILazyRmItemPager<OfferEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable, ILazyPagingItems<OfferEntity> by (DefaultLazyPagingItems()) {

    override var needsUpdate by mutableStateOf(true)
    /**
     * A repeated externalId replaces its earlier item; as a LinkedHashMap, the replaced key keeps
     * its first position.
     */
    private val internalList = mutableMapOf<Long, MappableItem>()

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.itemPager.flow.collectAsLazyPagingItems()
    }

    override val mappableItems: List<MappableItem> get() {
        // Add current items
        for (index in 0..lazyPagingItems.itemCount - 1) {
            lazyPagingItems[index]?.let { offer ->
                internalList[offer.externalId] = ProductMappableItem(
                    context = context,
                    user = Offer.from(offer),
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
