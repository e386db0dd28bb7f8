package com.altazo.views.ui.friend

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.view.common.UserRowContentLocation
import com.altazo.app_common.ui.view.common.UserRowHorizontal
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate

/**
 * This content provider is only good for showing pending requests.
 * We don't evaluate any further conditions here (like checking if we should only show content for
 * given friends).  The entity using this class needs to ensure that the pending items it is sending
 * are ones it's interested to show.
 */
class ShowPendingItemContent(private val lazyPageItems: LazyPagingItems<ConnectionSourceItem>,
                             private val viewTheme: FriendsListTemplate,
                            private val viewModel: IFriendContentProvider,
    private val context: Context) {

    // Renders the pending connection row at the given index
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // Paging can return null for a slot whose page is not loaded yet; in that case nothing is
        // drawn for this index until the data arrives.
        lazyPageItems[index]?.let { connection ->
            if(connection.connection.isValid()){
                // The value read here is discarded, so this line has no effect on what the row
                // shows.
                connection.connection.isFollowing
                // Rows whose connection is not valid are skipped entirely, divider included, so
                // the list only ever separates rows that were actually drawn.
                UserRowHorizontal(
                    userId = connection.connection.connectionAccountId,
                    userPhotoUrl = connection.connection.photoUrl,
                    userName = connection.connection.name,
                    userHandle = connection.connection.handle,
                    userVerified = connection.connection.isVerified,
                    contentLocation = UserRowContentLocation.UnderTextNoHeightConstrait,
                    onClick = {
                        viewModel.toProfile(context, connection.connection as IFriendable)
                    },
                    content = { FriendsPendingActions(viewModel, viewTheme, context, connection)() }
                )
                // The divider is drawn after each valid row, so the last visible row is also
                // followed by a divider.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = viewTheme.friendsListDividerColor
                )
            }

        }
    }

}
