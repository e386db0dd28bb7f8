/*
 * Content identified by an id, where only -1 is invalid by default, so an id of 0 still counts as
 * valid.
 */
package com.altazo.common.compose.datamodel.interfaces

interface ISourceableContent{
    val id: Long
    val isValid: Boolean
        get() = id != -1L
}
