/*
 * Builds the accept and reject buttons for one pending connection request. Nothing is emitted
 * unless the provider's userId matches AccountHelp.accountIdSafe(). Each button passes the
 * context, the provider's loggedInUserId and the item's connection, cast to IFriendable, to the
 * provider's accept or reject. Colors, text styles and shape come from the FriendsListTemplate.
 */
package com.altazo.views.ui.friend

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.altazo.app_common.paging.connection.ConnectionSourceItem
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.interfaces.IFriendable
import com.altazo.common.compose.ui.theme.templates.views.friends.FriendsListTemplate
import com.altazo.common.help.AccountHelp
import com.altazo.views.R

/**
 * All four dependencies are fixed at construction, and the composable reads them again on every
 * recomposition.
 */
class FriendsPendingActions(
    private val viewModel: IFriendContentProvider,
    private val viewTheme: FriendsListTemplate,
    private val context: Context,
    private val sourceItem: ConnectionSourceItem
) {

    @Composable
    operator fun invoke() {

        // accept/reject buttons are shown only when the listed user is the signed-in account
        if (viewModel.userId == AccountHelp.accountIdSafe()) {
            // Both buttons have weight 1f, so they split the full width equally and leave
            // SpaceEvenly no free space to spread. For example, a 360dp row gives each button
            // 180dp, and after 10dp start and end padding 160dp is left for the pill.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // run makes the template's properties, such as friendsListButtonShape, usable
                // without qualification while RowScope's weight stays in reach.
                viewTheme.run {
                    // The label is the localized accept string uppercased. The 1dp minimum height
                    // sets only a floor, so the 5dp vertical content padding and the text
                    // determine the height.
                    GenericPillButtonWithText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                            .defaultMinSize(minHeight = 1.dp),
                        text = stringResource(id = R.string.accept).uppercase(),
                        borderColor = friendsListAcceptButtonBorderColor,
                        shape = friendsListButtonShape,
                        textStyle = friendsListAcceptButtonTextStyle,
                        textColor = friendsListAcceptButtonTextColor,
                        color = friendsListAcceptButtonColor,
                        contentPadding = PaddingValues(vertical = 5.dp),
                        borderWidth = 1.dp,
                        onClick = {
                            viewModel.accept(context, viewModel.loggedInUserId, sourceItem.connection as IFriendable)
                        }
                    )

                    // Matches the accept button's size and padding and differs only in its string,
                    // its reject colors and style, and its call to reject. Note that the
                    // visibility check above uses viewModel.userId, while both calls pass
                    // viewModel.loggedInUserId, which is a separate provider property.
                    GenericPillButtonWithText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp)
                            .defaultMinSize(minHeight = 1.dp),
                        text = stringResource(id = R.string.reject).uppercase(),
                        borderColor = friendsListRejectButtonBorderColor,
                        shape = friendsListButtonShape,
                        textStyle = friendsListRejectButtonTextStyle,
                        textColor = friendsListRejectButtonTextColor,
                        color = friendsListRejectButtonColor,
                        contentPadding = PaddingValues(vertical = 5.dp),
                        borderWidth = 1.dp,
                        onClick = {
                            viewModel.reject(context, viewModel.loggedInUserId, sourceItem.connection as IFriendable)
                        }
                    )
                }
            }
        }
    }
}
