/*
 * Marks an item that refers to a chat by its numeric id.
 */
package com.altazo.common.compose.datamodel.interfaces

interface ILinkToChat {
    val chatId: Long
}
