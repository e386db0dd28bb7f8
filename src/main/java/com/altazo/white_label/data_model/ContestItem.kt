/*
 * Pairs a nullable enabled flag with nullable settings, both null by default.
 */
package com.altazo.white_label.data_model

data class ContestItem(
    val enabled: Boolean? = null,
    val settings: ContestSettings? = null
)
