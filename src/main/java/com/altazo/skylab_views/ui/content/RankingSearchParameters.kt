/*
 * Supplies global ranking query parameters for one category row. Except for the fixed GLOBAL mode,
 * each property is a getter that reads the view model or category item on every access, so a query
 * built later sees the current profile, sort and search text.
 */
package com.altazo.skylab_views.ui.content

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.user.IRankingSearchParameters
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode

class RankingSearchParameters(
    private val viewModel: BaseContentBrowseViewModel,
    private val item: HardcodedCategoryResponse
) : IRankingSearchParameters {
    override val leaderboardMode: RankMode
        get() = RankMode.GLOBAL

    override val accountId: Long
        get() = viewModel.profileViewingId

    /**
     * The valueOfOrNull result is passed through with no default sort field, so the sort field can
     * be null.
     */
    override val sortField: RankApiMap?
        get() = (RankApiMap.valueOfOrNull(viewModel.selectedSortField))

    override val keyword: String?
        get() = viewModel.searchValue

    override val rankTypes: List<String>?
        get() {
            // A present rankType becomes a one-element list; a missing one yields null rather than
            // an empty list.
            item.rankType?.let {
                return listOf(it)
            } ?: run {
                return null
            }
        }
}
