/*
 * Dagger module that binds the views layer's MoreGridItemProvider to this app's implementation,
 * which is built from the activity repository and the Application.
 */
package com.altazo.app.di.more

import android.app.Application
import com.altazo.views.ui.more.MoreGridItemProvider
import com.altazo.white_label.repository.SkylabActivityRepository
import dagger.Module
import dagger.Provides

@Module
object MoreModule {
    @Suppress("UNUSED")
    @Provides
    fun provideMoreGridItemProvider(activityRepository: SkylabActivityRepository, application: Application): MoreGridItemProvider {
        return AppSpecificMoreGridItemProvider(activityRepository, application)
    }
}
