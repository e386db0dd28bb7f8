package com.altazo.app.di.deeplink

import android.app.Application

import com.altazo.app.navigation.deeplink.SkylabDeeplinkDefinitionProvider
import com.altazo.app_common.network.DeepLinkClient
import com.altazo.sdk.Altazo
import com.altazo.views.utility.deeplink.IDeepLinkDefinitionProvider

import dagger.Module
import dagger.Provides

@Module
class DeeplinkModule {

    /**
     * The application argument is requested but not passed to the provider, which takes no
     * arguments.
     */
    @Provides
    fun provideDeepLinkDefinitionProvider(application: Application) : IDeepLinkDefinitionProvider {
        return SkylabDeeplinkDefinitionProvider()
    }

    /**
     * Unscoped, so each injection gets a new client built around the shared Altazo instance.
     */
    @Provides
    fun provideDeepLinkClient() : DeepLinkClient {
        return DeepLinkClient(Altazo.getInstance())
    }
}
