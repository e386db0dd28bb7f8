/*
 * Wraps one pack as a list entry that can page through that pack's own quizzes. On construction it
 * builds a Pager of QuizSource over the content. Its key holds the pack's id and the ad frequency,
 * mission id and type from listAdResponse, and levels exposes that pager's flow. List-state and
 * paging-item behavior come from the delegated default implementations.
 */
package com.altazo.app_common.paging.pack

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.quiz.QuizSource
import com.altazo.app_common.paging.quiz.QuizSourceKey
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.sdk.enums.CreativeType

import kotlinx.coroutines.flow.Flow

data class PackSourceItem (
    override val content: PackWrapper = PackWrapper(),
    override val ad_mission_id: Long = -1L,
    override val ad_type: CreativeType = CreativeType.LEADERBOARD,
    override val createContentType: String = "",
    val listAdResponse: HardcodedCategoryResponse,
    val contentRepository: ContentRepository)
    : ISourceItem, ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems<ISourceItem>() {

    private var itemPager: Pager<QuizSourceKey, ISourceItem>

    init {
        val config =
            PagingConfig(pageSize = 10, initialLoadSize = 10)

        // The pack's id becomes packId in the key, and paging starts at offset 0 with pages of 10.
        val size = content.id
        val key = QuizSourceKey(
            start = 0,
            packId = size,
            ads_frequency = listAdResponse.ads_frequency,
            ads_mission_id = listAdResponse.ads_mission_id,
            ad_type = listAdResponse.ad_type)
        // Paging calls this factory each time it needs a new QuizSource, such as after an
        // invalidation.
        val list = Pager(config, key) {
            QuizSource(content)
        }
        itemPager = list
    }

    override val isValid: Boolean get() {
        return content.isValid
    }

    /**
     * Every read returns the flow of the single pager built in init; no new pager is created here.
     */
    val levels: Flow<PagingData<ISourceItem>>
        get() = itemPager.flow
}
