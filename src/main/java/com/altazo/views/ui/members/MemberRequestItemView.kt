package com.altazo.views.ui.members

import androidx.compose.ui.Modifier
import com.altazo.app_common.datamodel.connections.Connection

/**
 * What a member row is drawn with: the row's connection and modifier, and the tap handler.
 */
class MemberRequestItemView(val item: Item, val onClick: () -> Unit) {
    class Item(val connection: Connection, val modifier: Modifier)
}
