/*
 * Stores a Paging Pager assigned after construction alongside a Compose-observed flag, letting
 * composables check readiness before touching the pager.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.paging.Pager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager

class DefaultLazyItemPager<S : Any, T : Any>: ILazyItemPager<S, T> {
    override var itemPagerInitialized by mutableStateOf(false)
    private var _itemPager: Pager<S, T>? = null
    override var itemPager: Pager<S, T>
        get() {
            // Before the first assignment the backing field is null, so reads throw instead of
            // returning null.
            return _itemPager ?: throw UninitializedPropertyAccessException("\"itemPager\" was queried before being initialized")
        }
        set(value) {
            _itemPager = value
            itemPagerInitialized = (value != null)
        }
}
