/*
 * Dagger module that satisfies ICustomContentCheck with a new CustomContentCheck, built without
 * arguments and unscoped, so each injection gets its own instance.
 */
package com.altazo.skylab_views.di.view_models

import android.app.Application
import com.altazo.skylab_views.ui.content.CustomContentCheck
import com.altazo.skylab_views.ui.content.ICustomContentCheck
import dagger.Module
import dagger.Provides

@Module
object CustomContentCheckModule {
    @Provides
    fun provideCustomContentCheck(context: Application): ICustomContentCheck {
        return CustomContentCheck()
    }
}
