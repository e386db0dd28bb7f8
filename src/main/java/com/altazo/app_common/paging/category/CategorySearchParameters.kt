/*
 * Holds the filters for one category search. Only accountId is required; every other field is
 * nullable. As a data class, two instances with equal field values are equal.
 */
package com.altazo.app_common.paging.category

import com.altazo.sdk.enums.CategoryApiMap
import com.altazo.sdk.enums.CategoryResponseGroup

data class CategorySearchParameters(
    val accountId: Long,
    val keyword: String?,
    val categoryId: Long?,
    val rootOnly: Boolean?,
    val sortField: CategoryApiMap?,
    val responseGroup: CategoryResponseGroup?,
    val descending: Boolean?,
    val activeOnly: Boolean?,
    val returnExternal: Boolean?,
    val exactMatch: Boolean?,
    val externalType: String?,
    val excludeExternalType: Boolean?,
    val searchDepth: Int?
)
