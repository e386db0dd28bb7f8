/*
 * Pairs an optional enabled flag with optional RecognitionWidgetSettings, both defaulting to null.
 */
package com.altazo.white_label.data_model

data class RecognitionWidgetItem(
    val enabled: Boolean? = null,
    val settings: RecognitionWidgetSettings? = null
)
