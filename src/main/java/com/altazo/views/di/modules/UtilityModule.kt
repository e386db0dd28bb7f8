/*
 * Supplies unscoped helper objects for UI code: a string resource provider, a content provider, a
 * custom list category provider and an interstitial provider. Because none is @Singleton, Dagger
 * runs the method and builds a new object for each injection. The repositories these helpers need
 * come from the Dagger graph, while the tag validators and language provider are built here
 * directly. The interstitial provider is set up with a map from a string key to a concrete
 * interstitial provider.
 */
package com.altazo.views.di.modules

import android.app.Application

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.CustomListRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultLanguageSelectedProvider
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagValidator
import com.altazo.common.compose.datamodel.tag.implementations.DefaultTagsCategoryValidator
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider
import com.altazo.views.di.implementations.interstitials.DefaultInterstitialProvider
import com.altazo.views.di.implementations.interstitials.ReservationCheckInterstitialProvider
import com.altazo.views.ui.content_detail.di.DefaultContentProvider
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.views.ui.utility.DefaultStringResourceProvider
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider

import dagger.Module
import dagger.Provides

@Module
object UtilityModule {

    /**
     * The Application is the context, so strings resolve against the application's resources.
     */
    @Provides
    fun provideStringResourceProvider(context: Application): IStringResourceProvider =
        DefaultStringResourceProvider(context)

    /**
     * Combines the content, application and retailer repositories behind IContentProvider.
     */
    @Provides
    fun provideContentProvider(
        contentRepository: ContentRepository,
        applicationRepository: ApplicationRepository,
        retailerRepository: RetailerRepository
    ): IContentProvider =
        DefaultContentProvider(contentRepository, applicationRepository, retailerRepository)

    /**
     * Each call builds new default tag category validator, tag validator and language provider
     * instances instead of taking them from the graph.
     */
    @Provides
    fun provideCustomListCategoryProvider(
        customListRepository: CustomListRepository
    ): CustomListCategoryProvider = CustomListCategoryProvider(
        customListRepository,
        tagCategoryValidator = DefaultTagsCategoryValidator(),
        tagValidator = DefaultTagValidator(),
        languageSelectedProvider = DefaultLanguageSelectedProvider()
    )

    /**
     * The map holds one entry, which registers the injected reservation check provider under the
     * key "ReservationCheck".
     */
    @Provides
    fun provideInterstitialProvider(
        reservationCheckInterstitialProvider: ReservationCheckInterstitialProvider
    ): IInterstitialProvider =
        DefaultInterstitialProvider(mapOf("ReservationCheck" to reservationCheckInterstitialProvider))
}
