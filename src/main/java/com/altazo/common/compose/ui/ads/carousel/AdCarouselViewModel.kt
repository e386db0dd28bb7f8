/*
 * Keeps the carousel's ads in Compose snapshot state, sorted by each ad's order, and turns refresh
 * into a flip of refreshAutoScroll that observers can watch to restart auto-scroll. Refresh here
 * loads nothing.
 */
package com.altazo.common.compose.ui.ads.carousel

import android.app.Application

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.altazo.common.compose.datamodel.ads.DirectAdResponse

import javax.inject.Inject

class AdCarouselViewModel @Inject constructor(override val application: Application)
    : BaseAdCarouselViewModel() {

    private val adCarouselListState = mutableStateListOf<DirectAdResponse>()
    override var adCarouselList: List<DirectAdResponse>
        get() = adCarouselListState
        set(value) {
            // Replacing the contents in place keeps the one state list that the getter hands out,
            // so readers recompose rather than hold a stale copy.
            adCarouselListState.clear()
            adCarouselListState.addAll(value)

            // ensure size of list before sorting
            if (adCarouselListState.size > 1) {
                // sortBy is stable, so ads with equal order keep their incoming order; e.g. orders
                // 2,1,2 become 1,2,2.
                adCarouselListState.sortBy {
                    it.order
                }
            }
        }

    // set once the first refresh has happened
    override var hasRefreshedOnce by mutableStateOf(false)

    override var refreshAutoScroll by mutableStateOf(false)

    override var onAdClicked: (DirectAdResponse) -> Unit = {}

    // pager state
    override lateinit var pagerState: PagerState

    override fun refresh() {
        // return if already refreshing
        if (isRefreshing) {
            return
        }

        // The flag is cleared before returning, so the guard only stops a refresh while
        // isRefreshing was left true elsewhere.
        isRefreshing = true

        // toggle value to trigger auto-scroll
        refreshAutoScroll = !refreshAutoScroll

        // set flag
        hasRefreshedOnce = true

        isRefreshing = false
    }
}
