/*
 * Rules for a tag's children: whether a selection is required and whether several are allowed.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagChildrenSettings {
    fun isSelectionRequired(): Boolean
    fun allowsMultipleSelections(): Boolean
}
