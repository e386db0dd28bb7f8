/*
 * Shows a terms-of-service screen on the onboarding background. The screen has a themed web view
 * that loads the template's URL, an optional fine-print checkbox, and Cancel and Accept buttons.
 * SkylabToS gets the Hilt view model, stamps the entry method on it, builds the button and back
 * callbacks, and hands them to ToSContent for layout. ToSWebView watches the load state and writes
 * beganLoading and isInitialized into the view model. ToSButtons reads isInitialized and
 * agreedToFinePrint to decide whether Accept is enabled. Accept sends an acknowledged analytic,
 * then either creates a guest account before calling onAccept or calls onAccept at once.
 */
package com.altazo.skylab_views.ui.onboarding

import android.app.AlertDialog
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.analytics.Action
import com.altazo.common.compose.datamodel.analytics.Analytic
import com.altazo.common.compose.datamodel.analytics.Category
import com.altazo.common.compose.datamodel.analytics.Section
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.common.compose.ui.web.AccompanistWebChromeClient
import com.altazo.common.compose.ui.web.AccompanistWebViewClient
import com.altazo.common.compose.ui.web.LoadingState
import com.altazo.common.compose.ui.web.rememberWebViewNavigator
import com.altazo.common.compose.ui.web.rememberWebViewState
import com.altazo.common.compose.ui.widget.SquareCheckbox
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.ui.utility.PreviewStringResourceProvider

/**
 * Terms of Service View. Simple web view presenting a load of the TOS website. User resolves by selecting the button to advance to
 * the next part of the account configuration process.
 *
 * @param onCancel called whenever the tos presentation is cancelled by the user
 * @param onAccept called whenever the user has accepted the tos
 **/
@Composable
fun SkylabToS(entryMethod: EntryMethod, onCancel: () -> Unit, onAccept: () -> Unit) {

	// reference tos view model
	val tosViewModel = hiltViewModel<SkylabToSViewModel>().apply {
		// This runs on every recomposition, so the view model always holds the entryMethod from
		// the latest call before any button is pressed.
		this.entryMethod = entryMethod
	}

	val context = LocalContext.current
    // The lambda is remembered without keys, so it keeps the context and onCancel captured on the
    // first composition. A different onCancel passed on a later recomposition is not picked up.
    // The same holds for onClickAccept and its onAccept.
    val onClickCancel by remember { mutableStateOf<() -> Unit>({ onCancelOrBack(context, onCancel) }) }
	val onClickAccept by remember {
		mutableStateOf<() -> Unit>({
			// Both guest entry methods must create an account before moving on. Every other entry
			// method advances straight away.
			when (entryMethod) {
				EntryMethod.GUEST, EntryMethod.GUEST_NO_ONBOARDING -> {
					// The rest of the guest flow runs only inside this callback, so onAccept fires
					// only when the view model invokes it.
					tosViewModel.createGuestAccount(context) { ctx ->
						destroyWebView(ctx)
						// The !! throws if onboardingFollowAndFriendUsers is null at this point.
						// Once it passes, the next two lines use the property unchecked. The app
						// config is read once and shared by the follow and friend steps.
						val config =
							tosViewModel.onboardingFollowAndFriendUsers!!.appCommonRepositories.applicationRepository.getAppConfigResponse()
						tosViewModel.onboardingFollowAndFriendUsers.autoFollowUsers(config)
						tosViewModel.onboardingFollowAndFriendUsers.autoFriendUsers(config, false)
						onAccept()
					}
				} else -> {

				// For non-guest entries the view model is not consulted beyond the fine-print and
				// loading flags that already enabled the button.
				destroyWebView(context)
				onAccept()
			}
			}
		})
	}

	// The system back gesture takes the same path as the Cancel button.
	BackHandler(
		onBack = { onCancelOrBack(context, onCancel) }
	)

	// present initialized view
	AppCommonTheme3 {
		OnboardingBackground {
			ToSContent(
				model = tosViewModel,
				onCancelClick = onClickCancel,
                onAcceptClick = onClickAccept
            )
		}
	}
}

/**
 * Shared by Cancel and back. It hides any loading indicator the web view showed, so that indicator
 * does not outlast the screen, and then calls onCancel last.
 */
private fun onCancelOrBack(context: Context, onCancel: () -> Unit) {
    Utility.hideIndeterminateProgress(context)
    destroyWebView(context)
    onCancel()
}

/**
 * Content composable for the tos
 **/
