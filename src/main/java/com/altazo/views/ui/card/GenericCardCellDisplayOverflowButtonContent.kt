/*
 * Renders a card's overflow menu as a top-aligned column of option buttons, one for each active
 * button item that has overflow text. Join items are first filtered by the content's joinable
 * state. Each tap goes to handleButtonClick with the view model's content and the item's button
 * type.
 */
package com.altazo.views.ui.card

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.appconfig.ButtonItem
import com.altazo.app_common.datamodel.appconfig.ButtonType
import com.altazo.app_common.datamodel.interfaces.IJoinable
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.JoinState
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.views.ui.card.interfaces.layout.ICardCellViewModel

@Composable
fun GenericCardCellDisplayOverflowButtonContent(
    activeButtonItems: List<ButtonItem>,
    sourceableContent: ISourceableContent,
    context: Context,
    viewModel: ICardCellViewModel<*>
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items whose overflowText is null are skipped entirely, so they never appear in the menu.
        activeButtonItems.forEach { item ->
            item.overflowText?.let {

                // Join buttons are hidden for owners and for content already joined
                val withJoinable = sourceableContent as? IJoinable
                // Since && binds tighter than ||, items that are not Join always pass. For content
                // that is not IJoinable, both null fallbacks pass, so its Join button still shows.
                if (item.typeEnum != ButtonType.Join ||
                    withJoinable?.isJoinableOwner?.not() ?: true &&
                    withJoinable?.joinState != JoinState.Joined
                ) {
                    val modifier2 = Modifier.padding(horizontal = 0.dp, vertical = 10.dp)

                    Utility.SimpleBasicOptionsButton(
                        modifier = modifier2,
                        context,
                        text = it
                    ) {
                        // The click passes viewModel.content, not the sourceableContent argument
                        // that the Join check above used.
                        handleButtonClick(
                            context = context,
                            viewModel = viewModel,
                            sourceableContent = viewModel.content,
                            buttonType = item.typeEnum
                        )
                    }
                }
            }
        }
    }
}
