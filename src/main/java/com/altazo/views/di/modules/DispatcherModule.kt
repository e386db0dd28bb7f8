/*
 * Supplies Dagger with one shared CoroutineDispatcher, the IO dispatcher, for any injection point
 * that asks for an unqualified dispatcher.
 */
package com.altazo.views.di.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatcherModule {

    @Provides
    @Singleton
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
