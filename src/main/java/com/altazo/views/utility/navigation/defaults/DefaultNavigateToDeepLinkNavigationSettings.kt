package com.altazo.views.utility.navigation.defaults

import android.content.Context
import android.net.Uri
import androidx.navigation.NavController
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.sdk.helpers.LogCat
import com.altazo.views.DeepLinkConverter
import com.altazo.views.utility.navigation.INavigateToDeepLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Default implementation of deep link navigation settings.
 * Converts deep links to navigation routes and navigates to them;
 * if navigation fails, the alternate deep link navigator is tried.
 *
 * @param activityContext The context used for deep link conversion
 */
class DefaultNavigateToDeepLinkNavigationSettings(
    activityContext: Context,
    navController: NavController,
    alternateDeepLink: INavigateToDeepLink? = null,
): INavigateToDeepLink {

    companion object {
        val TAG: String = DefaultNavigateToDeepLinkNavigationSettings::class.java.simpleName
    }
    /**
     * Navigates to a deep link by converting the Altazo deep link and navigating.
     *
     * @param scope The coroutine scope for launching the navigation
     * @param altazoDeepLink The Altazo deep link to navigate to
     */
    override val toDeepLink: (CoroutineScope, String) -> Unit = { scope, altazoDeepLink ->
        scope.launch {
            try {
                // The outer catch only covers IllegalArgumentException from conversion; any other
                // exception there escapes the coroutine.
                val sirqusConvertedDeepLink = DeepLinkConverter.convertDeepLink(altazoDeepLink, activityContext)

                // Navigation failures are caught separately so they can fall through to the
                // alternate navigator instead of being treated as a conversion failure.
                try {
                    if (sirqusConvertedDeepLink != null) {
                        val uri = Uri.parse(sirqusConvertedDeepLink)
                        navController.navigateTo(uri)
                        LogCat.d(TAG, "Successfully converted deep link: $altazoDeepLink into: $sirqusConvertedDeepLink")
                    } else {
                        // A null conversion is only logged; the alternate navigator is not tried
                        // in this case.
                        LogCat.w(TAG, "Failed to convert deep link: $altazoDeepLink")
                    }
                } catch (e: Throwable) {
                    LogCat.w(TAG, "Failed to open deep link in Main graph, trying with App graph: $altazoDeepLink")
                    // Invoked with the same scope and the original, unconverted link, so the
                    // alternate performs its own conversion; if none is set, the failure ends at
                    // the log line.
                    alternateDeepLink?.toDeepLink?.invoke(scope, altazoDeepLink)
                }
            } catch (ex: IllegalArgumentException) {
                LogCat.w(TAG, "Failed to open deep link: $altazoDeepLink")
            }
        }
    }

}
