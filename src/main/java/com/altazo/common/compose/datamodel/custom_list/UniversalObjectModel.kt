/*
 * Describes one mixed-list item; only type is required, and id defaults to -1 and order to
 * Int.MAX_VALUE.
 */
package com.altazo.common.compose.datamodel.custom_list

import com.altazo.sdk.responses.AssetShortResponse

data class UniversalObjectModel(var title:String? = null,var description:String? = null,var coverAsset:AssetShortResponse? = null,var type:String,var id: Long = -1, var order : Int = Int.MAX_VALUE)
