/*
 * Dagger module that provides the IIapAccessHelper implementation.
 */
package com.altazo.app.di.iap

import android.app.Application

import com.google.gson.Gson
import com.altazo.views.di.iap.IIapAccessHelper

import dagger.Module
import dagger.Provides

@Module
object IapModule {

    /**
     * Unscoped, so each injection builds a new AppSpecificIapAccessHelper from the injected Gson
     * and the application's context.
     */
    @Provides
    fun provideIapAccessHelper(gson: Gson, application: Application): IIapAccessHelper {
        return AppSpecificIapAccessHelper(gson, application.applicationContext)
    }

}
