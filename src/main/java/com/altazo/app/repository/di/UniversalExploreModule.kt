/*
 * Dagger module that binds IFileAuthority to DefaultFileAuthority so that injected code never
 * depends on the concrete class.
 */
package com.altazo.app.repository.di

import com.altazo.app.repository.DefaultFileAuthority
import com.altazo.views.repository.image.IFileAuthority

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object UniversalExploreModule  {

    /**
     * Dagger reuses one instance per component.
     */
    @Singleton
    @Provides
    fun provideFileAuthority(): IFileAuthority = DefaultFileAuthority()

}
