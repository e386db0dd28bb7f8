/*
 * Turns a pager of user entities into people markers, keyed by user id. update recollects the
 * pager's flow only when the delegated doesLazyPagingNeedRecollected returns true. Each read of
 * mappableItems rebuilds PeopleMappableItem entries for the loaded users, then returns the valid
 * ones capped at maxItemCount.
 */
package com.altazo.views.ui.map.mappables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import androidx.paging.compose.collectAsLazyPagingItems
import com.altazo.app_common.datamodel.user.UserEntity
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.views.ui.map.IMapViewViewModel

class PeopleMappable(
    val itemPager: Pager<Int, UserEntity>,
    val viewModel: IMapViewViewModel,
    override val maxItemCount: Int = -1,
    override val searchIdentifier: String = ""
) : IMappable,
    ILazyPagingItems<UserEntity> by DefaultLazyPagingItems<UserEntity>() {

    /**
     * Compose state that is set to false once the cap is reached and never set back to true here.
     */
    override var needsUpdate: Boolean by mutableStateOf(true)

    /**
     * Ordered by each userId's first insertion; putting an existing id again replaces the item but
     * keeps its position.
     */
    private val internalList = mutableMapOf<Long, MappableItem>()

    @Composable
    override fun update() {
        if (doesLazyPagingNeedRecollected())
            lazyPagingItems = itemPager.flow.collectAsLazyPagingItems()
    }

    override val mappableItems: List<MappableItem>
        get() {
            for (index in 0 until lazyPagingItems.itemCount) {
                val user = lazyPagingItems[index]
                user?.let { id ->
                    internalList.put(
                        id.userId,
                        PeopleMappableItem(id, viewModel.navigationSettings)
                    )
                }
            }

            return internalList.filter { it.value.isValidItem }.toList().toMap().values.toList()
                .let {
                    // With maxItemCount 3 and 4 valid users, the first three by insertion are
                    // returned; a value of 0 or -1 applies no cap.
                    if (maxItemCount > 0 && it.size >= maxItemCount) {
                        needsUpdate = false
                        it.take(maxItemCount)
                    } else {
                        it
                    }
                }
        }
}
