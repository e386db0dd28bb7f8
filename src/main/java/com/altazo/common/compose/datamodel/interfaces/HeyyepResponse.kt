/*
 * Mutable holder for a channel URL, channel and session ids, user count and room settings, all
 * starting empty, zero or false.
 */
package com.altazo.common.compose.datamodel.interfaces

class HeyyepResponse {
    var channelURL = ""
    var channelId = ""
    var sessionId = ""
    var userCount = 0
    var videoChatLength: Int = 0
    var videoChatRoomCapacity: Int = 0
    var videoChatRoomExpiry: Boolean = false
}
