/*
 * Wraps the category client to list and create categories, and joins the account to the album
 * linked to a category. Account defaults come from the logged-in user provider, evaluated at each
 * call. Joining uses ContentRepository twice: first to fetch the linked album as Content, then as
 * the worksOnJoinable handed to the join itself.
 */
package com.altazo.app_common.repository.category

import com.altazo.app_common.datamodel.category.Category
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.CategoryClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.api.TypedListApiResult
import com.altazo.common.compose.repository.interfaces.IRepository
import com.altazo.sdk.enums.CategoryApiMap
import com.altazo.sdk.enums.CategoryResponseGroup
import com.altazo.sdk.responses.WrappedCategoryTreeResponse
import javax.inject.Inject

class CategoryRepository @Inject constructor(
	private val categoryClient: CategoryClient,
	private val contentRepository: ContentRepository,
	private val loggedInUserProvider: ILoggedInUserProvider
) : IRepository {
	/**
	 * Only start and limit are required; by default results are sorted by name in descending
	 * order, limited to active categories and include external ones, and every other filter is
	 * passed through unchanged, nulls included.
	 */
	suspend fun fetchCategories(
		accountId: Long = loggedInUserProvider.getLoggedInUser().id,
		keyword: String? = null,
		categoryId: Long? = null,
		rootOnly: Boolean? = null,
		sortField: CategoryApiMap? = CategoryApiMap.NAME,
		responseGroup: CategoryResponseGroup? = null,
		descending: Boolean? = true,
		start: Int,
		limit: Int,
		activeOnly: Boolean? = true,
		returnExternal: Boolean? = true,
		exactMatch: Boolean? = null,
		externalType: String? = null,
		excludeExternalType: Boolean? = null,
		searchDepth: Int? = null
	) : TypedListApiResult<Category>? {
		return categoryClient.fetchCategories(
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
	}

	/**
	 * Returns false with no fetch when the category has no linked album; otherwise the result is
	 * whatever the content's join returns.
	 */
	suspend fun joinLinkedAlbum(
		accountId: Long = loggedInUserProvider.getLoggedInUser().id,
		item: Category
	): Boolean {
		if (!item.hasLinkedAlbum()) {
			return false
		}

		val content: Content? =
			contentRepository.fetchContent(false, contentAlbumId = item.linkedMetaData.linkedAlbum.albumId)

		// A null or non-joinable content has nothing to join, so false is returned.
		if (content !is IJoinable) {
			return false
		}
		// Only the one given account is joined, never as admin; the join is marked pending when
		// the content reports itself private, and the audience id comes from the category's linked
		// metadata.
		return (content as IJoinable).performJoinJoinable(
			accountIds = listOf(accountId),
			isAdmin = false,
			pending = content.isJoinablePrivate(),
			audienceId = item.linkedMetaData.linkedAlbum.audienceId,
			worksOnJoinable = contentRepository
		)
	}

	suspend fun createCategory(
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
	): WrappedCategoryTreeResponse? {
		// Only accountId is required; every other field defaults to null and is passed to the
		// client unchanged.
		return categoryClient.createCategory(
			parentCategoryId = parentCategoryId,
			accountId = accountId,
			name = name,
			description = description,
			type = type,
			assetId = assetId,
			externalId = externalId,
			externalCategorySlug = externalCategorySlug,
			sqootSlug = sqootSlug,
			active = active,
			metaData = metaData,
			searchTags = searchTags
		)
	}
}
