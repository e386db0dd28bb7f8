package com.altazo.app_common.paging.favorite

import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.CreativeType
import com.altazo.sdk.enums.FavoritableType

/**
 * connectionAccountId and favoritableType have no defaults and must always be given; accountId
 * defaults to the signed-in account.
 * ad_type defaults to CreativeType.NULL.
 */
class DefaultFavoriteSearchParameters (
    override val searchKeyword: String = "",
    override val searchExpression: String? = null,
    override val rowName: String? = null,
    override val viewType: String? =  null,
    override val ads_mission_id: Long = -1,
    override val ads_frequency: Int = 0,
    override val accountId: Long = AccountHelp.accountId(),
    override val connectionAccountId: Long,
    override val favoritableType: FavoritableType,
    override val sortField: String? = null,
    override val ad_type: CreativeType = CreativeType.NULL,
    override val tags: List<String> = listOf(),
    override val maxItemCount: Int? = null,
    override val descending: Boolean = true,
    override val name: String = ""
) : IFavoriteSearchParameters
