/*
 * Gives a tag's color strings for the active and inactive states, for both background and text.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagColorable {
    fun getActiveColorString(): String?
    fun getActiveColorForTextString(): String?
    fun getInactiveColorString(): String?
    fun getInactiveColorForTextString(): String?
}
