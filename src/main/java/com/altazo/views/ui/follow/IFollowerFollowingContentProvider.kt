/*
 * Declares what the follower/following screen needs: its tab state, the per-tab content list,
 * refresh and follow actions, and back and profile navigation.
 */
package com.altazo.views.ui.follow

import android.content.Context
import com.altazo.common.compose.datamodel.interfaces.IFollowable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

interface IFollowerFollowingContentProvider: IViewModelRefreshable {

    val onBack: () -> Unit

    val contentList: List<ConnectionContent>
    val userId: Long

    val initialTabIndex: Int
    var currentTabIndex: Int

    fun loadContent()

    fun follow(context: Context, followable: IFollowable)
    fun unfollow(context: Context, followable: IFollowable)
    fun toProfile(followable: IFollowable)

    /**
     * The view model gives each ConnectionContent one of these keys: Follower for the first entry
     * and Following for the second.
     */
    companion object {
        val Follower = "FOLLOWER"
        val Following = "FOLLOWING"
    }

}
