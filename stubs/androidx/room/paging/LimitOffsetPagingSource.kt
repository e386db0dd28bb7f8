// Stand-in for androidx.room:room-paging (not served here): the PagingSource that Room's generated
// DAO code returns for a query typed PagingSource<Int, Value>. It pages the DAO's query with
// LIMIT/OFFSET on the database's query executor and invalidates itself when one of the query's
// tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    init {
        db.invalidationTracker.addWeakObserver(observer)
    }

    override val jumpingSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            val total = queryCount()
            val key = params.key ?: 0
            val limit = when (params) {
                is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
                else -> params.loadSize
            }
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= total) maxOf(0, total - params.loadSize) else key
            }
            val argCount = sourceQuery.argCount
            val pageQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2
            )
            pageQuery.copyArgumentsFrom(sourceQuery)
            pageQuery.bindLong(argCount + 1, limit.toLong())
            pageQuery.bindLong(argCount + 2, offset.toLong())
            val cursor = db.query(pageQuery)
            val data = try {
                convertRows(cursor)
            } finally {
                cursor.close()
                pageQuery.release()
            }
            val nextPos = offset + data.size
            LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
                nextKey = if (data.isEmpty() || nextPos >= total) null else nextPos,
                itemsBefore = offset,
                itemsAfter = maxOf(0, total - nextPos)
            )
        }

    private fun queryCount(): Int {
        val countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount
        )
        countQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(countQuery)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
