/*
 * Wraps a category search so callers get app-level Category objects in a TypedListApiResult.
 * fetchCategories passes every filter by name to searchCategories. It then converts each returned
 * item with Category.from and carries over the response's validity flag, message, error code and
 * more-results flag.
 */
package com.altazo.app_common.network

import com.altazo.app_common.datamodel.category.Category
import com.altazo.common.api.ICategoryClient
import com.altazo.common.api.IAltazoClient
import com.altazo.common.api.TypedListApiResult
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.CategoryApiMap
import com.altazo.sdk.enums.CategoryResponseGroup
import javax.inject.Inject

/**
 * altazo overrides a property declared by one of the implemented interfaces and is supplied by
 * injection.
 */
class CategoryClient @Inject constructor(override val altazo: Altazo) :
    ICategoryClient, IAltazoClient {

    /**
     * Every parameter except accountId is nullable, and a null is forwarded as is, so how a
     * missing filter is handled is decided by searchCategories.
     */
    suspend fun fetchCategories(
        accountId: Long,
        keyword: String?,
        categoryId: Long?,
        rootOnly: Boolean?,
        sortField: CategoryApiMap?,
        responseGroup: CategoryResponseGroup?,
        descending: Boolean?,
        start: Int?,
        limit: Int?,
        activeOnly: Boolean?,
        returnExternal: Boolean?,
        exactMatch: Boolean?,
        externalType: String?,
        excludeExternalType: Boolean?,
        searchDepth: Int?
    ): TypedListApiResult<Category> {
        val response = searchCategories(
            accountId = accountId,
            keyword = keyword,
            categoryId = categoryId,
            rootOnly = rootOnly,
            sortField = sortField,
            responseGroup = responseGroup,
            descending = descending,
            start = start,
            limit = limit,
            activeOnly = activeOnly,
            returnExternal = returnExternal,
            exactMatch = exactMatch,
            externalType = externalType,
            excludeExternalType = excludeExternalType,
            searchDepth = searchDepth
        )

        // Items are mapped one to one and keep their order; the message is set as errorMsg whether
        // or not the response is valid.
        return TypedListApiResult(
            items = response.items.map { Category.from(it) },
            success = response.isValid,
            errorMsg = response.message,
            errorCode = response.errorCode,
            hasMoreResults = response.hasMoreResults()
        )
    }
}
