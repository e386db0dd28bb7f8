/*
 * Mutable holder for legal form settings: an active flag plus asset id, path and link URL for each
 * of combo, privacy and tou, all null by default.
 */
package com.altazo.white_label.data_model

data class LegalFormValues(
        var active: Boolean = false,
        var combo_asset_id: Long? = null,
        var combo_asset_path: String? = null,
        var combo_linkto_url: String? = null,
        var privacy_asset_id: Long? = null,
        var privacy_asset_path: String? = null,
        var privacy_linkto_url: String? = null,
        var tou_asset_id: Long? = null,
        var tou_asset_path: String? = null,
        var tou_linkto_url: String? = null
)
