/*
 * Loads users from UserRepository in offset-based pages, where each UserSourceKey carries the
 * start offset and the search filters. The next key is the current key advanced by the number of
 * users returned, and the previous key steps back by the load size. An empty result counts against
 * a retry counter on this instance and comes back as an error until the limit is passed.
 */
package com.altazo.app_common.paging.user

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.repository.user.UserRepository

/**
 * PagingSource for user data with location and audience targeting support
 */
class UserPagingSource(
    private val userRepository: UserRepository
) : PagingSource<UserSourceKey, User>() {

    /**
     * Counts empty loads on this instance across calls and is reset to 0 by any load that returns
     * users.
     */
    var retryTest = 0
    val MAX_RETRIES = 3

    override val keyReuseSupported: Boolean
        get() = false
        
    override fun getRefreshKey(state: PagingState<UserSourceKey, User>): UserSourceKey? {
        // Borrows the prevKey of the page after the one closest to the anchor, otherwise the
        // nextKey of the page before it; null if there is no anchor or neither neighbour exists.
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            state.pages.getOrNull(index + 1)
                ?.prevKey
                ?: state.pages.getOrNull(index - 1)
                    ?.nextKey
        }
    }

    override suspend fun load(params: LoadParams<UserSourceKey>): LoadResult<UserSourceKey, User> {
        // The first load has no key, so it uses the defaults: account -1, start 0 and an empty
        // keyword.
        val key = params.key ?: UserSourceKey()
        val result = mutableListOf<User>()
        
        // Get data from repository
        val users = userRepository.getUsers(
            accountId = key.accountId,
            keyword = key.keyword,
            distance = key.distance,
            audienceIds = key.audienceIds,
            start = key.start,
            limit = params.loadSize,
            sortField = null,
            descending = null,
            filter = null,
            location = key.location
        )
        
        result.addAll(users.orEmpty())

        // The counter only advances when the result is empty. Counts 0, 1 and 2 give errors, and
        // the fourth empty load in a row returns an empty page.
        val errorBlank = result.isEmpty() && retryTest++ < MAX_RETRIES

        return if (errorBlank) {
            LoadResult.Error(Exception("Error loading Users"))
        } else {
            if (result.size > 0) retryTest = 0

            // Advances by the count actually returned, so start 20 with 7 users gives 27. An empty
            // page ends paging.
            val nextKey = if (result.size > 0) key.plus(result.size) else null
            // The previous key steps back by the requested load size, but not below 0, so start 20
            // with a load size of 10 gives 10; start 0 has no earlier page.
            val prevKey = key.start.let { if (it != 0) key.minus(minOf(params.loadSize, it)) else null }

            LoadResult.Page(
                data = result,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }
    }
}
