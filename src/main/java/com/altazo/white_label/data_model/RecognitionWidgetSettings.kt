/*
 * Carries one optional filter string, null unless supplied; equality compares that value.
 */
package com.altazo.white_label.data_model

data class RecognitionWidgetSettings(
    val filter: String? = null
)
