/*
 * Holds a nullable key and id, both mutable and null by default.
 */
package com.altazo.white_label.data_model

data class CuratedChallengesResponse(
    var key: String? = null,
    var id: Long? = null
)
