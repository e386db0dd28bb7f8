/*
 * Shows the post content's relative "time ago" text through ShowTimestamp, with 5 dp of start
 * padding.
 */
package com.altazo.views.ui.post

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.altazo.app_common.ui.view.common.ShowTimestamp

class PostDetailTimestamp(private val viewModel: IPostDetailViewModel)
    : @Composable () -> Unit  {

    @Composable
    override fun invoke() {


        // The content must be non-null when this composes, or !! throws NullPointerException.
        ShowTimestamp(Modifier.padding(start = 5.dp),
            viewModel.content!!.timeAgo(LocalContext.current))

    }
}
