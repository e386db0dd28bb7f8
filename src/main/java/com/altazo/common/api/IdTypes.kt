package com.altazo.common.api

// The id types of the album calls' parameters: the same values the members take (a device id may be
// absent, and is then left out of the request).
typealias DeviceId = String?
typealias AccountId = Long
typealias AlbumId = Long
typealias ConnectionId = Long
