/*
 * Tells Dagger how to build an IIdentityTagsProvider, which is a DefaultIdentityTagsProvider wired
 * with default tag search, tag validation, category validation and language-selection helpers.
 */
package com.altazo.skylab_views.di.modules

import com.altazo.app_common.di.tag.implementation.DefaultTagSearchProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.skylab_views.datamodel.tag.implementations.DefaultIdentityTagsProvider
import dagger.Module
import dagger.Provides

@Module
class InterestTagsModule {
    /**
     * There is no scope annotation, so Dagger runs this at each injection and no provider or
     * helper instance is shared.
     */
    @Provides
    fun provideTagsProvider(): IIdentityTagsProvider {
        return DefaultIdentityTagsProvider(
            tagSearchProvider = DefaultTagSearchProvider(),
            tagValidator = DefaultTagValidator(),
            tagsCategoryValidator = DefaultTagsCategoryValidator(),
            languageSelectedProvider = DefaultLanguageSelectedProvider()
        )
    }
}
