/*
 * Gives a tag's integer order.
 */
package com.altazo.common.compose.datamodel.tag.interfaces

interface ITagOrderable {
    fun getOrder(): Int
}
