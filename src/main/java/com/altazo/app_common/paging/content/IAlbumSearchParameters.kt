/*
 * Gathers the album search contract by combining the shared badge, ad, text, audience, location,
 * date-range and key parameter interfaces. It adds album-specific filters on top: categories,
 * exclusions, explicit album ids, sort direction, an index search mode, an optional created item
 * and a range.
 */
package com.altazo.app_common.paging.content

import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.paging.IAudienceable
import com.altazo.common.compose.paging.IBadgeSearchParameters
import com.altazo.common.compose.paging.IDateRangeSearchable
import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ILocationable
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.SearchIndexMode

interface IAlbumSearchParameters: IBadgeSearchParameters, ISuppliesAds, ITextSearchable, IAudienceable, ILocationable, IDateRangeSearchable, IKeyable  {
    val categoryIds: List<Long>
    val categoryFilterIds: List<Long>
    val excludeAlbumIds: List<Long>
    val excludeAudienceIds: List<Long>
    val filters: List<String>
    val descending: Boolean
    val albumIds:List<Long>
    val searchMode: SearchIndexMode
    /**
     * Nullable, so implementers may supply no created item.
     */
    val createdContent: ISourceableContent?
    val range: Double?
}
