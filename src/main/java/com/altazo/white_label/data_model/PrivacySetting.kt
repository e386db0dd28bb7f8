/*
 * Holds a single nullable can_see flag, null unless given.
 */
package com.altazo.white_label.data_model

data class PrivacySetting(
    val can_see: Boolean? = null
)
