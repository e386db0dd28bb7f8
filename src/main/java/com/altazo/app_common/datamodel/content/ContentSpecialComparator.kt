/*
 * Sorts ContentDataModel items in ascending order of their order value, using compareValues on
 * each pair.
 */
package com.altazo.app_common.datamodel.content

import com.altazo.common.compose.datamodel.ContentDataModel

class ContentSpecialComparator : Comparator<ContentDataModel> {
    override fun compare(first: ContentDataModel, second: ContentDataModel): Int {
        return compareValues(first.order, second.order)
    }
}
