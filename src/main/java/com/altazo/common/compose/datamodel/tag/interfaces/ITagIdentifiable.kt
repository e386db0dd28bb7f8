/*
 * Gives a tag's identifier, which may be null.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagIdentifiable {
    fun getId(): Long?
}
