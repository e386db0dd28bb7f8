/*
 * Supplies the Firebase launcher config, pairing MainActivity as the class to launch with the
 * launcher mipmap icon; the provider is unscoped, so each injection gets a new config.
 */
package com.altazo.app.di.notifications

import com.altazo.app.R
import com.altazo.app.activity.MainActivity
import com.altazo.app_common.services.AppFirebaseLauncherConfig
import dagger.Module
import dagger.Provides

@Module
class NotificationsModule {
    @Provides
    fun provideAppFirebaseMessagingConfig(): AppFirebaseLauncherConfig =
        AppFirebaseLauncherConfig(
            MainActivity::class.java,
            R.mipmap.ic_launcher
        )

}
