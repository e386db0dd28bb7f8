/*
 * Wraps a list of PropertyItem entries as a single value.
 */
package com.altazo.app_common.ui.onboarding.locationselection

data class PropertyModel(
    val properties: List<PropertyItem>
)
