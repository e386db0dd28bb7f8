/*
 * Describes what a friends-list screen model must supply: the ConnectionContent rows to show,
 * actions on a single IFriendable (the mutating ones also take the Android Context and the acting
 * user's id), and tab state. Through IViewModelRefreshable it also takes on that interface's
 * refresh contract. ShowPendingItemContent calls toProfile when a pending row is tapped.
 */
package com.altazo.views.ui.friend

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.tabs.tab_items.FriendsListTabItem
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.follow.ConnectionContent

interface IFriendContentProvider: IViewModelRefreshable {
    val friendsList: List<ConnectionContent>
    fun loadContent()
    fun unfriend(context: Context, myUserId: Long, friendable: IFriendable)
    fun accept(context: Context, myUserId: Long, friendable: IFriendable)
    fun reject(context: Context, myUserId: Long, friendable: IFriendable)
    fun toProfile(context: Context, friendable: IFriendable)
    val onBack: () -> Unit

    val tabsList : List<FriendsListTabItem>
    /**
     * Callers can write this one, unlike initialTabIndex, which they can only read.
     */
    var currentTabIndex: Int
    val initialTabIndex: Int
    val loggedInUserId: Long
    val userId: Long
    val viewTitle: String
    val userAllowedToAuthorize: Boolean
    var pendingConnectionInteracted: Connection?

    companion object {
        val Friends = "FRIENDS"
        val Pending = "PENDING"
    }
}
