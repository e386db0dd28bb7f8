/*
 * Dagger module that builds the ContentRepository from the content client, the environment
 * repository and the logged-in user provider, all of which must be bound elsewhere in the graph.
 */
package com.altazo.app_common.di.repository

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [])
object ContentRepositoryModule {
    /**
     * Singleton scope gives every injection in the component the same repository instance.
     */
    @Provides
    @Singleton
    fun provideContentRepository(
        contentClient: ContentClient,
        environmentRepository: EnvironmentRepository,
        loggedInUserProvider: ILoggedInUserProvider
    ): ContentRepository {
        return ContentRepository(contentClient,  environmentRepository, loggedInUserProvider)
    }
}
