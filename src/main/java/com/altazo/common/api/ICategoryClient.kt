/*
 * Wraps the remote category operations (fetch, create, update, delete, duplicate and search) as
 * suspend functions with default bodies. Every function follows the same path: it switches to the
 * interface's dispatcher, gathers its arguments into a name-keyed map through add, hands that map
 * to the matching categoryApi call, and passes the call to processCall along with the constructor
 * of the response type to build. Implementers inherit these bodies and supply only the members
 * that IClient declares, such as altazo, dispatcher, add and processCall.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.CategoryApiMap
import com.altazo.sdk.enums.CategoryResponseGroup
import com.altazo.sdk.responses.CategorySearchResponse
import com.altazo.sdk.responses.AltazoResponse
import com.altazo.sdk.responses.WrappedCategoryTreeResponse
import kotlinx.coroutines.withContext

/**
 * Because every function here has a body, an implementing class gains the whole category API just
 * by providing the IClient members these bodies use.
 */
interface ICategoryClient: IClient {
    /**
     * The return type is inferred from the processCall expression, so it changes if processCall or
     * the constructor passed to it changes.
     */
    suspend fun getCategory(
        categoryId: Long,
        returnExternal: Boolean? = null
    ) = withContext(dispatcher) {
        // A fresh map is built on each call, so concurrent calls never share parameter state, and
        // mutableMapOf keeps the keys in the order the add calls run.
        val params = mutableMapOf<String, Any?>()
        add(params, "categoryId", categoryId)
        add(params, "returnExternal", returnExternal)

        // The labelled return leaves the withContext block with processCall's value, which becomes
        // the function's result; the constructor reference tells processCall which response class
        // to build.
        return@withContext processCall(
            altazo.api().categoryApi().getCategory(params),
            ::WrappedCategoryTreeResponse
        )
    }

    /**
     * The appKey default is read from altazo.appKey each time the function is called, so a later
     * change to altazo.appKey takes effect on the next call. Pass appKey explicitly to address
     * another app. The same holds in duplicateCategory and searchCategories.
     */
    suspend fun createCategory(
        appKey: String? = altazo.appKey,
        accountId: Long,
        parentCategoryId: Long? = null,
        name: String? = null,
        description: String? = null,
        type: String? = null,
        assetId: Long? = null,
        externalId: String? = null,
        externalCategorySlug: String? = null,
        sqootSlug: String? = null,
        active: Boolean? = null,
        metaData: String? = null,
        searchTags: String? = null
    ) = withContext(dispatcher) {
        // The string keys must match the parameter names the category API expects, so renaming a
        // Kotlin parameter is safe but changing a key string changes the request.
        val params = mutableMapOf<String, Any?>()
        add(params, "appKey", appKey)
        add(params, "accountId", accountId)
        add(params, "parentCategoryId", parentCategoryId)
        add(params, "name", name)
        add(params, "description", description)
        add(params, "type", type)
        add(params, "assetId", assetId)
        add(params, "externalId", externalId)
        add(params, "externalCategorySlug", externalCategorySlug)
        add(params, "sqootSlug", sqootSlug)
        add(params, "active", active)
        add(params, "metaData", metaData)
        add(params, "searchTags", searchTags)

        return@withContext processCall(
            altazo.api().categoryApi().createCategory(params),
            ::WrappedCategoryTreeResponse
        )
    }

    /**
     * Unlike createCategory and duplicateCategory, this function takes no appKey, and categoryId
     * selects the category to change.
     */
    suspend fun updateCategory(
        accountId: Long,
        categoryId: Long,
        parentCategoryId: Long? = null,
        name: String? = null,
        description: String? = null,
        type: String? = null,
        assetId: Long? = null,
        externalId: String? = null,
        externalCategorySlug: String? = null,
        sqootSlug: String? = null,
        active: Boolean? = null,
        metaData: String? = null,
        searchTags: String? = null
    ) = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "accountId", accountId)
        add(params, "categoryId", categoryId)
        add(params, "parentCategoryId", parentCategoryId)
        add(params, "name", name)
        add(params, "description", description)
        add(params, "type", type)
        add(params, "assetId", assetId)
        add(params, "externalId", externalId)
        add(params, "externalCategorySlug", externalCategorySlug)
        add(params, "sqootSlug", sqootSlug)
        add(params, "active", active)
        add(params, "metaData", metaData)
        add(params, "searchTags", searchTags)

        return@withContext processCall(
            altazo.api().categoryApi().updateCategory(params),
            ::WrappedCategoryTreeResponse
        )
    }

    /**
     * A delete returns no category, so the result is parsed as a plain AltazoResponse rather than
     * a WrappedCategoryTreeResponse.
     */
    suspend fun deleteCategory(
        accountId: Long,
        categoryId: Long
    ) = withContext(dispatcher) {
        // Both identifiers are required Longs, so a delete cannot be issued without naming both
        // the account and the category.
        val params = mutableMapOf<String, Any?>()
        add(params, "accountId", accountId)
        add(params, "categoryId", categoryId)

        return@withContext processCall(
            altazo.api().categoryApi().deleteCategory(params),
            ::AltazoResponse
        )
    }

    /**
     * parentCategoryId defaults to null and is passed to add like any other value.
     */
    suspend fun duplicateCategory(
        appKey: String? = altazo.appKey,
        accountId: Long,
        categoryId: Long,
        parentCategoryId: Long? = null
    ) = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "appKey", appKey)
        add(params, "accountId", accountId)
        add(params, "categoryId", categoryId)
        add(params, "parentCategoryId", parentCategoryId)

        return@withContext processCall(
            altazo.api().categoryApi().duplicateCategory(params),
            ::WrappedCategoryTreeResponse
        )
    }

    /**
     * Every argument is optional, so a call with no arguments still sends an appKey, taken from
     * altazo.appKey at call time, along with whatever add does with the null values.
     */
    suspend fun searchCategories(
        accountId: Long? = null,
        keyword: String? = null,
        appKey: String? = altazo.appKey,
        categoryId: Long? = null,
        rootOnly: Boolean? = null,
        sortField: CategoryApiMap? = null,
        responseGroup: CategoryResponseGroup? = null,
        descending: Boolean? = null,
        start: Int? = null,
        limit: Int? = null,
        activeOnly: Boolean? = null,
        returnExternal: Boolean? = null,
        exactMatch: Boolean? = null,
        externalType: String? = null,
        excludeExternalType: Boolean? = null,
        searchDepth: Int? = null
    ) = withContext(dispatcher) {
        val params = mutableMapOf<String, Any?>()
        add(params, "accountId", accountId)
        add(params, "keyword", keyword)
        add(params, "appKey", appKey)
        add(params, "categoryId", categoryId)
        add(params, "rootOnly", rootOnly)
        // sortField and responseGroup go into the map as enum values rather than strings, so how
        // they are turned into request text depends on add and the category API.
        add(params, "sortField", sortField)
        add(params, "responseGroup", responseGroup)
        add(params, "descending", descending)
        add(params, "start", start)
        add(params, "limit", limit)
        add(params, "activeOnly", activeOnly)
        add(params, "returnExternal", returnExternal)
        add(params, "exactMatch", exactMatch)
        add(params, "externalType", externalType)
        add(params, "excludeExternalType", excludeExternalType)
        add(params, "searchDepth", searchDepth)

        // Search results are built as CategorySearchResponse, while fetch, create, update and
        // duplicate build WrappedCategoryTreeResponse.
        return@withContext processCall(
            altazo.api().categoryApi().searchCategories(params),
            ::CategorySearchResponse
        )
    }
}