@Composable
private fun ToSContent(
	model: SkylabToSViewModel,
	onCancelClick: () -> Unit,
    onAcceptClick: () -> Unit
) {

	// reference tos template
	val tosTemplate = LocalThemeTemplate.current.tosTemplate()

	// layout
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// This box is the column's only weighted child, so its 0.6 weight still gives it all the
		// height left after the checkbox row and buttons are measured.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.weight(0.6F),
			contentAlignment = Alignment.TopStart
		) {
			// Padding comes first, so the background and the clip are both inset 15dp. The clip
			// comes after the background so the page content is cut to the same shape.
			ToSWebView(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 15.dp)
                    .fillMaxSize()
                    .background(
                        color = tosTemplate.toSWebViewBackgroundColor,
                        shape = tosTemplate.toSWebViewShape
                    )
                    .clip(tosTemplate.toSWebViewShape),
                model = model
            )
		}
		// With the checkbox shown, Accept waits on the user ticking it. Without it, the flag is
		// forced true and Accept waits only on loading.
		if (tosTemplate.requireTosPrivacyReadCheckbox) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.CenterVertically
			) {
				// The checkbox writes straight into the view model flag that ToSButtons reads to
				// enable Accept.
				SquareCheckbox(
					modifier = Modifier,
					checked = model.agreedToFinePrint,
					onCheckedChange = {
						model.agreedToFinePrint = it
					}
				)
				Text(
					modifier = Modifier,
					text = stringResource(id = com.altazo.views.R.string.tos_fine_print),
					style = MaterialTheme.typography.bodySmall,
					color = LocalThemeTemplate.current.genericsTemplate().text
				)
			}
		} else {
			// This is assigned during composition on each pass through this branch, so
			// agreedToFinePrint stays true while the checkbox is hidden.
			model.agreedToFinePrint = true
		}
		Box(
			contentAlignment = Alignment.TopStart
		) {
			// The wrapper sends the analytic before the outer callback, so it is sent on every
			// enabled press, including guest presses before account creation.
			ToSButtons(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 15.dp, vertical = 10.dp),
				model = model,
				onCancelClick = onCancelClick,
                onAcceptClick = {
                    model.sendAgreementAnalytic(Analytic(Category.Usage, Section.TOS, action = Action.Acknowledged))
                    onAcceptClick.invoke()
                }
            )
		}
	}
}

/**
 * Web view for tos
 *
 * @param modifier modifier to use during construction
 **/
@Composable
private fun ToSWebView(
	modifier: Modifier = Modifier,
    model: SkylabToSViewModel,
) {
	// reference context
	val context = LocalContext.current

	// reference tos template
	val tosTemplate = LocalThemeTemplate.current.tosTemplate()

	val state = rememberWebViewState(url = tosTemplate.toSWebViewUrl)
	val navigator = rememberWebViewNavigator()
	val loadingText = stringResource(com.altazo.views.R.string.loading)
	// The client is remembered once, so its dialog and progress calls use the context from the
	// first composition.
	val client = remember {
		object : AccompanistWebViewClient() {
			override fun onReceivedError(
				view: WebView,
				request: WebResourceRequest?,
				error: WebResourceError?
			) {
				super.onReceivedError(view, request, error)

				// hide loading notification
				Utility.hideIndeterminateProgress(context)
				// A null error skips logging but still hides the loading indicator.
				if (error != null) {
					// The description and error code of WebResourceError are available only from
					// API 23 (M), so older devices log without details.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						LogCat.e(
							"ToS",
							"Error on loading webview. Description: {0} ErrorCode: {1}",
							error.description,
							error.errorCode
						)
					} else {
						LogCat.e("ToS", "Error on loading webview.")
					}
				}
			}

			override fun onReceivedSslError(
				view: WebView?,
				handler: SslErrorHandler?,
				error: SslError?
			) {
				// Cancelling the handler stops the page with the rejected certificate from
				// loading. The dialog only informs the user and offers a single button that
				// dismisses it, with no option to proceed.
				handler?.cancel()
				val builder = AlertDialog.Builder(context)
				builder.setMessage(com.altazo.app_common.R.string.notification_error_ssl_cert_invalid)
				builder.setNegativeButton(com.altazo.app_common.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
				val dialog = builder.create()
				dialog.show()
			}
		}
	}
	val chromeClient = remember {
		AccompanistWebChromeClient()
	}

	// This restarts whenever loadingState changes and recomputes isInitialized from the new state.
	LaunchedEffect(key1 = state.loadingState) {

		val newInitState = when (state.loadingState) {
			is LoadingState.Loading -> {
				// show loading notification
				Utility.showIndeterminateProgress(context, loadingText)
				// Example: progress 0 gives beganLoading false and init false. Progress 0.5 gives
				// beganLoading true and init false. Progress 1.0 gives both true. Finished always
				// sets both true. Any other state leaves isInitialized false.
				model.beganLoading = (state.loadingState as LoadingState.Loading).progress > 0
				(state.loadingState as LoadingState.Loading).progress >= 1.0
			}
			is LoadingState.Finished -> {
				model.beganLoading = true
				true
			}
			else -> {
				false
			}
		}

		// Requiring beganLoading keeps Accept disabled until some loading has actually been
		// observed. The indicator is hidden only at that point.
		model.isInitialized = newInitState && model.beganLoading
		if (model.isInitialized) {
			// hide loading notification
			Utility.hideIndeterminateProgress(context)
		}

	}

	val webViewBgColor = tosTemplate.toSWebViewBackgroundColor.value.toInt()

	// In previews an empty Box with the same modifier takes the web view's place, so no Android
	// WebView is created.
	if (LocalInspectionMode.current) {
		Box(modifier)
	} else {
		// With captureBackPresses false, the web view does not consume back presses for its page
		// history, so back reaches the BackHandler in SkylabToS.
		com.altazo.common.compose.ui.web.WebView(
			state = state,
			modifier = modifier,
			captureBackPresses = false,
			navigator = navigator,
			onCreated = { webView ->
				webView.setBackgroundColor(webViewBgColor)
				webView.settings.javaScriptEnabled = true
				webView.settings.loadsImagesAutomatically = true

				webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

			},
			onDispose = {

			},
			client = client,
			chromeClient = chromeClient
		)
	}
}

