/*
 * Holds optional display fields for an activity type, each null until set.
 */
package com.altazo.white_label.data_model

data class ActivityTypeResponse(
        var card_size: String? = null,
        var icon_type: String? = null,
        var image_type: String? = null,
        var summary: String? = null,
        var title: String? = null
)
