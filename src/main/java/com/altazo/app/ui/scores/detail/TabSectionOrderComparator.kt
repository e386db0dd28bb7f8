/*
 * Sorts TabSectionOrder items in ascending order of their order value. A null argument or any
 * other type fails the cast and throws.
 */
package com.altazo.app.ui.scores.detail

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import java.util.Comparator
import kotlin.comparisons.compareValues

class TabSectionOrderComparator<T> : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        val section1 = o1 as TabSectionOrder
        val section2 = o2 as TabSectionOrder
        return compareValues(section1.order, section2.order)
    }
}
