/*
 * Identifies an audience by account, id, type and metadata, all optional.
 */
package com.altazo.white_label.data_model

data class AudienceInfo(
        var accountId: Long? = null,
        val audienceId: Long? = null,
        val audienceType: String? = null,
        val audienceMetaData: String? = null
)
