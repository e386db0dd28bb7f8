/*
 * Dagger module that supplies the app's IFamilyFetcher as an AppSpecificFamilyFetcher.
 */
package com.altazo.app.di.family

import android.app.Application

import com.altazo.app_common.di.IFamilyFetcher

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object FamilyModule {

    /**
     * Singleton-scoped, so every IFamilyFetcher injection in the component gets the same
     * AppSpecificFamilyFetcher.
     */
    @Provides
    @Singleton
    fun provideFamilyFetcher(context: Application): IFamilyFetcher {
        return AppSpecificFamilyFetcher()
    }
}
