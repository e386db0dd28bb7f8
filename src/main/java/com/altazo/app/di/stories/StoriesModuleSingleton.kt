/*
 * Empty Dagger module object; it contributes no bindings.
 */
package com.altazo.app.di.stories

import dagger.Module

@Module
object StoriesModuleSingleton
