/*
 * Shows how long ago the view model's post content was created, as a padded timestamp; `content`
 * must be non-null when this composes, and the relative text is built with the current
 * composition's Android context.
 */
package com.altazo.skylab_views.ui.post

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.common.ShowTimestamp
import com.altazo.views.ui.post.IPostDetailViewModel

internal class PostDetailViewContentInternalTimestamp(val viewModel: IPostDetailViewModel) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        viewModel.run {
            ShowTimestamp(
                modifier = Modifier.padding(start = 5.dp),
                content!!.timeAgo(LocalContext.current),
            )
        }
    }

}
