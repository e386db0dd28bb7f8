/*
 * Dagger module that tells the graph how to build an IExternalActivityCreator: it takes nine
 * injected dependencies and passes each one to a new SkylabActivityRepository.
 */
package com.altazo.app.di.activity

import android.app.Application

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.ShareableClient
import com.altazo.app_common.repository.activity.IExternalActivityCreator
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.common.compose.repository.location.LocationRepository
import com.altazo.white_label.network.SkylabActivityClient
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.SkylabActivityRepository
import com.altazo.white_label.repository.WhiteLabelRepository

import dagger.Module
import dagger.Provides

@Module
object ActivityModule {
    /**
     * Unscoped, so each injection gets a new SkylabActivityRepository. Dagger must be able to
     * supply all nine parameters, or the graph fails to compile.
     */
    @Provides
    fun provideExternalActivityCreator(
        loggedInUserProvider: ILoggedInUserProvider,
        assetRepository: AssetRepository,
        shareableClient: ShareableClient,
        skylabActivityClient: SkylabActivityClient,
        whiteLabelRepository: WhiteLabelRepository,
        actionTasksRepository: ActionTasksRepository,
        locationRespository: LocationRepository,
        applicationRepository: ApplicationRepository,
        application: Application
    ): IExternalActivityCreator {
        // Arguments are positional, so their order must match the SkylabActivityRepository
        // constructor, with the Application last. Swapping two parameters of the same type would
        // still compile but would wire them wrongly.
        return SkylabActivityRepository(
            loggedInUserProvider,
            assetRepository,
            shareableClient,
            skylabActivityClient,
            whiteLabelRepository,
            actionTasksRepository,
            locationRespository,
            applicationRepository,
            application,
        )
    }
}
