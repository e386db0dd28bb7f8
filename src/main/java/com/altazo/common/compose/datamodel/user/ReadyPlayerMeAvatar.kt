/*
 * Holds an avatar's asset id, asset URL and user id, which start as -1L and empty strings.
 */
package com.altazo.common.compose.datamodel.user

class ReadyPlayerMeAvatar {

    var assetId: Long = -1L
    var assetFullUrl = ""
    var rpmUserId = ""

}
