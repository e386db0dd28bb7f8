/*
 * Orders values by the order field of ExploreOptionResponse; both arguments must be that type,
 * otherwise the cast throws ClassCastException.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse

import java.util.Comparator

import kotlin.comparisons.compareValues

class ExploreOptionOrderComparator<T> : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int {
        return compareValues(
            (first as ExploreOptionResponse).order,
            (second as ExploreOptionResponse).order,
        )
    }
}
