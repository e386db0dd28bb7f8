/*
 * Describes one location search page: account, map point, keyword and range stay fixed while plus
 * and minus build new keys with start shifted by a given count.
 */
package com.altazo.app_common.paging.location

import android.location.Location

import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable

class LocationSourceKey(
    var accountId: Long = -1L,
    val selectedMapLocation: Location? = null,
    val keyword: String = "",
    val searchRange: Double = IViewModelLocationFilterable.defaultMaxRange ,
    var start: Int = 0,
){
    fun plus(value: Int)
            = LocationSourceKey(
        accountId,
        selectedMapLocation,
        keyword,
        searchRange,
        start +  value
    )

    fun minus(value: Int)
            = LocationSourceKey(
        accountId,
        selectedMapLocation,
        keyword,
        searchRange,
        start - value
    )


}
