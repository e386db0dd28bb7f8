/*
 * Dagger module that binds the group and joinable interfaces to client classes, each built around
 * the injected Altazo instance. Both providers are singleton-scoped, so the component that holds
 * this module must carry the same scope, and every consumer of either interface shares one client.
 */
package com.altazo.app.di.groups

import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable
import com.altazo.app_common.di.IFamilyFetcher
import com.altazo.app_common.network.GroupClient
import com.altazo.app_common.network.JoinableClient
import com.altazo.app_common.repository.album.AlbumRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.sdk.Altazo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class GroupModule {

    /**
     * Binds the interface to GroupClient once per component. The application repository is
     * requested but only Altazo reaches the client.
     */
    @Provides
    @Singleton
    fun provideGroupClient(altazo: Altazo, applicationRepository: ApplicationRepository) : IWorksOnGroups {
        return GroupClient(altazo)
    }
    /**
     * Shares one JoinableClient per component across all IWorksOnJoinable injections, and only
     * Altazo reaches the client.
     */
    @Provides
    @Singleton
    fun provideJoinableClient(
        altazo: Altazo,
        albumRepository: AlbumRepository,
        accountRepository: AccountRepository,
        familyFetcher: IFamilyFetcher
    ) : IWorksOnJoinable {
        return JoinableClient(altazo)
    }
}
