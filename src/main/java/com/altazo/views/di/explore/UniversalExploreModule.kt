/*
 * Hilt module that binds IUniversalExploreProvider in the application-wide component. It builds
 * the default implementation from the injected ApplicationRepository.
 */
package com.altazo.views.di.explore

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.view.explore.implementations.DefaultUniversalExploreProvider
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object UniversalExploreModule {

    @Provides
    @Singleton
    fun provideUniversalExploreProvider(
        applicationRepository: ApplicationRepository,
    ): IUniversalExploreProvider =
        DefaultUniversalExploreProvider(applicationRepository)
}
