/*
 * Orders explore options by ascending order value; equal values compare as zero, keeping their
 * input order under a stable sort.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.ExploreOptionResponse

class AlternatingGridSectionComparator : Comparator<ExploreOptionResponse> {

    override fun compare(o1: ExploreOptionResponse, o2: ExploreOptionResponse): Int {
        return compareValues(o1.order, o2.order)
    }
}
