/*
 * Wraps a nullable list of HomeScreenFeatureItem entries that stays null when unset.
 */
package com.altazo.white_label.data_model

data class HomeScreenFeature (
    var items: List<HomeScreenFeatureItem>? = null)
