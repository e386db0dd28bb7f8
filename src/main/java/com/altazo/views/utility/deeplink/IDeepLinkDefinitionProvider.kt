/*
 * Defines the contract for providers that set up deep link definitions, and builds a fresh list of
 * the built-in stories retake, browse stories and chat bot definitions on each call.
 */
package com.altazo.views.utility.deeplink

import com.altazo.views.utility.deeplink.defaults.BrowseStoriesDeepLinkDefinition
import com.altazo.views.utility.deeplink.defaults.ChatBotDeepLinkDefinition
import com.altazo.views.utility.deeplink.defaults.StoriesRetakeDeepLinkDefinition

interface IDeepLinkDefinitionProvider {
    companion object {
        val TAG: String = javaClass.simpleName

        /**
         * The built-in DeepLinkDefinitions, in the order they are listed
         */
        fun builtInDeepLinkDefinitions(): List<IDeepLinkDefinition> = listOf(
            StoriesRetakeDeepLinkDefinition(),
            BrowseStoriesDeepLinkDefinition(),
            ChatBotDeepLinkDefinition(),
        )
    }

    /**
     * The default provider registers nothing here and only logs.
     */
    fun initializeDeepLinkDefinitions()
}
