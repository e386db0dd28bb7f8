package com.altazo.app_common.paging.asset

import android.location.Location

/**
 * Data class used to build asset filters from search options.
 */
data class AssetSearchParameters(
    val accountId: Long,
    val albumIds: List<Long>? = null,
    val assetIds: List<Long>?,
    val location: Location? = null
)
