/*
 * Builds a sample Message with fixed id 1234 and a short comment.
 */
package com.altazo.app_common.datamodel.chat

fun placeholderMessage(): Message {
    val message = Message(1234L)
    message.comment = "Test!!!"
    return message
}
