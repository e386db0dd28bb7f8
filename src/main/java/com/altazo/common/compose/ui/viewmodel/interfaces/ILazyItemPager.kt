/*
 * Pairs a paging Pager with a flag recording whether it has been assigned.
 */
package com.altazo.common.compose.ui.viewmodel.interfaces

import androidx.paging.Pager

interface ILazyItemPager<S : Any, T : Any> {
    var itemPager: Pager<S, T>
    var itemPagerInitialized: Boolean
}
