/*
 * Mutable record of a rank type's key, banner, display name and icon, with order defaulting to
 * zero.
 */
package com.altazo.white_label.data_model

data class ActionStatRankType(
    var rankType : String? = null,
    var rankTypeBanner : String? = null,
    var rankTypeDisplayName : String? = null,
    var rankTypeIcon : String? = null,
    var order: Int = 0,
)
