/*
 * Turns a pager of offer entities into event markers. update binds the pager's flow to the
 * delegated lazyPagingItems. Each read of mappableItems converts the loaded offers into
 * EventMappableItem instances keyed by external id, so a repeated id replaces its earlier entry.
 * Only valid items are returned.
 */
package com.altazo.views.ui.map.mappables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

/**
 * This class is used to display events on the map.
 */
class EventsMappable(
    val context: Context,
    val itemPager: Pager<Int, OfferEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable, ILazyPagingItems<OfferEntity> by DefaultLazyPagingItems<OfferEntity>() {

    /**
     * Backed by Compose state, so clearing it in the getter recomposes readers; nothing in this
     * class sets it back to true.
     */
    override var needsUpdate: Boolean by mutableStateOf(true)
    /**
     * Entries are added or replaced but never removed, so items from earlier reads stay on the
     * map.
     */
    private val internalList = mutableMapOf<Long, MappableItem>()

    @Composable
    override fun update() {
        lazyPagingItems = itemPager.flow.collectAsLazyPagingItems()
    }

    override val mappableItems: List<MappableItem>
        get() {
            for (index in 0 until lazyPagingItems.itemCount) {
                val offer = lazyPagingItems[index]
                offer?.let {id ->
                    internalList.put(id.externalId,EventMappableItem(context,Offer.from(id),viewModel.navigationSettings))
                }
            }

            return internalList.filter { it.value.isValidItem}.toList().toMap().values.toList().let {
                // With maxItemCount 5 and 7 valid items, the first five by insertion order are
                // returned; the default -1 disables the cap.
                if(maxItemCount>0 && it.size>=maxItemCount) {
                    needsUpdate = false
                    it.take(maxItemCount)
                } else {
                    it
                }
            }
        }
}
