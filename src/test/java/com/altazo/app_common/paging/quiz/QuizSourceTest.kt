package com.altazo.app_common.paging.quiz

import android.app.Application
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.altazo.app_common.datamodel.content.Content
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.pack.PackWrapper
import com.altazo.sdk.responses.GameLevelListResponse
import com.altazo.sdk.responses.GameLevelResponse
import com.altazo.sdk.responses.PackResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The quiz list pages through a pack's levels: scrolling up from a list refreshed in its middle
 * shows the levels just before the refreshed ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class QuizSourceTest {

    @Test
    fun aPrependAfterARefreshInTheMiddleLoadsTheLevelsJustBefore() = runBlocking {
        val levels = (0L until 60L).map { id -> GameLevelResponse().apply { gameLevelId = id } }
        val source = QuizSource(PackWrapper(PackResponse().apply { this.levels = GameLevelListResponse().apply { items = levels } }))

        // the list's initial load size is twice its page size
        val refreshed = source.load(LoadParams.Refresh(QuizSourceKey(start = 30), 20, false)) as LoadResult.Page
        val before = source.load(LoadParams.Prepend(refreshed.prevKey!!, 10, false)) as LoadResult.Page<QuizSourceKey, ISourceItem>

        assertEquals((20L until 30L).toList(), before.data.map { (it.content as Content).albumId })
    }
}
