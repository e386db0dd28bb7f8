package com.altazo.app.di.viewmodels

import com.altazo.common.compose.ui.viewmodel.defaults.DefaultSetGetResultsViewModel
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelSetGetResults

import dagger.Module
import dagger.Provides

@Module
object ViewModuleModule {

    /**
     * Unscoped: each view model that asks for a results holder gets its own.
     */
    @Provides
    fun provideSetGetResultsViewModel(): IViewModelSetGetResults {
        return DefaultSetGetResultsViewModel()
    }
}
