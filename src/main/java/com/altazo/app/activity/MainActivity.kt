/*
 * Hosts the app's Compose UI. onCreate starts a background startup sequence that loads white-label
 * settings, sets up push and fetches the app config, and reads any deep link from the launch
 * intent. Nothing is drawn until a Compose state flag flips to true; that change recomposes the
 * content into the theme and ComposeEntryPoint. Branch is initialized on each start and
 * re-initialized on new intents. Analytics events mark launch, foreground and background, and
 * location requests are stopped on exit or destroy.
 */
package com.altazo.app.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.altazo.app.AppApplication
import com.altazo.app.ComposeEntryPoint
import com.altazo.app.CreateThemeTemplate
import com.altazo.app.onesignal.initializeOneSignal
import com.altazo.app.utility.notification.checkForDeepLink
import com.altazo.app_common.datamodel.appconfig.AppConfig
import com.altazo.app_common.datamodel.skylab.analytics.AltazoManager
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.common.branch.initializeBranch
import com.altazo.common.branch.reInitializeBranch
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.navigation.Screen
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        val TAG = "MainActivity"
    }

    @Inject lateinit var applicationRepository: ApplicationRepository

    @Inject lateinit var whiteLabelRepository: WhiteLabelRepository

    /**
     * Compose snapshot state read inside setContent. While it is false the content lambda emits
     * nothing, and setting it from the coroutine triggers recomposition.
     */
    var whiteLabelStartupComplete by mutableStateOf(false)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent arriving at the running activity goes to Branch again, so links opened
        // while the app is alive are also handled.
        reInitializeBranch(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured by both the coroutine and the content lambda. It is assigned just before the
        // flag becomes true, so the first drawn composition sees whatever getAppConfigResponse
        // returned, which may be null.
        var appConfigResponse: AppConfig? = null

        // The steps run in sequence on the IO dispatcher, and OneSignal receives the
        // already-synced repository. The flag is set last, so the UI waits for every step.
        lifecycleScope.launch(Dispatchers.IO) {
            whiteLabelRepository.startupProcedure()

            whiteLabelRepository.syncWithServer()

            initializeOneSignal(applicationContext, whiteLabelRepository)

            appConfigResponse = applicationRepository.getAppConfigResponse()

            whiteLabelStartupComplete = true
        }

        AppApplication.instance?.deepLinkDefinitionProvider?.let { deepLinkDefinitionProvider ->
            deepLinkDefinitionProvider.initializeDeepLinkDefinitions()
        }

        // Stays null when the intent has no extras or checkForDeepLink finds nothing in them.
        var deepLink: String? = null
        intent.extras?.let { bundle ->
            val deepLinkInExtras = checkForDeepLink(bundle)
            if (deepLinkInExtras != null) {
                LogCat.d(TAG, "Found deeplink {0} in extras", deepLinkInExtras)
                deepLink = deepLinkInExtras
            }
        }

        // Lets content draw behind the system bars, so insets must be handled by the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()

        val startDestination = Screen.Splash.route

        setContent {
            // Taken from the composition's ViewModelStoreOwner. checkNotNull throws with the given
            // message if none is provided.
            baseViewModel =
                viewModel(checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" })

            if (whiteLabelStartupComplete) {
                Surface {
                    CreateThemeTemplate(
                        whiteLabel = whiteLabelRepository.whiteLabelSettings,
                        config = appConfigResponse
                    )

                    //Provides IThemeTemplate which enable to access UI specification across whole UI
                    CompositionLocalProvider(
                        LocalThemeTemplate provides IThemeTemplate.createIThemeTemplate()
                    ) {
                        // Starts at the Splash route. The exit callback stops location requests
                        // before finishing, mirroring onDestroy.
                        ComposeEntryPoint(
                            startDestination = startDestination,
                            deepLinkString = deepLink,
                            baseViewModel = baseViewModel,
                            finishActivity = { //Exit the app when quitting is requested
                                baseViewModel.stopLocationRequest()
                                finish()
                            }
                        )
                    }
                }
            }
        }
        // Sent once per onCreate, right after setContent and without waiting for startup to
        // complete.
        AltazoManager.sendAnalytics("Launch", "", "Active")
    }

    override fun onStart() {
        super.onStart()
        initializeBranch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location requests are stopped only when isInitialized() returns true.
        if (isInitialized()) {
            baseViewModel.stopLocationRequest()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume to log background and foreground transitions.
        AltazoManager.sendAnalytics("Launch", "", "Background")
    }

    override fun onResume() {
        super.onResume()
        AltazoManager.sendAnalytics("Launch", "", "Foreground")
    }

    @Deprecated("deprecated", ReplaceWith("Activity Result API"))
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
