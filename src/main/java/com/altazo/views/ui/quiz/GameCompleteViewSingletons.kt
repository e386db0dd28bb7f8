/*
 * Holds reusable composable lambdas for the quiz completion screen. The first renders
 * GameCompleteContent with navigation settings built from a new nav controller and the current
 * context, plus fixed GameResults; the second wraps it in AppCommonTheme3 inside a box scope. The
 * rest are lazy-list items: empty spacers and a share pill button. Each lambda is one val of the
 * object, so the same instance is reused wherever it is referenced.
 */
package com.altazo.views.ui.quiz

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.altazo.app_common.ui.GenericPillButtonWithText
import com.altazo.common.compose.datamodel.quiz.GameResults
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.views.R
import com.altazo.views.utility.navigation.MasterNavigationSettings
import kotlinx.coroutines.launch

internal object GameCompleteViewSingletons {
    /**
     * The GameResults arguments are constants, so every call shows the same result set;
     * rememberNavController makes a controller tied to this composition.
     */
    internal val lambda_1: @Composable() () -> Unit = {
        GameCompleteContent(
            MasterNavigationSettings.generateMasterNavigationSettings(

                navHostController = rememberNavController(),
                context = LocalContext.current,

                ),
            GameResults(true, 1L, 1L, 125L, 4L, 1L, 2L, 3)
        )
    }

    internal val lambda_2: @Composable() BoxScope.() -> Unit = {
        AppCommonTheme3(content = lambda_1)
    }

    /**
     * An empty Spacer takes its height from padding alone: 10 dp top plus 10 dp bottom gives a 20
     * dp gap.
     */
    internal val lambda_3: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
    }

    internal val lambda_4: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
    }

    /**
     * Padding of 20 dp on each side gives a 40 dp gap.
     */
    internal val lambda_5: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp))
    }

    /**
     * The scope from rememberCoroutineScope is cancelled when this item leaves composition, so a
     * click's coroutine cannot outlive the button.
     */
    internal val lambda_6: @Composable() LazyItemScope.() -> Unit = {
        val coroutineScope = rememberCoroutineScope()
        val context = LocalContext.current
        GenericPillButtonWithText(modifier = Modifier.padding(horizontal = 30.dp, vertical = 5.dp),
            text = stringResource(id = R.string.share),
            containerColor = Color(0xFF0F5B6A),
            borderColor = Color.Transparent,
            textColor = LocalThemeTemplate.current.genericsTemplate().text,
            onClick = {
                coroutineScope.launch {
                    val params = mutableMapOf<String, String>()
                }
            })
    }
}
