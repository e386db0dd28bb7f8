/*
 * Draws one connection as a user row with 20dp horizontal padding, showing its verified flag,
 * account id, name, handle and photo. A tap calls the provider's toProfile with the context and
 * the connection. FriendsItemContent builds this class inside each list item's column content.
 */
package com.altazo.views.ui.friend

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.view.common.UserRow
import com.altazo.common.compose.datamodel.interfaces.IFriendable

class FriendsListItemContent(
    private val sourceItem: ConnectionSourceItem,
    private val viewModel: IFriendContentProvider,
    private val context: Context
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        with (sourceItem) {
            // Every displayed field is read from sourceItem.connection through the with block, so
            // the row has no state of its own.
            UserRow(
                Modifier.padding(horizontal = 20.dp),
                isVerified = connection.isVerified,
                userId = connection.connectionAccountId,
                userName = connection.name,
                userHandle = connection.handle,
                photoUrl = connection.photoUrl,
                onClick = {
                    viewModel.toProfile(
                        context, sourceItem.connection as IFriendable
                    )
                }
            )
        }
    }
}
