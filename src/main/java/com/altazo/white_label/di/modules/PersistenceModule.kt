/*
 * Dagger module that supplies one ContentClient per component, built from the Application and the
 * Altazo SDK instance. The ContentClient gets newly built liking, favoriting, rating, sharing,
 * joining, flagging and group clients, each wrapping that same Altazo instance. Only the sharing
 * client also takes the Application.
 */
package com.altazo.white_label.di.modules

import android.app.Application
import com.altazo.sdk.Altazo
import com.altazo.app_common.network.FavoritableClient
import com.altazo.app_common.network.FlagableClient
import com.altazo.app_common.network.JoinableClient
import com.altazo.app_common.network.LikableClient
import com.altazo.app_common.network.RateableClient
import com.altazo.app_common.network.ShareableClient
import com.altazo.white_label.network.ContentClient
import com.altazo.white_label.network.GroupClient
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PersistenceModule {

    /**
     * Because of the Singleton scope, these sub-clients are built once, on the first request.
     */
    @Provides
    @Singleton
    fun provideContentClient(application: Application, altazo: Altazo): ContentClient =
        ContentClient(
            application,
            altazo,
            likableClient = LikableClient(altazo),
            favoritableClient = FavoritableClient(altazo),
            rateableClient = RateableClient(altazo),
            shareableClient = ShareableClient(application, altazo),
            joinableClient = JoinableClient(altazo),
            flagableClient = FlagableClient(altazo),
            groupClient = GroupClient(altazo)
        )
}
