/*
 * Holds composable lambdas used by onboarding as fixed values, so each is created once and reused
 * by reference. lambda4 builds an app bar from the three empty lambdas above it, lambda5 is a
 * spacer item for a lazy list, and lambda6 is a centred done label for a button row.
 */
package com.altazo.views.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.ui.main.MainTopAppBar

object ComposableSingletonsSelectInterests {

    internal val lambda1: @Composable (() -> Unit) = {
    }

    internal val lambda2: @Composable (() -> Unit) = {
    }

    internal val lambda3: @Composable (RowScope.() -> Unit) = {
    }

    /**
     * Passes the onboarding template's app bar container colour and the three empty lambdas
     * positionally to MainTopAppBar, so which slot each one fills depends on that function's
     * parameter order.
     */
    internal val lambda4: @Composable (() -> Unit) = {
        val titleContentColor = LocalContentColor.current
        val containerColor = LocalThemeTemplate.current.onboardingTemplate().appBarContainerColor
        MainTopAppBar(
            Modifier,
            null,
            lambda1,
            lambda2,
            lambda3,
            containerColor
        )
    }

    /**
     * Takes LazyItemScope as receiver, so it is meant to be given to a lazy list as an item, where
     * it adds a fixed 50 dp gap.
     */
    internal val lambda5: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(50.dp))
    }

    /**
     * Fills the row's width and centres its text, so the label stays centred however wide the
     * button is; its style comes from the generic button template.
     */
    internal val lambda6: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.menu_action_done),
            style = LocalThemeTemplate.current.genericsTemplate().genericButtonContentTextStyle,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