fun SimpleAccept() {

}

/**
 * Composable for the aceptance buttons at the bottom of the tos
 */
@Composable
private fun ToSButtons(
	modifier: Modifier = Modifier,
	model: SkylabToSViewModel,
	onCancelClick: () -> Unit,
    onAcceptClick: () -> Unit
) {

	// reference tos template
	val tosTemplate = LocalThemeTemplate.current.tosTemplate()

	Row(
		modifier = modifier,
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		// Both buttons have weight 0.5, so they split the row width left after the 10dp spacer
		// equally.
		TextButton(
			onClick = onCancelClick,
			modifier = Modifier.weight(0.5F),
			shape = tosTemplate.toSCancelButtonShape,
			colors = ButtonDefaults.textButtonColors(
				containerColor = tosTemplate.toSCancelButtonContainerColor,
				contentColor = tosTemplate.toSCancelButtonContentColor
			)
		) {
			Text(
				text = stringResource(id = com.altazo.app_common.R.string.cancel),
				style = MaterialTheme.typography.labelLarge
			)
		}
		Spacer(modifier = Modifier.size(10.dp))
		// Accept is enabled only when the page has initialized and the fine print is agreed,
		// whether by the checkbox or by being forced true.
		TextButton(
			onClick = onAcceptClick,
			modifier = Modifier.weight(0.5F),
			enabled = model.isInitialized && model.agreedToFinePrint,
			shape = tosTemplate.toSAcceptButtonShape,
			colors = ButtonDefaults.outlinedButtonColors(
				containerColor = tosTemplate.toSAcceptButtonBrushColor1,
				contentColor = tosTemplate.toSAcceptButtonContentColor,
				disabledContainerColor = LocalThemeTemplate.current.genericsTemplate().inactiveButton,
				disabledContentColor = tosTemplate.toSAcceptButtonContentColor.copy(alpha = 0.4F)
			),
			border = BorderStroke(1.5.dp, tosTemplate.toSAcceptButtonBrushColor1)
		) {
			Text(
				text = stringResource(id = com.altazo.views.R.string.tos_accept),
				style = MaterialTheme.typography.labelLarge
			)
		}
	}
}

private fun destroyWebView(context: Context) {
}

@Preview(name = "Default", showBackground = false)
@Composable
private fun DefaultToS() {
	val context = LocalContext.current
	// Gives IThemeTemplate a provider for the preview context's resources before AppCommonTheme3
	// is composed.
	IThemeTemplate.setResources { context.resources }
	AppCommonTheme3 {
		OnboardingBackground {
			ToSContent(
				// The screen's own view model, as the screen itself gets it (its constructor takes the injected repositories).
				hiltViewModel<SkylabToSViewModel>(),
				onCancelClick = {},
                onAcceptClick = {}
            )
		}
	}
}
