/*
 * Gives Dagger the white-label network client and two repositories, each as one shared singleton.
 * The injected Altazo, application and achievement clients build WhiteLabelClient, which then
 * feeds WhiteLabelRepository along with the logged-in user provider and Application.
 */
package com.altazo.skylab_views.di.modules

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.network.AchievementClient
import com.altazo.app_common.network.ApplicationClient
import com.altazo.sdk.Altazo
import com.altazo.white_label.network.WhiteLabelClient
import com.altazo.white_label.repository.ActionTasksRepository
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PersistenceModule {

    @Singleton
    @Provides
    fun provideWhiteLabelClient(
        altazo: Altazo,
        applicationClient: ApplicationClient,
        achievementClient: AchievementClient
    ): WhiteLabelClient {
        // Arguments are positional: achievementClient goes second and applicationClient third, the
        // reverse of this method's parameter order.
        return WhiteLabelClient(altazo, achievementClient, applicationClient)
    }

    @Singleton
    @Provides
    fun provideWhiteLabelRepository(
        whiteLabelClient: WhiteLabelClient,
        loggedInUserProvider: ILoggedInUserProvider,
        application: Application
    ): WhiteLabelRepository {
        return WhiteLabelRepository(whiteLabelClient, loggedInUserProvider, application)
    }

    @Singleton
    @Provides
    fun provideActionTasksRepository(application: Application): ActionTasksRepository {
        // This repository needs only Application, not the client.
        return ActionTasksRepository(application)
    }
}
