package com.altazo.white_label.di.modules

import android.app.Application
import com.altazo.sdk.Altazo
import com.altazo.white_label.network.ContentClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PersistenceModule {

    /**
     * Singleton, so one ContentClient is shared across the app graph.
     */
    @Provides
    @Singleton
    fun provideContentClient(application: Application, altazo: Altazo): ContentClient =
        ContentClient(application, altazo)
}
