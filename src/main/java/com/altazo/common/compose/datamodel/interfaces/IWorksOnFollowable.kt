/*
 * Suspend counterpart to IFollowable that follows or unfollows a target which may be null and
 * returns a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnFollowable {
    suspend fun performFollowOn(followable: IFollowable?): Boolean
    suspend fun performUnFollowOn(followable: IFollowable?): Boolean
}
