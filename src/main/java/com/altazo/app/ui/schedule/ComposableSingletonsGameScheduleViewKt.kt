/*
 * Holds reusable composable lambdas: one fills the screen with schedule content driven by a
 * placeholder view model, another wraps that in the app theme within a box scope, and two pager
 * page lambdas draw nothing.
 */
package com.altazo.app.ui.schedule

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.altazo.common.compose.ui.theme.AppCommonTheme3

internal val lambda1: @Composable () -> Unit = @Composable {
	val placeholderViewModel: IGameScheduleViewModel = PlaceholderGameScheduleViewModel;

	GameScheduleViewContent(
		modifier = Modifier.fillMaxSize(),
		viewModel = placeholderViewModel,
	)
};

internal val lambda2: @Composable BoxScope.() -> Unit = @Composable {
	AppCommonTheme3(
		content = lambda1,
	)
};

/**
 * Ignores its page index and emits no UI.
 */
internal val lambda3: @Composable PagerScope.(Int) -> Unit = @Composable {
};

internal val lambda4: @Composable PagerScope.(Int) -> Unit = @Composable {
}
