/*
 * Mutable holder for one language record; every field defaults to zero or null.
 */
package com.altazo.white_label.data_model

data class LanguageResponse(
    var id: Long = 0L,
    var creator: String? = null,
    var code: String? = null,
    var flag_name: String? = null,
    var created_at: String? = null,
    var title: String? = null
)
