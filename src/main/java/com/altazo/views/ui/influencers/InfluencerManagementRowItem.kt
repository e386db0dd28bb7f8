/*
 * Lays out the group's editable image as a 100dp square at the start of a full-width row through
 * EditableContentImage, which is given the view model, the logged-in user and the group. Its
 * content slot shows a placeholder SVG while no editable image URL is set.
 */
package com.altazo.views.ui.influencers

import com.altazo.app_common.datamodel.user.User
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.altazo.app_common.datamodel.group.Group
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.ui.groups.EditableContentImage

class InfluencerManagementRowItem(private val viewModel: IInfluencerManagementViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val emptyShape =
                LocalThemeTemplate.current.editProfileTemplate().editProfileImageEmptyShape
            // A blank User stands in when there is no provider or no logged-in user; the no-op
            // callback is wrapped in remember so the same instance is passed on every
            // recomposition.
            EditableContentImage(
                Modifier.size(100.dp),
                viewModel,
                viewModel.loggedInUserProvider?.loggedInUser ?: User(),
                viewModel.group,
                emptyShape,
                // Group updates are ignored on this screen
                remember { { _: Group -> } }
            ) {
                // Null and empty URLs both count as having no image, and the placeholder animates
                // out once an image URL is set.
                AnimatedVisibility(viewModel.editableImageUrl.isNullOrEmpty()) {
                    CustomSvg(
                        "accounts/influencer_account",
                        Modifier
                    )
                }
            }
        }
    }
}
