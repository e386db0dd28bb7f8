/*
 * Pairs an optional enabled flag with optional ad settings, both null by default.
 */
package com.altazo.white_label.data_model

data class AdsItem(
    val enabled: Boolean? = null,
    val settings: AdsSettings? = null
)
