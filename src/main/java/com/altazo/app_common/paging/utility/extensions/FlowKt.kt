/*
 * Inserts an ad item between the items of each emitted PagingData, once every ads_frequency items.
 * It counts positions in the caller's NameValuePair, which each separator call changes and which
 * resets at the list start. The ERROR deprecation level stops new code from compiling against it.
 */
package com.altazo.app_common.paging.utility.extensions

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.app_common.ui.view.content_detail.NameValuePair
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.sdk.helpers.LogCat
import kotlin.DeprecationLevel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Deprecated(level = DeprecationLevel.ERROR, message = "Use AdUtility functions")
fun <T: Any> Flow<PagingData<T>>.insertAds(
    ad: T,
    searchParameters: ISuppliesAds,
    counter: NameValuePair,
): Flow<PagingData<T>> {
    return this.map { pagingData ->
        pagingData.insertSeparators { before, after ->
            LogCat.d("Insert Ads", "Row: ${counter.name}, Starting insert coroutine...")
            LogCat.d("Insert Ads", "Row: ${counter.name}, Count: ${counter.value}, Item Before: ${((before as? ContentSourceItem)?.content as? Content)?.title ?: "null"}, Item After: ${((after as? ContentSourceItem)?.content as? Content)?.title ?: "null"}")
            // A null before marks the start of the list, so the count restarts and no ad goes
            // before the first item.
            if (before == null) {
                counter.value = 0
                return@insertSeparators null
            }

            val isSeparatorNeeded: Boolean
            val index: Int

            if (searchParameters.ads_frequency > 1) {
                index = ++counter.value
                LogCat.d("Insert Ads", "Row: ${counter.name}, Index Check - Index: ${index}, Frequency: ${searchParameters.ads_frequency} ")
                // With frequency 3 and items a, b, c, the calls (a,b), (b,c) and (c,null) count 1,
                // 2 and 3, so the ad follows c, even at the end.
                isSeparatorNeeded = index > 0 && index % searchParameters.ads_frequency == 0
            } else {
                index = -1
                // Frequency 1 puts an ad after every item, and 0 or less puts none. Here -1 only
                // appears in the log.
                isSeparatorNeeded = searchParameters.ads_frequency == 1
            }

            LogCat.d("Insert Ads", "Row: ${counter.name}, After Insertion Check Count: ${counter.value}")

            return@insertSeparators if (isSeparatorNeeded) {
                LogCat.d("Insert Ads", "Inserting an ad at index $index into the horizontal row \"${counter.name}\"")
                ad
            } else {
                if (after == null)
                    LogCat.d("Insert Ads", "Row: ${counter.name}, Page ended with an item count of ${counter.value} and a frequency value of ${searchParameters.ads_frequency} ")
                null
            }
        }
    }
}
