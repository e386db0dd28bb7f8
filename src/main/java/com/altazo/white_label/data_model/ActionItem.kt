/*
 * Pairs an optional enabled flag with optional settings, both defaulting to null.
 */
package com.altazo.white_label.data_model

data class ActionItem(val enabled: Boolean? = null, val settings: ActionSettings? = null)
