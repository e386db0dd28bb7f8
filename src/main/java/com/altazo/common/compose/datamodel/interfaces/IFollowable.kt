/*
 * Contract for an account that can be followed or unfollowed.
 */
package com.altazo.common.compose.datamodel.interfaces

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

interface IFollowable: IHasPhotoUrl{
    val connectionAccountId: Long
    val name: String
    val isFollowing: Boolean
    /**
     * Unlike the suspend perform methods elsewhere, follow and unfollow take a CoroutineScope and
     * return a MutableLiveData<Boolean> that the caller observes.
     */
    fun performFollow(scope: CoroutineScope, worksOnFollowable: IWorksOnFollowable?): MutableLiveData<Boolean>
    fun performUnFollow(scope: CoroutineScope,worksOnFollowable: IWorksOnFollowable?): MutableLiveData<Boolean>
}
