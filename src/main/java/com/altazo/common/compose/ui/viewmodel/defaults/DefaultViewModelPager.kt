/*
 * Keeps pager settings in Compose snapshot state, so composables that read a property recompose
 * when it is set. Each public property reads and writes its own private holder, which starts from
 * the matching constructor argument. The PagerState is assigned from outside after construction,
 * so callers should check pagerStateIsInitialized before reading it.
 */
package com.altazo.common.compose.ui.viewmodel.defaults

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager

class DefaultViewModelPager(
    pageIndex: Int = 0,
    pageCount: Int = 0,
    showPageIndicator: Boolean = true,
    animatePageChanges: Boolean = true,
    userScrollEnabled: Boolean = true,
) : IViewModelPager {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var pagerState: PagerState

    /**
     * The int-specialised holders keep the page number and count as plain Ints, without boxing.
     */
    private val pageIndexState = mutableIntStateOf(pageIndex)
    private val pageCountState = mutableIntStateOf(pageCount)
    private val userScrollEnabledState = mutableStateOf(userScrollEnabled)
    private val animatePageChangesState = mutableStateOf(animatePageChanges)
    private val showPageIndicatorState = mutableStateOf(showPageIndicator)

    /**
     * The value is stored as given and is not checked against pageCount.
     */
    override var pageIndex: Int
        get() = this.pageIndexState.intValue
        set(value) {
            this.pageIndexState.intValue = value
        }

    override var pageCount: Int
        get() = this.pageCountState.intValue
        set(value) {
            this.pageCountState.intValue = value
        }

    override var userScrollEnabled: Boolean
        get() = this.userScrollEnabledState.value
        set(value) {
            this.userScrollEnabledState.value = value
        }
    override var animatePageChanges: Boolean
        get() = this.animatePageChangesState.value
        set(value) {
            this.animatePageChangesState.value = value
        }

    override var showPageIndicator: Boolean
        get() = this.showPageIndicatorState.value
        set(value) {
            this.showPageIndicatorState.value = value
        }

    /**
     * This returns false until pagerState has been assigned, and true after that.
     */
    override fun pagerStateIsInitialized(): Boolean {
        return this::pagerState.isInitialized
    }
}
