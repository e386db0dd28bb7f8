/*
 * Dagger module that binds the two story interfaces to app-specific classes. It forwards the
 * injected Application, repositories and family fetcher into their constructors. Both providers
 * are unscoped, so each injection builds a fresh instance.
 */
package com.altazo.app.di.stories

import android.app.Application
import com.altazo.app_common.di.IFamilyFetcher
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.views.ui.stories.di.IStoryEpisodeDataModelGenerator
import com.altazo.views.ui.stories.di.IStoryStateManager
import dagger.Module
import dagger.Provides

@Module
object StoriesModuleModule {

    /**
     * The component must also be able to provide IFamilyFetcher, or Dagger cannot build this
     * binding.
     */
    @Provides
    fun provideStoryEpisodeMetadataGenerator(
        context: Application,
        appCommonRepositories: AppCommonRepositories,
        familyFetcher: IFamilyFetcher
    ): IStoryEpisodeDataModelGenerator = AppSpecificStoryEpisodeDataModelGenerator(
            context,
            appCommonRepositories,
            familyFetcher
        )


    @Provides
    fun provideStoryStateManager(
        context: Application,
        appCommonRepositories: AppCommonRepositories
    ): IStoryStateManager = AppSpecificStoryStateManager(
        context,
        appCommonRepositories
    )
}
