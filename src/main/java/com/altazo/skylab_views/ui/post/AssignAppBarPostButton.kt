package com.altazo.skylab_views.ui.post

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.appbar.TopAppBarTextButton3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.skylab_views.R

/**
 * The context is kept only so it can be passed to handleDoneButtonAction on click.
 */
class AssignAppBarPostButton(
    private val viewModel: CreatePostViewModel,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The label is the localized post string, upper-cased with Kotlin's locale-independent
        // uppercase().
        TopAppBarTextButton3(
            modifier = Modifier.padding(end = 12.dp),
            text = stringResource(id = R.string.create_post_post_button).uppercase(),
            enabled = viewModel.canPost,
            textColor = if (viewModel.canPost) {
                LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextColor
            } else {
                LocalThemeTemplate.current.createPostTemplate().createPostPostButtonDisabledTextColor
            },
            textStyle = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextStyle,
            shape = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonShape,
            buttonColor = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonBgColor,
            onClick = {
                handleDoneButtonAction(viewModel, context)
            },
        )
    }
}
