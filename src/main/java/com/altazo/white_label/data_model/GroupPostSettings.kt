package com.altazo.white_label.data_model

/**
 * Model representing group post settings with enabled and postEnabled flags.
 *
 */
data class GroupPostSettings(
  val enabled: Boolean? = null,
  val postEnabled: Boolean? = null
)
