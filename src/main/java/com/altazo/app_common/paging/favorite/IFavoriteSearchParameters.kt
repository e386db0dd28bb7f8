/*
 * Describes a favorites query by account, connection account, favoritable type, sort field,
 * direction and an optional item count, together with the text-search, key and ad settings it
 * inherits.
 */
package com.altazo.app_common.paging.favorite

import com.altazo.common.compose.paging.IKeyable
import com.altazo.common.compose.paging.ISuppliesAds
import com.altazo.common.compose.paging.ITextSearchable
import com.altazo.sdk.enums.FavoritableType

interface IFavoriteSearchParameters : ITextSearchable, IKeyable, ISuppliesAds {
    val accountId: Long
    val connectionAccountId: Long
    val favoritableType: FavoritableType
    val sortField: String?
    val descending: Boolean
    val maxItemCount: Int?
}
