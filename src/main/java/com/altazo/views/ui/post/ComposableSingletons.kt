/*
 * Holds composable lambdas for post screens as fields of two objects. Each lambda is built once
 * when its object is first used, so callers can pass the same instance each time instead of
 * building a new one.
 */
package com.altazo.views.ui.post

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R

internal object ComposableSingletons {
    /**
     * Shows the create-post string in upper case. Kotlin's uppercase() uses invariant locale
     * rules, so the result does not change with the device language.
     */
    val lambda_1: (@Composable () -> Unit) = @Composable {
        Text(
            stringResource(id = R.string.create_post).uppercase(),
            modifier = Modifier,
        )
    }

    /**
     * Reads the color and style from LocalThemeTemplate.current, so the placeholder takes on
     * whatever template the surrounding composition provides.
     */
    val lambda_2: (@Composable () -> Unit) = @Composable {
        Text(
            text = stringResource(id = R.string.whats_new),
            color = LocalThemeTemplate.current.createPostTemplate().createPostTextPostPlaceholderColor,
            style = LocalThemeTemplate.current.createPostTemplate().createPostPostButtonTextPostPlaceholderTextStyle,
        )
    }
}

internal object PostDetailComposableSingletons {
    val lambda_1: (@Composable () -> Unit) = @Composable {
        // With a null contentDescription, accessibility services treat the overflow icon as
        // decorative and do not announce it.
        Icon(
            Icons.Filled.MoreVert,
            contentDescription = null,
        )
    }

    val lambda_2: (@Composable () -> Unit) = @Composable {
    }

    val lambda_3: (@Composable () -> Unit) = @Composable {
    }
}
