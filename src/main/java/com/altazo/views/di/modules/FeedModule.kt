/*
 * Builds the feed row category providers and ad info providers for each screen, and tells apart
 * several bindings of the same interface with qualifier annotations. IFeedRowCategoryListProvider
 * has three bindings (main, mine, browse), IContentDetailFeedRowCategoryListProvider has two
 * (content detail, content browse), and IAdInfoProvider has three. Each ad info provider gets the
 * singleton ApplicationRepository from PersistenceModule plus the row provider with the matching
 * qualifier, so a screen's ad setup is built from that screen's own row categories. None of these
 * bindings is scoped, so Dagger calls the method again and builds a new object for every
 * injection.
 */
package com.altazo.views.di.modules

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.BrowseAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.ContentBrowseAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.ContentDetailAdInfoProvider
import com.altazo.views.di.implementations.category_list_provider.BrowseRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.ContentBrowseFeedListRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.ContentDetailFeedListRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.MainFeedListRowCategoryProvider
import com.altazo.views.di.implementations.category_list_provider.MineOnlyFeedListRowCategoryListProvider

import com.altazo.common.compose.di.qualifiers.feed.BrowseAdsInfoQualifier
import com.altazo.common.compose.di.qualifiers.feed.BrowseRowCategoryListProviderQualifier
import com.altazo.common.compose.di.qualifiers.feed.ContentBrowseAdsInfoQualifier
import com.altazo.common.compose.di.qualifiers.feed.ContentBrowseRowCategoryListProviderQualifier
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailAdsInfoQualifier
import com.altazo.common.compose.di.qualifiers.feed.ContentDetailRowCategoryListProviderQualifier
import com.altazo.common.compose.di.qualifiers.feed.MainFeedListRowCategoryListProvider
import com.altazo.common.compose.di.qualifiers.feed.MineFeedListRowCategoryListProvider
import dagger.Module
import dagger.Provides

@Module
object FeedModule {

    /**
     * The main, mine and browse bindings all return IFeedRowCategoryListProvider, so without this
     * qualifier Dagger would report them as duplicate bindings of one key.
     */
    @Provides
    @MainFeedListRowCategoryListProvider
    fun provideFeedListRowContentForMainView(): IFeedRowCategoryListProvider = MainFeedListRowCategoryProvider()

    @Provides
    @MineFeedListRowCategoryListProvider
    fun provideFeedListRowContentForMyContent(): IFeedRowCategoryListProvider = MineOnlyFeedListRowCategoryListProvider()

    /**
     * Returns the narrower content detail interface, which is the type the content detail ad
     * provider below asks for.
     */
    @Provides
    @ContentDetailRowCategoryListProviderQualifier
    fun provideFeedListRowContentForContentDetail(): IContentDetailFeedRowCategoryListProvider = ContentDetailFeedListRowCategoryListProvider()

    @Provides
    @BrowseRowCategoryListProviderQualifier
    fun provideFeedListRowContentForBrowse(): IFeedRowCategoryListProvider = BrowseRowCategoryListProvider()

    /**
     * Dagger matches the row provider parameter to the browse binding by its qualifier, so every
     * browse ad provider gets its own new BrowseRowCategoryListProvider.
     */
    @Provides
    @BrowseAdsInfoQualifier
    fun provideBrowseAdInfoProvider(
        applicationRepository: ApplicationRepository,
        @BrowseRowCategoryListProviderQualifier rowCategoryListProvider: IFeedRowCategoryListProvider
    ): IAdInfoProvider {
        return BrowseAdInfoProvider(applicationRepository, rowCategoryListProvider)
    }

    /**
     * The content detail qualifier on the parameter keeps it from resolving to the content browse
     * binding, which has the same interface type.
     */
    @Provides
    @ContentDetailAdsInfoQualifier
    fun provideContentDetailAdInfoProvider(
        applicationRepository: ApplicationRepository,
        @ContentDetailRowCategoryListProviderQualifier rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
    ): IAdInfoProvider {
        return ContentDetailAdInfoProvider(applicationRepository, rowCategoryListProvider)
    }

    /**
     * Depends on the content browse row provider declared further down; Dagger resolves bindings
     * by type and qualifier, not by their order in the module.
     */
    @Provides
    @ContentBrowseAdsInfoQualifier
    fun provideContentBrowseAdInfoProvider(
        applicationRepository: ApplicationRepository,
        @ContentBrowseRowCategoryListProviderQualifier rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
    ): IAdInfoProvider {
        return ContentBrowseAdInfoProvider(applicationRepository, rowCategoryListProvider)
    }

    /**
     * Has the same interface as the content detail binding, and only the qualifier separates the
     * two.
     */
    @Provides
    @ContentBrowseRowCategoryListProviderQualifier
    fun provideFeedListRowContentForContentBrowse(): IContentDetailFeedRowCategoryListProvider = ContentBrowseFeedListRowCategoryListProvider()
}
