package com.altazo.views.utility.deeplink

import android.content.Context
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.sdk.Altazo

interface IDeepLinkDefinition {
    /**
     * An unanchored Regex behaves like Contains with a pattern; use RegexEntire when extra
     * trailing text must be rejected.
     */
    enum class MatchType { Full, StartsWith, Contains, Regex, RegexEntire}

    val matchType: MatchType
    val definition: String
    val TAG: String

    /**
     * Denotes whether the provided deepLinkUrl matches the generator definitions
     * @param deepLinkUrl Target deeplink that needs to be tested
     * @return True if match is successful, false otherwise.
     */
    fun matches(deepLinkUrl: String) = when (matchType) {
        // Only Full ignores case; StartsWith and Contains compare case-sensitively.
        MatchType.Full -> definition.equals(deepLinkUrl, true)
        MatchType.StartsWith -> deepLinkUrl.startsWith(definition)
        MatchType.Contains -> deepLinkUrl.contains(definition)
        // Regex finds the pattern anywhere in the URL, while RegexEntire requires the whole URL to
        // match. Both ignore case, and both compile the pattern on every call.
        MatchType.Regex -> Regex(definition, RegexOption.IGNORE_CASE).containsMatchIn(deepLinkUrl)
        MatchType.RegexEntire -> Regex(definition, RegexOption.IGNORE_CASE).matches(deepLinkUrl)
    }

    /**
     * Generate a unique deeplink for this definition
     * @param deeplinkUrl parameters that may be needed to know the context in which the deeplink is generated
     * @param activityContext Context reference that may be necessary
     * @return String representing the generated deeplink.
     */
    suspend fun generateDeeplink(deeplinkUrl: String, activityContext: Context?): String?

    /**
     * Generate a route for this definition
     * @param deepLinkUrl parameters that may be needed to know the context in which the route is generated
     * @param extraData extra data that may be needed to know the context in which the route is generated
     * @param activityContext Context reference that may be necessary
     * @param allowExternalActions Certain actions may not be of value if performed externally
     * @return String representing the generated route.
     */
    suspend fun generateRoute(
        deepLinkUrl: String,
        extraData: Any? = null,
        activityContext: Context? = null,
        allowExternalActions: Boolean = true,
        deepLinkClient: DeepLinkClient = DeepLinkClient(Altazo.getInstance())
    ): String? = null
}
