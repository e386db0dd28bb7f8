/*
 * Adds one lazy-list item per user, each drawn as a UserRow with 16dp horizontal padding that
 * passes taps on to onClick with that user. The items carry no key, so the list tells them apart
 * by position.
 */
package com.altazo.views.ui.stories.management

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.ui.view.common.UserRow

internal class StoryManagementUserRow(
    private val items: List<User>,
    private val onClick: (item: User) -> Unit
) : (LazyListScope) -> Unit{

    override fun invoke(scope: LazyListScope) {
        with(scope){
            items(
                count = items.size,
                key = null,
                contentType = StoryManagementContentTypeLookup(StoryManagementDefaultKey, items)
            ){index ->
                Item(index)
            }
        }
    }

    @Composable
    private fun LazyItemScope.Item(index: Int) {
        val user = items[index]
        UserRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            user = user,
            onClick = onClick
        )
    }
}
