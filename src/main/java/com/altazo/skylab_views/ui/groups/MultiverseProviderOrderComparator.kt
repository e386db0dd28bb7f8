/*
 * Compares multiverse provider entries by their order field, so sorting places lower values first;
 * equal orders compare as zero.
 */
package com.altazo.skylab_views.ui.groups

import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse

class MultiverseProviderOrderComparator : Comparator<MultiverseProviderOrderedResponse>{
    override fun compare(
        a: MultiverseProviderOrderedResponse,
        b: MultiverseProviderOrderedResponse
    ): Int {
        return compareValues(a.order, b.order)
    }

}
