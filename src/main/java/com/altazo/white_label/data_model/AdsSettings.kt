/*
 * Wraps one optional mission identifier for ad settings, which is null by default.
 */
package com.altazo.white_label.data_model

data class AdsSettings(
    val missionId: Long? = null
)
