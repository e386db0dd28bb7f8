/*
 * Supplies ranking-search parameters for one hardcoded category, reading the account and keyword
 * from the view model and the rank type and sort field from the category item each time a property
 * is read.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.user.IRankingSearchParameters
import com.altazo.sdk.enums.RankApiMap
import com.altazo.sdk.enums.RankMode

class CategoryRankingSearchParameters(
    private val viewModel : BaseContentBrowseViewModel,
    private val item : HardcodedCategoryResponse) : IRankingSearchParameters
{
    override val accountId: Long
        get() = viewModel.profileViewingId
    override val keyword: String?
        get() = viewModel.searchValue
    override val rankTypes: List<String>?
        get() {
            // A null rankType gives a null list, not an empty one.
            return item.rankType?.let { listOf(it) }
        }
    override val leaderboardMode: RankMode?
        get() = RankMode.GLOBAL
    override val sortField: RankApiMap?
        get() = RankApiMap.valueOfOrNull(item.sortField)
}
