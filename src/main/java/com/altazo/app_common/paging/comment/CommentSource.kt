package com.altazo.app_common.paging.comment

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.altazo.app_common.datamodel.comment.Comment
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import javax.inject.Inject

class CommentSource @Inject constructor(
    private val commentRepository: CommentRepository,
    private val activityRepository: ActivityRepository,
    private val accountId: Long
): PagingSource<CommentSourceKey, ISourceItem>() {

    val MAX_RETRIES = 3
    var retryTest: Int = 0
    val commentCache: MutableList<Comment> =mutableListOf()



    /**
     * After data is added to paging source, there are two kinds of loads perform:
     * Append is loading more content when the user scrolls to the end.
     * Prepend is loading more content when the user scrolls to the top.
     * Append and prepend need to know the key of the next or previous page to load respectively.
     *
     * This returns a nullable type as data can be empty or the user could have scrolled to the end.
     */
    override fun getRefreshKey(state: PagingState<CommentSourceKey, ISourceItem>): CommentSourceKey? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val pageIndex = state.pages.indexOf(anchorPage)
            // The anchor page's own nextKey minus its size, or its prevKey plus its size, gives
            // the anchor's offset to reload from. Null when there is no anchor or the page has no keys.
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size) ?: page.prevKey?.plus(page.data.size)
            }
        }
    }

    fun clearCache(){
        commentCache.clear()
    }
    /**
     * [load] is called asynchronously and returns [LoadResult]. It can return either a [Page] or [Error].
     */
    override suspend fun load(params: LoadParams<CommentSourceKey>): LoadResult<CommentSourceKey, ISourceItem> {

        // With no key, loading starts from the default key: offset 0, notableType "ALBUM",
        // notableId -1.
        val pageParams = params.key?: CommentSourceKey()

        val comments:MutableList<Comment> = mutableListOf()


            val result = commentRepository.fetchComments(
                pageParams.notableId, pageParams.notableType, pageParams.start, params.loadSize
            )
            comments.addAll(result)


        val content:MutableList<ISourceItem> = mutableListOf()

        comments.forEach{
            content.add(CommentSourceItem(it))
        }


        return if(comments.size == 0){
            // An empty result still counts as a page while retryTest is under MAX_RETRIES; the
            // fourth empty load in a row turns into an Error. With prevKey and nextKey null, paging
            // stops prepending and appending.
            if(retryTest++ < MAX_RETRIES){
                LoadResult.Page(
                    data = listOf<ISourceItem>(),
                    prevKey = null,
                    nextKey = null
                )
            }else {
                LoadResult.Error(Exception(("Error loading Categories")))
            }
        }else{
            if(comments.size>0) {
                // A non-empty page resets the run of empty loads, so only consecutive empty
                // results count towards MAX_RETRIES.
                retryTest=0
            }
            LoadResult.Page(
                data = content,
                prevKey = if (pageParams.start == 0) null else pageParams.minus(comments.size),
                nextKey = if (comments.size > 0) pageParams.plus(comments.size) else null
            )
        }

    }



    fun remove(comment: Comment) {
        commentCache.remove(comment)
    }

}
