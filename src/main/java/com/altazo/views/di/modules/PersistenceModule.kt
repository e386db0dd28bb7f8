/*
 * Builds the app-wide data layer for Dagger: the Altazo SDK instance, two Room databases, the
 * network clients and several repositories, each cached once per component by @Singleton. Every
 * client built here takes the single Altazo instance, and the content and retailer clients share
 * the same likable, favoritable, rateable and shareable client objects. Repositories combine these
 * clients with the shared DatabaseHelper and logged-in user provider, so asking for a repository
 * makes Dagger build the SDK, clients and databases it depends on first. Qualifiers keep the main
 * and temporary databases apart, and do the same for the two personal custom list repositories.
 */
package com.altazo.views.di.modules

import android.app.Application

import androidx.room.Room

import com.google.gson.Gson
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable
import com.altazo.app_common.di.user.implementations.DefaultLoggedInUserProvider
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AccountClient
import com.altazo.app_common.network.ActivityClient
import com.altazo.app_common.network.AnalyticClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.app_common.network.CategoryClient
import com.altazo.app_common.network.ChatBotClient
import com.altazo.app_common.network.ChatClient
import com.altazo.app_common.network.CommentClient
import com.altazo.app_common.network.ConnectionClient
import com.altazo.app_common.network.ContentClient
import com.altazo.app_common.network.CustomListClient
import com.altazo.app_common.network.FavoritableClient
import com.altazo.app_common.network.FlagableClient
import com.altazo.app_common.network.LikableClient
import com.altazo.app_common.network.NotificationClient
import com.altazo.app_common.network.PurchaseClient
import com.altazo.app_common.network.RankingClient
import com.altazo.app_common.network.RateableClient
import com.altazo.app_common.network.ReservableClient
import com.altazo.app_common.network.RetailerClient
import com.altazo.app_common.network.ShareableClient
import com.altazo.app_common.network.StoryClient
import com.altazo.app_common.network.UserClient
import com.altazo.app_common.paging.user.UserRemoteMediator
import com.altazo.app_common.persistence.AppDatabase
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.persistence.TypeResponseConverter
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.custom_list.personal.FavoriteRetailerLocationPersonalCustomListRepository
import com.altazo.app_common.repository.custom_list.personal.FavoriteTeamsPersonalCustomListRepository
import com.altazo.app_common.repository.custom_list.personal.IPersonalCustomListRepository
import com.altazo.app_common.repository.custom_list.personal.di.RetailerLocationPersonalCustomListRepository
import com.altazo.app_common.repository.custom_list.personal.di.TeamsPersonalCustomListRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.common.compose.network.AdClient
import com.altazo.common.compose.network.LocationClient
import com.altazo.common.compose.paging.GenericSearchParameters
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.services.BatchAnalyticsManager
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.ConnectionApiMap
import com.altazo.views.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object PersistenceModule {

    /**
     * Every client and the Gson binding come from this one SDK object, so they all see the same
     * SDK state.
     */
    @Provides
    @Singleton
    fun provideAltazo(): Altazo = Altazo.getInstance()

    /**
     * Takes Gson from the SDK rather than building a new one, so injected code serializes with the
     * SDK's own Gson settings.
     */
    @Provides
    @Singleton
    fun provideGson(altazo: Altazo): Gson = altazo.gson

    /**
     * Reads the static field on AppCommonApplication when first requested and caches that value,
     * so the field must be set before anything injects the manager.
     */
    @Provides
    @Singleton
    fun provideBatchAnalyticsManager(): BatchAnalyticsManager = AppCommonApplication.batchAnalyticsManager

    /**
     * The file name comes from the app_name string resource, e.g. an app_name of "Shop" gives
     * "Shop.db". Destructive fallback means a schema version change with no migration drops and
     * recreates the tables, so locally stored data is lost.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(application: Application): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "${application.getString(R.string.app_name)}.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    @Named("temp")
    fun provideTempDatabase(application: Application): AppDatabase {
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "${application.getString(R.string.app_name)}.temp.db"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * The unqualified parameter gets the main database and the named one gets the temp database;
     * they are passed positionally in that order.
     */
    @Provides
    @Singleton
    fun provideDatabaseHelper(
        appDatabase: AppDatabase,
        @Named("temp") tempDatabase: AppDatabase
    ): DatabaseHelper = DatabaseHelper(appDatabase, tempDatabase)

    @Provides
    @Singleton
    fun provideTypeResponseConverter(): TypeResponseConverter = TypeResponseConverter()

    @Provides
    @Singleton
    fun provideAdClient(altazo: Altazo): AdClient = AdClient(altazo)

    @Provides
    @Singleton
    fun provideUserClient(altazo: Altazo): UserClient = UserClient(altazo)

    @Provides
    @Singleton
    fun provideActivityClient(application: Application, altazo: Altazo): ActivityClient =
        ActivityClient(application, altazo)

    @Provides
    @Singleton
    fun provideConnectionClient(altazo: Altazo): ConnectionClient = ConnectionClient(altazo)

    /**
     * Bound to the interface, so the content and retailer clients below receive this one
     * LikableClient as an IWorksOnLikable.
     */
    @Provides
    @Singleton
    fun provideLikableClient(altazo: Altazo): IWorksOnLikable = LikableClient(altazo)

    @Provides
    @Singleton
    fun provideFavoritableClient(altazo: Altazo): IWorksOnFavoritable = FavoritableClient(altazo)

    @Provides
    @Singleton
    fun provideRateableClient(altazo: Altazo): IWorksOnRateable = RateableClient(altazo)

    /**
     * Unlike the other interaction clients, the shareable client also takes the Application.
     */
    @Provides
    @Singleton
    fun provideShareableClient(application: Application, altazo: Altazo): IWorksOnShareable =
        ShareableClient(application, altazo)

    @Provides
    @Singleton
    fun provideFlagableClient(altazo: Altazo): IWorksOnFlagable = FlagableClient(altazo)

    @Provides
    @Singleton
    fun provideContentClient(
        groupClient: IWorksOnGroups,
        joinableClient: IWorksOnJoinable,
        application: Application,
        altazo: Altazo,
        likableClient: IWorksOnLikable,
        favoritableClient: IWorksOnFavoritable,
        rateableClient: IWorksOnRateable,
        shareableClient: IWorksOnShareable,
        flagableClient: IWorksOnFlagable,
    ): ContentClient {
        // Named arguments keep groupClient and joinableClient from being swapped. They are the
        // last two parameters and follow application and altazo.
        return ContentClient(
            application,
            altazo,
            groupClient = groupClient,
            joinableClient = joinableClient,
            likableClient = likableClient,
            favoritableClient = favoritableClient,
            rateableClient = rateableClient,
            shareableClient = shareableClient,
            flagableClient = flagableClient
        )
    }

    /**
     * The four interaction clients are passed positionally, so their order must match
     * RetailerClient's constructor; they are the same singletons that ContentClient gets.
     */
    @Provides
    @Singleton
    fun provideRetailerClient(application: Application, altazo: Altazo, likableClient: IWorksOnLikable, favoritableClient: IWorksOnFavoritable, rateableClient: IWorksOnRateable, shareableClient: IWorksOnShareable): RetailerClient =
        RetailerClient(application, altazo, likableClient, favoritableClient, rateableClient, shareableClient)

    @Provides
    @Singleton
    fun provideCommentClient(altazo: Altazo): CommentClient = CommentClient(altazo)

    @Provides
    @Singleton
    fun provideRankingClient(altazo: Altazo): RankingClient = RankingClient(altazo)

    @Provides
    @Singleton
    fun provideNotificationClient(altazo: Altazo): NotificationClient = NotificationClient(altazo)

    @Provides
    @Singleton
    fun provideApplicationClient(altazo: Altazo): ApplicationClient = ApplicationClient(altazo)

    /**
     * This singleton is the ApplicationRepository that FeedModule's ad providers and the purchase,
     * chat and content providers depend on.
     */
    @Provides
    @Singleton
    fun provideApplicationRepository(
        applicationClient: ApplicationClient,
        environmentRepository: EnvironmentRepository,
        application: Application
    ): ApplicationRepository {
        return ApplicationRepository(applicationClient, environmentRepository, application)
    }

    /**
     * Wraps the singleton UserClient, so account and user calls share one client.
     */
    @Provides
    @Singleton
    fun provideAccountClient(
        altazo: Altazo,
        application: Application,
        userClient: UserClient
    ): AccountClient = AccountClient(altazo, application, userClient)

    /**
     * Shares the DatabaseHelper and logged-in user provider with PurchaseRepository and
     * UserRemoteMediator.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        application: Application,
        accountClient: AccountClient,
        dbHelper: DatabaseHelper,
        loggedInUserProvider: ILoggedInUserProvider
    ): AccountRepository = AccountRepository(
        application,
        accountClient,
        dbHelper,
        loggedInUserProvider
    )

    @Provides
    @Singleton
    fun provideCategoryClient(altazo: Altazo): CategoryClient = CategoryClient(altazo)

    @Provides
    @Singleton
    fun providePurchaseClient(altazo: Altazo): PurchaseClient = PurchaseClient(altazo)

    @Provides
    @Singleton
    fun providePurchaseRepository(
        applicationRepository: ApplicationRepository,
        purchaseClient: PurchaseClient,
        dbHelper: DatabaseHelper,
        loggedInUserProvider: ILoggedInUserProvider
    ): PurchaseRepository {
        return PurchaseRepository(
            applicationRepository,
            purchaseClient,
            dbHelper,
            loggedInUserProvider
        )
    }

    /**
     * ChatBotClient below is built on this same ChatClient.
     */
    @Provides
    @Singleton
    fun provideChatClient(
        altazo: Altazo,
        applicationRepository: ApplicationRepository
    ): ChatClient = ChatClient(altazo, applicationRepository)

    /**
     * Needs the content and retailer repositories, which Dagger must resolve from the graph before
     * it can build this client.
     */
    @Provides
    @Singleton
    fun provideCustomListClient(
        altazo: Altazo,
        application: Application,
        contentRepository: ContentRepository,
        retailerRepository: RetailerRepository
    ): CustomListClient {
        return CustomListClient(altazo, application, contentRepository, retailerRepository)
    }

    /**
     * One DefaultLoggedInUserProvider serves every consumer here, so they all read the same
     * logged-in user.
     */
    @Provides
    @Singleton
    fun provideLoggedInUserProvider(): ILoggedInUserProvider = DefaultLoggedInUserProvider()

    /**
     * ApplicationRepository is built on this repository.
     */
    @Provides
    @Singleton
    fun provideEnvironmentRepository(application: Application): EnvironmentRepository {
        return EnvironmentRepository(application)
    }

    @Provides
    @Singleton
    fun provideLocationClient(altazo: Altazo): LocationClient = LocationClient(altazo)

    @Provides
    @Singleton
    fun provideReservationClient(altazo: Altazo): ReservableClient = ReservableClient(altazo)

    /**
     * The scheme and host are read from string resources once, when the client is first created,
     * and passed ahead of the chat client, SDK and application.
     */
    @Provides
    @Singleton
    fun provideChatBotClient(
        altazo: Altazo,
        application: Application,
        chatClient: ChatClient
    ): ChatBotClient {
        return ChatBotClient(
            application.getString(R.string.chat_bot_scheme),
            application.getString(R.string.chat_bot_host),
            chatClient,
            altazo,
            application
        )
    }

    /**
     * Exposes the concrete teams repository under the interface with a qualifier; Dagger has to be
     * able to build FavoriteTeamsPersonalCustomListRepository itself.
     */
    @Provides
    @Singleton
    @TeamsPersonalCustomListRepository
    fun provideTeamsPersonalCustomListRepository(
        repository: FavoriteTeamsPersonalCustomListRepository
    ): IPersonalCustomListRepository = repository

    /**
     * The qualifier separates this binding from the teams one, since both return
     * IPersonalCustomListRepository.
     */
    @Provides
    @Singleton
    @RetailerLocationPersonalCustomListRepository
    fun provideRetailerLocationPersonalCustomListRepository(
        repository: FavoriteRetailerLocationPersonalCustomListRepository
    ): IPersonalCustomListRepository = repository

    /**
     * An empty filter, handed to UserRemoteMediator, and the value any injection of an unqualified
     * List<ConnectionApiMap> receives.
     */
    @Provides
    @Singleton
    fun provideUserConnectionFilter(): List<ConnectionApiMap> = emptyList()

    @Provides
    @Singleton
    fun provideUserRemoteMediator(
        userRepository: UserRepository,
        loggedInUserProvider: ILoggedInUserProvider,
        dbHelper: DatabaseHelper,
        userConnectionFilter: @JvmSuppressWildcards List<ConnectionApiMap>
    ): UserRemoteMediator {
        // The id is read when the mediator is first created and, because the binding is singleton,
        // stays fixed for the component's lifetime.
        val loggedInUserId = loggedInUserProvider.getLoggedInUser().id
        // The search parameters use the logged-in user's id and the person list content type, and
        // leave row name, view type and created content null.
        return UserRemoteMediator(
            userRepository = userRepository,
            accountId = loggedInUserId,
            dbHelper = dbHelper,
            filter = userConnectionFilter,
            searchParameters = GenericSearchParameters(
                loggedInUserProvider.getLoggedInUser().id,
                contentTypes = Constants.LIST_CONTENT_TYPE_PERSON,
                rowName = null, viewType = null, createdContent = null
            )
        )
    }

    /**
     * Built from the shared Altazo instance, like the other clients.
     */
    @Provides
    @Singleton
    fun provideStoryClient(
        altazo: Altazo
    ): StoryClient = StoryClient(altazo)

    @Provides
    @Singleton
    fun provideAnalyticClient(
        altazo: Altazo
    ): AnalyticClient = AnalyticClient(altazo)
}
