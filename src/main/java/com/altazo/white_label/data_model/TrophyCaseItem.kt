/*
 * Pairs an optional enabled flag with optional TrophyCaseSettings, and both default to null.
 */
package com.altazo.white_label.data_model

data class TrophyCaseItem(
  val enabled: Boolean? = null,
  val settings: TrophyCaseSettings? = null,
)
