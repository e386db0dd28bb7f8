/*
 * Provides the app's cart helper under @Singleton, so injections within one component share one
 * instance.
 */
package com.altazo.app.di.purchase

import com.altazo.views.di.purchase.IShoppingCartHelper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PurchaseModule {
    @Provides
    @Singleton
    fun provideShoppingCartHelper(): IShoppingCartHelper =
        AppSpecificShoppingCartHelper()
}
