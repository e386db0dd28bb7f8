/*
 * Analytics content kinds. toString gives the tag text, while getShareRepresentation gives
 * separate share text, which is empty for Undefined.
 */
package com.altazo.common.compose.datamodel.analytics

enum class Content(private val stringRepresentation: String, private val shareRepresentation: String) {

    Undefined("Undefined", ""),
    Tab("Tab", "tab"),
    Vatom("Vatom", "Vatom");

    fun getShareRepresentation(): String{
        return shareRepresentation
    }

    override fun toString(): String {
        return this.stringRepresentation
    }
}
