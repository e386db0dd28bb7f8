/*
 * Records how one user relates to another by follows and friendship; ids default to -1 and every
 * flag to false.
 */
package com.altazo.common.compose.datamodel.general

data class ConnectionStatus(val externalId:Long = -1,val requestingUserId:Long = -1,val aboutUserId:Long = -1,val isAboutUserFollowing:Boolean = false, val isRequestorAFollowerOfAboutUser:Boolean = false, val isAboutUserAFriend:Boolean = false,val isAboutUserRequestingFriendship:Boolean = false, val isRequestorRequestingFriendship:Boolean = false)
