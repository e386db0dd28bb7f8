/*
 * Injection qualifier that marks one binding of a shared type apart from others.
 */
package com.altazo.app_common.repository.custom_list.personal.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetailerLocationPersonalCustomListRepository
