/*
 * Analytics categories whose toString gives the exact text used in tag segments.
 */
package com.altazo.common.compose.datamodel.analytics

enum class Category(private val stringRepresentation: String) {

    Undefined("Undefined"),
    Launch("launch"),
    Usage("Usage");

    override fun toString(): String {
        return this.stringRepresentation
    }
}
