/*
 * Holds composable lambdas for the story episode detail screen as vals on one object, so each
 * lambda is built once and shared by every caller. Among them are a themed full-screen preview of
 * StoryEpisodeDetailView backed by placeholderStoryEpisodeDetailViewModel, fixed-height spacers,
 * icons and a status indicator. The lambdas hold no state and need no call order.
 */
package com.altazo.views.ui.stories.storyepisodedetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.GenericsTemplate
import com.altazo.views.R

@Suppress("TestFunctionName")
internal object ComposableSingletonsStoryEpisodeDetailViewKt {

    /**
     * Previewing composable
     */
    val lambda1: @Composable () -> Unit = {
        StoryEpisodeDetailView(
            modifier = Modifier.fillMaxSize(),
            viewModel = placeholderStoryEpisodeDetailViewModel
        )
    }

    /**
     * Ignores its BoxScope receiver and runs lambda1 inside AppCommonTheme3, so the preview draws
     * with the app theme.
     */
    val lambda2: @Composable BoxScope.() -> Unit = {
        AppCommonTheme3(content = lambda1)
    }

    /**
     * The LazyItemScope receiver lets this and the other spacers be passed straight as lazy-list
     * item content. They set gaps of 30, 15 or 60 dp.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(30.dp))
    }

    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = rememberVectorPainter(image = Icons.Default.MoreVert),
            contentDescription = "Overflow button"
        )
    }

    val lambda5: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }

    val lambda6: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }

    val lambda7: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(60.dp))
    }

    /**
     * No size is set, so the drawable keeps its intrinsic size within the row, and Fit scales it
     * without cropping.
     */
    val lambda8: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.btn_share_story_layout),
            contentDescription = "share layout icon",
            contentScale = ContentScale.Fit,
            modifier = Modifier
        )
    }

    val lambda9: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(15.dp))
    }

    /**
     * When completed is true, the check-mark drawable is drawn with Color.Unspecified, which keeps
     * its own colors. When false, a chevron tinted from the theme template is drawn.
     */
    val lambda10 = @Composable { completed: Boolean ->
        if (completed) {
            Icon(
                painter = painterResource(id = R.drawable.img_check_mark_to_do),
                contentDescription = null,
                tint = Color.Unspecified
            )
        } else {
            // The current LocalThemeTemplate must implement IThemeTemplate, or this cast throws
            // ClassCastException during composition.
            val templates = LocalThemeTemplate.current as IThemeTemplate<GenericsTemplate>
            val genericsTemplate = templates.genericsTemplate()
            Icon(
                painter = rememberVectorPainter(Icons.Default.ChevronRight),
                contentDescription = null,
                tint = genericsTemplate.tintedBanner
            )
        }
        // Runs after either branch, leaving a 5 dp gap after the icon.
        Spacer(modifier = Modifier.width(5.dp))
    }

}
