package com.altazo.views.ui.members

import android.content.Context
import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.connections.Connection
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.utility.navigation.MasterNavigationSettings

/**
 * Backs the members screen: a members list and a pending list, with accept and reject for pending
 * connections.
 */
interface IMemberContentProvider : IViewModelRefreshable, IViewModelScope {

    val content: IJoinable
    val contentId: Long
    val loggedInUserId: Long
    val contentOwnerAsConnection: Connection
    val userAllowedToAuthorize: Boolean
    val navigationSettings: MasterNavigationSettings
    var currentTabIndex: Int
    val initialTabIndex: Int
    /**
     * Set when a pending connection is acted on; null when none is.
     */
    var pendingConnectionInteracted: Connection?
    val membersList : List<MembersContent>

    /**
     * Accept and reject both take the content, so one provider can act on content other than its
     * own.
     */
    fun accept(activity: Context, pendingUser : Connection, content : IJoinable)
    fun reject(activity: Context, pendingUser : Connection, content: IJoinable)
    fun toProfile(activity: Context, friendable: IFriendable)
    fun loadContent()
    /**
     * The pending connections whose approval is under way; their rows show the loading dots.
     */
    val queue: List<Connection>

    /**
     * Approves a pending connection into [content] from its row's button.
     */
    fun approve(pendingUser: Connection)

    /**
     * The modifier and click handler of one member or pending row; a tap opens the member's
     * profile.
     */
    fun provideRequestItemView(connection: Connection, context: Context, owner: Connection): MemberRequestItemView =
        MemberRequestItemView(MemberRequestItemView.Item(connection, Modifier)) { toProfile(context, connection) }
    companion object {
        // Keys for the two tabs; currentTabIndex and initialTabIndex choose between them.
        val Members = "MEMBERS"
        val Pending = "PENDING"
    }
}
