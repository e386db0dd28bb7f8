/*
 * Pairs an optional audience operator with an optional album audience id.
 */
package com.altazo.app_common.datamodel.chat

import com.altazo.sdk.enums.AudienceOperator

data class ChatDataModel(
    val audienceOperator: AudienceOperator?,
    val albumAudienceId: Long?
) {
    fun isValid(): Boolean {
        // False only when both values are null.
        return !(audienceOperator == null && albumAudienceId == null)
    }
}
