package com.altazo.skylab_views.ui.topic

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A view model whose screen opens the links (hyperlinks) of its texts itself.
 */
interface IAPIViewModel {
    /**
     * Opens [uri] with the viewer the platform has for it.
     */
    fun openHyperlink(context: Context, uri: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/**
 * Whether the title bar of [ScaffoldWithTitle] is never shown below this point.
 */
val LocalScaffoldNeverShown = compositionLocalOf { false }

/**
 * Whether a scaffold above already shows its own bars, so an inner scaffold adds no title bar.
 */
val LocalScaffoldShowing = compositionLocalOf { false }

/**
 * Links opened from the content (LocalUriHandler) go to the view model.
 */
@Composable
fun HyperlinkHandler(viewModel: IAPIViewModel, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val uriHandler = remember(viewModel, context) {
        object : UriHandler {
            override fun openUri(uri: String) {
                viewModel.openHyperlink(context, uri)
            }
        }
    }
    CompositionLocalProvider(LocalUriHandler provides uriHandler, content = content)
}

/**
 * The topic's content under a title bar holding the topic title. The bar is left out where
 * LocalScaffoldNeverShown or LocalScaffoldShowing is set; its height is the usual 56dp less
 * [reduceBy].
 */
@Composable
fun ScaffoldWithTitle(
    modifier: Modifier = Modifier,
    viewModel: BaseTopicDetailViewModel,
    reduceBy: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    Column(modifier) {
        if (!LocalScaffoldNeverShown.current && !LocalScaffoldShowing.current) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((56.dp - reduceBy).coerceAtLeast(0.dp))
                    .padding(horizontal = 15.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = viewModel.content.title.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.wrapContentHeight()
                )
            }
        }
        content()
    }
}

/**
 * The topic detail view model a preview shows, with [arguments] put into its saved state as the
 * navigation arguments of the screen would be.
 */
@Composable
fun getPreviewViewModel(arguments: Map<String, Any?>): BaseTopicDetailViewModel {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<TopicDetailViewModel>()
    arguments.forEach { (key, value) -> viewModel.savedStateHandle[key] = value }
    return viewModel
}
