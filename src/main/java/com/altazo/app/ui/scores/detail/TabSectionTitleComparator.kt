/*
 * Chains comparators so that the wrapped primary comparator decides first.
 */
package com.altazo.app.ui.scores.detail

import com.altazo.app_common.datamodel.appconfig.TabSectionOrder
import java.util.Comparator
import kotlin.comparisons.compareValues

class TabSectionTitleComparator<T>(private val primary: Comparator<T?>) : Comparator<T?> {
    override fun compare(o1: T?, o2: T?): Int {
        val result = primary.compare(o1, o2)
        // Only a tie from the primary comparator, such as two equal order values, falls through to
        // the title comparison below.
        if (result != 0) return result
        val option1 = o1 as TabSectionOrder
        val option2 = o2 as TabSectionOrder
        return compareValues(option1.title, option2.title)
    }
}
