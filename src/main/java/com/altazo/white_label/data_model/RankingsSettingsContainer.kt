/*
 * Holds a mutable, nullable list of RankingsSettings; it defaults to null, not an empty list.
 */
package com.altazo.white_label.data_model

data class RankingsSettingsContainer (
    var items: MutableList<RankingsSettings>? = null
)
